/*
 * Wraps the inflated gallery widget and keeps references to its image list and its page indicator.
 * inflate reads the layout and passes the root to bind, which requires both views and throws
 * naming the first one absent.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.news.widgets.gallery.GalleryIndicatorView;

/**
 * Binds the gallery widget: a horizontal strip of images with its page dots.
 */
public final class ItemNewsWidgetGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A GalleryIndicatorView, so the layout must declare that class under this id for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final GalleryIndicatorView indicator;

  @NonNull
  public final RecyclerView recycler;

  private ItemNewsWidgetGalleryBinding(@NonNull LinearLayoutCompat rootView, @NonNull GalleryIndicatorView indicator, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsWidgetGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching gives the root fitting layout params. addView
   * then attaches it, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemNewsWidgetGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_widget_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsWidgetGalleryBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    // The indicator is checked before the list. If both are missing, the error names the
    // indicator.
    missingId: {
      id = R.id.indicator;
      GalleryIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root of another type than LinearLayoutCompat throws ClassCastException here.
      return new ItemNewsWidgetGalleryBinding((LinearLayoutCompat) rootView, indicator, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
