/*
 * Gives typed access to the custom_select_dialog_item layout, whose root is a single TextView.
 * Both inflate overloads build the view and pass it to bind, which wraps it, so getRoot and text1
 * return the same object.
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

public final class CustomSelectDialogItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the very view kept in rootView, because the layout root is the text view itself and bind
   * does no child lookup.
   */
  @NonNull
  public final TextView text1;

  private CustomSelectDialogItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards makes bind always receive the inflated root;
    // with true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.custom_select_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSelectDialogItemBinding bind(@NonNull View rootView) {
    // Fails at once, naming the parameter, when a null view is passed despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text1 = (TextView) rootView;

    return new CustomSelectDialogItemBinding((TextView) rootView, text1);
  }
}
