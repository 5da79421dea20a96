/*
 * Wraps the videos2_filter_spinner_dropdown_item layout, whose root is itself a CheckedTextView,
 * so bind has no children to look up. bind casts the root and stores it twice, as the private root
 * and as text1, so getRoot() and text1 are always the same view.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.worldsnookertour.R;

public final class Videos2FilterSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private Videos2FilterSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2FilterSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2FilterSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the CheckedTextView itself, not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.videos2_filter_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2FilterSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no child lookup exists that would otherwise fail on a
    // null root. The message is only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException, not with a missing-view error.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new Videos2FilterSpinnerDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
