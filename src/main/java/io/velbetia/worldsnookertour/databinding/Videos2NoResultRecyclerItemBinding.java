/*
 * Binds the videos2_no_result_recycler_item layout, which has no child views that need IDs, so the
 * binding carries only its root. inflate creates the view and optionally attaches it, and bind
 * simply wraps the root.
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
 * View binding for videos2_no_result_recycler_item.
 */
public final class Videos2NoResultRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; bind is the only way to create an instance.
   */
  private Videos2NoResultRecyclerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2NoResultRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root has no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2NoResultRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.videos2_no_result_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2NoResultRecyclerItemBinding bind(@NonNull View rootView) {

    // No lookups can fail here, but the cast still throws ClassCastException if the view is not a
    // LinearLayout.
    return new Videos2NoResultRecyclerItemBinding((LinearLayout) rootView);
  }
}
