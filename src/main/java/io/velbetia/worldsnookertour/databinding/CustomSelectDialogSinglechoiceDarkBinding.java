/*
 * Gives typed access to the custom_select_dialog_singlechoice_dark layout, whose root is one
 * CheckedTextView. The inflate overloads produce that view and bind wraps it without searching
 * children. getRoot and text1 therefore return the same widget.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.worldsnookertour.R;

public final class CustomSelectDialogSinglechoiceDarkBinding implements ViewBinding {
  @NonNull
  private final android.widget.CheckedTextView rootView;

  /**
   * Identical to rootView; the layout consists of this single checkable text view, so no ID lookup
   * is needed.
   */
  @NonNull
  public final android.widget.CheckedTextView text1;

  private CustomSelectDialogSinglechoiceDarkBinding(@NonNull android.widget.CheckedTextView rootView,
      @NonNull android.widget.CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public android.widget.CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectDialogSinglechoiceDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectDialogSinglechoiceDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so bind always gets the CheckedTextView root; a true flag
    // would make LayoutInflater return parent.
    View root = inflater.inflate(R.layout.custom_select_dialog_singlechoice_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectDialogSinglechoiceDarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the supplied view is not a CheckedTextView.
    android.widget.CheckedTextView text1 = (android.widget.CheckedTextView) rootView;

    return new CustomSelectDialogSinglechoiceDarkBinding((android.widget.CheckedTextView) rootView, text1);
  }
}
