/*
 * Binds the videos2_latest_carousel layout: a LinearLayout root holding a title, a see-all button
 * and a NestedHorizontalRecyclerView. bind checks the three children in the order recycler,
 * see_all, title and throws a NullPointerException naming the first one missing. It reuses the
 * root itself as videoHorizontalContainer, so that field and getRoot() are the same view.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.commons.NestedHorizontalRecyclerView;

public final class Videos2LatestCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedHorizontalRecyclerView recycler;

  @NonNull
  public final AppCompatButton seeAll;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Not a child view: bind sets it by casting the root, so it never differs from getRoot().
   */
  @NonNull
  public final LinearLayout videoHorizontalContainer;

  private Videos2LatestCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull NestedHorizontalRecyclerView recycler, @NonNull AppCompatButton seeAll,
      @NonNull AppCompatTextView title, @NonNull LinearLayout videoHorizontalContainer) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.seeAll = seeAll;
    this.title = title;
    this.videoHorizontalContainer = videoHorizontalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that bind searches the carousel's own root, not the
    // parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.videos2_latest_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestCarouselBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler;
      // The result type is inferred from this declaration. A view with ID recycler that is not a
      // NestedHorizontalRecyclerView fails with ClassCastException here rather than with the
      // missing-view error.
      NestedHorizontalRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Checked after recycler, so a layout missing both reports recycler.
      id = R.id.see_all;
      AppCompatButton seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The container's ID is on the root, which the child search does not match, so the root is
      // cast directly. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout videoHorizontalContainer = (LinearLayout) rootView;

      return new Videos2LatestCarouselBinding((LinearLayout) rootView, recycler, seeAll, title,
          videoHorizontalContainer);
    }
    // For example, a carousel without see_all gives a message ending in id/see_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
