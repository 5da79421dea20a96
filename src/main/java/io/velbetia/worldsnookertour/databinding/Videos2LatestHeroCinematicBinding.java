/*
 * Binds the videos2_latest_hero_cinematic layout, exposing its LinearLayout root, a progress
 * container and a RecyclerView as typed final fields. Both inflate overloads funnel into bind,
 * which resolves the children and is the only caller of the private constructor. The container
 * field is the root itself, cast rather than searched for, so container and getRoot() hold the
 * same object.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_latest_hero_cinematic.
 */
public final class Videos2LatestHeroCinematicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final RecyclerView recycler;

  private Videos2LatestHeroCinematicBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container,
      @NonNull LinearLayout progressContainer,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.progressContainer = progressContainer;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestHeroCinematicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestHeroCinematicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters;
    // attaching happens in the addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.videos2_latest_hero_cinematic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestHeroCinematicBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      // id is set before each lookup, so a break leaves it holding the first missing child; with
      // progress_container present but recycler absent, id ends as R.id.recycler.
      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new Videos2LatestHeroCinematicBinding((LinearLayout) rootView,
          container,
          progressContainer,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with the resource name rather than the raw integer makes a layout that lacks a
    // required child easy to trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
