/*
 * Binds a LinearLayout-rooted sheet layout holding a close image button, two text buttons and an
 * image, and exposes each as a final field. inflate creates the tree from the layout resource and
 * delegates to bind. bind checks the four IDs in the order close, login, register, logo, and
 * returns the binding only when all four resolve. The first unresolved ID is reported in a
 * NullPointerException, and the IDs after it are not looked up.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_auth_bottom_sheet.
 */
public final class Videos2AuthBottomSheetBinding implements ViewBinding {
  /**
   * Held privately; callers reach it through getRoot, which returns it typed as LinearLayout
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton loginButton;

  @NonNull
  public final AppCompatButton registerButton;

  @NonNull
  public final AppCompatImageView tvLogo;

  private Videos2AuthBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatButton loginButton,
      @NonNull AppCompatButton registerButton,
      @NonNull AppCompatImageView tvLogo) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2AuthBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2AuthBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the addView below decides attachment; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.videos2_auth_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2AuthBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.close_button;
      // Lookup order matters only for which ID is reported: if both closeButton and tvLogo are
      // absent, the message names close_button.
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      AppCompatButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      AppCompatButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new Videos2AuthBottomSheetBinding((LinearLayout) rootView,
          closeButton,
          loginButton,
          registerButton,
          tvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
