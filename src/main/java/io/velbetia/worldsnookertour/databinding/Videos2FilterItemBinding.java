/*
 * Binds one videos2_filter_item row: a LinearLayout holding two text views, the item name and the
 * selected filter. bind requires both children and returns a holder whose fields never change.
 * When either child is absent, it throws a NullPointerException built from the ID that was being
 * looked up at the time.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class Videos2FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView videos2FilterItemName;

  @NonNull
  public final AppCompatTextView videos2SelectedFilter;

  /**
   * Private, so every instance comes from bind after both views were found. Both text parameters
   * have the same type, so swapping them in the call from bind would compile but bind the wrong
   * views.
   */
  private Videos2FilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView videos2FilterItemName,
      @NonNull AppCompatTextView videos2SelectedFilter) {
    this.rootView = rootView;
    this.videos2FilterItemName = videos2FilterItemName;
    this.videos2SelectedFilter = videos2SelectedFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the row's own root rather than the parent.
    // Attaching, when requested, happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.videos2_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2FilterItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.videos2_filter_item_name;
      AppCompatTextView videos2FilterItemName = ViewBindings.findChildViewById(rootView, id);
      if (videos2FilterItemName == null) {
        break missingId;
      }

      // Looked up second, so a row missing both views reports videos2_filter_item_name.
      id = R.id.videos2_selected_filter;
      AppCompatTextView videos2SelectedFilter = ViewBindings.findChildViewById(rootView, id);
      if (videos2SelectedFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new Videos2FilterItemBinding((LinearLayout) rootView, videos2FilterItemName,
          videos2SelectedFilter);
    }
    // For example, a missing videos2_selected_filter produces a message ending in
    // id/videos2_selected_filter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
