/*
 * Gives typed access to the custom_select_dialog_singlechoice layout, whose root is a single
 * CheckedTextView. inflate creates the view and bind wraps it. The widget is exposed both through
 * getRoot and as text1, so its text and checked state are reached through one object.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.velbetia.worldsnookertour.R;

public final class CustomSelectDialogSinglechoiceBinding implements ViewBinding {
  @NonNull
  private final android.widget.CheckedTextView rootView;

  /**
   * Refers to the same CheckedTextView as rootView, since the root view is the only widget in the
   * layout.
   */
  @NonNull
  public final android.widget.CheckedTextView text1;

  private CustomSelectDialogSinglechoiceBinding(@NonNull android.widget.CheckedTextView rootView,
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
  public static CustomSelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is the CheckedTextView root; adding it
    // to parent happens separately when asked.
    View root = inflater.inflate(R.layout.custom_select_dialog_singlechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectDialogSinglechoiceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when bind is given a view that is not a CheckedTextView, for
    // example a root from another layout.
    android.widget.CheckedTextView text1 = (android.widget.CheckedTextView) rootView;

    return new CustomSelectDialogSinglechoiceBinding((android.widget.CheckedTextView) rootView, text1);
  }
}
