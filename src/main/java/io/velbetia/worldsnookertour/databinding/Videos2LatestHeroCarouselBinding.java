/*
 * Binds the hero carousel layout: a FrameLayout root with a background image, header and subheader
 * text views, and a RecyclerView. inflate builds the tree and forwards the root to bind, which
 * looks up four children by ID and throws naming the first missing one. The container field is not
 * looked up at all; it is the root view itself, so container and getRoot return the same object.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_latest_hero_carousel.
 */
public final class Videos2LatestHeroCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView subheader;

  private Videos2LatestHeroCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView background,
      @NonNull FrameLayout container,
      @NonNull AppCompatTextView header,
      @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView subheader) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.header = header;
    this.recycler = recycler;
    this.subheader = subheader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestHeroCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestHeroCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos2_latest_hero_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestHeroCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Only four IDs are checked here: background, header, recycler and subheader.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // No ID lookup and no null check here: the root is reused as container, and this cast throws
      // a ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subheader;
      AppCompatTextView subheader = ViewBindings.findChildViewById(rootView, id);
      if (subheader == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts give the same reference, stored in both
      // rootView and container.
      return new Videos2LatestHeroCarouselBinding((FrameLayout) rootView,
          background,
          container,
          header,
          recycler,
          subheader);
    }
    // id can only be one of the four looked-up IDs here, never the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
