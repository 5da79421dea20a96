/*
 * Binds the videos2_live_empty layout, which has no children with IDs, so the binding holds only
 * its LinearLayout root. Either inflate overload hands the new view to bind, which just wraps it.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_live_empty.
 */
public final class Videos2LiveEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Videos2LiveEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.videos2_live_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveEmptyBinding bind(@NonNull View rootView) {

    // No lookups means no missing-view exception; the only failure here is a ClassCastException if
    // the root is not a LinearLayout.
    return new Videos2LiveEmptyBinding((LinearLayout) rootView);
  }
}
