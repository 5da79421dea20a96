/*
 * Wraps one inflated accordion entry and keeps references to the body container, body text,
 * chevron icon and title, so a caller can fill them without repeated lookups. inflate reads the
 * layout, adds it to the parent if asked, and passes the root to bind. bind resolves the four
 * children in turn and throws, naming the first one it cannot find.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * Binds one accordion entry: the title row with its chevron and the body that opens under it.
 */
public final class ItemNewsWidgetAccordionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The body's surrounding container, exposed as its own reference apart from the body text.
   */
  @NonNull
  public final LinearLayoutCompat accordionBodyContainer;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  private ItemNewsWidgetAccordionItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat accordionBodyContainer, @NonNull AppCompatTextView body, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.accordionBodyContainer = accordionBodyContainer;
    this.body = body;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsWidgetAccordionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params; it is attached afterwards by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemNewsWidgetAccordionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_widget_accordion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsWidgetAccordionItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    // Lookup order is body container, body, icon, title. The first null ends the search, so if
    // both icon and title are missing, only icon is named in the error.
    missingId: {
      id = R.id.accordion_body_container;
      LinearLayoutCompat accordionBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (accordionBodyContainer == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException before any
      // binding is returned.
      return new ItemNewsWidgetAccordionItemBinding((LinearLayoutCompat) rootView, accordionBodyContainer, body, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
