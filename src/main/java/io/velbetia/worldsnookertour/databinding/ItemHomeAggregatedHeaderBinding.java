/*
 * Wraps the home feed heading layout, whose root is a LinearLayoutCompat, and keeps no child
 * references because there are no child views to look up. inflate builds the tree and bind only
 * checks and casts the root.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the heading row of the home feed. The layout has no views with ids.
 */
public final class ItemHomeAggregatedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ItemHomeAggregatedHeaderBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAggregatedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAggregatedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_aggregated_header, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAggregatedHeaderBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so without this check a null root would pass the cast and yield a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast assumes the layout's root is a LinearLayoutCompat; any other root type throws
    // ClassCastException.
    return new ItemHomeAggregatedHeaderBinding((LinearLayoutCompat) rootView);
  }
}
