/*
 * Wraps the category item layout, a FrameLayout root with one text view called name. inflate
 * produces the views and calls bind, which resolves name by ID and either builds the binding or
 * throws with that ID's resource name.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_latest_category_item.
 */
public final class Videos2LatestCategoryItemBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView name;

  private Videos2LatestCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos2_latest_category_item, parent, false);
    if (attachToParent) {
      // Adding the view here, instead of letting the inflater attach it, keeps the inflated root
      // as the return value rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type throws a
      // ClassCastException.
      return new Videos2LatestCategoryItemBinding((FrameLayout) rootView,
          name);
    }
    // Only the name lookup can fail, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
