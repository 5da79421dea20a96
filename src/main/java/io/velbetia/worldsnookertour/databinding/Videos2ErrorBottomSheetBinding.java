/*
 * Gives typed access to the five child views of the error bottom sheet layout: a close button,
 * three text views and a logo image. inflate produces the view tree and forwards its root to bind.
 * bind resolves each child by ID in a fixed order and either builds the binding with all five or
 * throws, naming the first one it could not find.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_error_bottom_sheet.
 */
public final class Videos2ErrorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five public fields are final and non-null, assigned once in the constructor from views
   * bind has already checked.
   */
  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView tvLogo;

  private Videos2ErrorBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatTextView code,
      @NonNull AppCompatTextView detail,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView tvLogo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.code = code;
    this.detail = detail;
    this.title = title;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2ErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2ErrorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given, so the parent only supplies layout
    // parameters; attachment happens explicitly below.
    View root = inflater.inflate(R.layout.videos2_error_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2ErrorBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Because id is set just before each lookup, it still holds the failing ID when any break
    // fires.
    missingId: {
      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Checks stop at the first gap: if close_button exists but code and detail are both absent,
      // id is R.id.code when the break fires, and only code is named in the error.
      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      return new Videos2ErrorBottomSheetBinding((LinearLayout) rootView,
          closeButton,
          code,
          detail,
          title,
          tvLogo);
    }
    // Turns the numeric ID into its resource name for the message. This runs only after a break,
    // since every successful path returns earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
