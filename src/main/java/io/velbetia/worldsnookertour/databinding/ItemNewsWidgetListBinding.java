/*
 * Wraps the inflated list widget and keeps references to its title, description and entry list.
 * The root itself is also exposed as container. inflate reads the layout and passes the root to
 * bind, which casts the root and then resolves the three children, throwing on the first one
 * missing.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the list widget: optional title and description above the list entries. The root is also exposed as container.
 */
public final class ItemNewsWidgetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as the root, cast to LinearLayoutCompat. No lookup is made for it, so it can
   * never be the missing view.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView title;

  private ItemNewsWidgetListBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView description, @NonNull RecyclerView recycler, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.description = description;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root fitting layout params without attaching it. addView then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_news_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsWidgetListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when all three children exist.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      // Lookup order is description, list, title. The first null stops the search and is the only
      // id named in the error.
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed both as rootView and as container, so getRoot and container return the
      // same view.
      return new ItemNewsWidgetListBinding((LinearLayoutCompat) rootView, container, description, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
