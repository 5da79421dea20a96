/*
 * Gives typed access to the custom_select_dialog_item_dark layout, whose root is one TextView. The
 * inflate overloads create the view and hand it to bind, which stores it both as the root and as
 * text1, so either reference reaches the same widget.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.worldsnookertour.R;

public final class CustomSelectDialogItemDarkBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind only casts the root and searches for no child.
   */
  @NonNull
  public final TextView text1;

  private CustomSelectDialogItemDarkBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectDialogItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectDialogItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, because inflating with attachToParent true would
    // hand bind the parent rather than the layout root.
    View root = inflater.inflate(R.layout.custom_select_dialog_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectDialogItemDarkBinding bind(@NonNull View rootView) {
    // Reports a null argument by name instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new CustomSelectDialogItemDarkBinding((TextView) rootView, text1);
  }
}
