/*
 * View binding for the activity_auth_confirmation_code layout, with no bindable variables or
 * rebinding. inflate inflates the layout, adds it to the parent when asked, and passes the root to
 * bind. bind looks up each required child by id in a fixed order and builds the binding only when
 * all of them are found. The first missing view stops the lookup and raises a NullPointerException
 * naming that view's resource.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.velbetia.worldsnookertour.R;

/**
 * Implements ViewBinding rather than ViewDataBinding, so its fields are fixed at bind time and
 * nothing updates them afterwards.
 */
public final class ActivityAuthConfirmationCodeBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final AppCompatTextView buttonNewCode;

  @NonNull
  public final MaterialButton buttonVerify;

  @NonNull
  public final TextInputLayout confirmationCode;

  @NonNull
  public final TextInputEditText confirmationCodeValue;

  @NonNull
  public final TextInputLayout confirmationEmail;

  @NonNull
  public final TextInputEditText confirmationEmailValue;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; no argument can be
   * null at that point.
   */
  private ActivityAuthConfirmationCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull AppCompatTextView buttonNewCode,
      @NonNull MaterialButton buttonVerify, @NonNull TextInputLayout confirmationCode,
      @NonNull TextInputEditText confirmationCodeValue,
      @NonNull TextInputLayout confirmationEmail,
      @NonNull TextInputEditText confirmationEmailValue, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonNewCode = buttonNewCode;
    this.buttonVerify = buttonVerify;
    this.confirmationCode = confirmationCode;
    this.confirmationCodeValue = confirmationCodeValue;
    this.confirmationEmail = confirmationEmail;
    this.confirmationEmailValue = confirmationEmailValue;
    this.logo = logo;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case and adds the view manually, so root is the layout's
    // own root rather than the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.activity_auth_confirmation_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthConfirmationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the error path below, so the block succeeds only by
    // reaching the return.
    missingId: {
      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_new_code;
      AppCompatTextView buttonNewCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewCode == null) {
        break missingId;
      }

      id = R.id.button_verify;
      MaterialButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.confirmation_code;
      TextInputLayout confirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCode == null) {
        break missingId;
      }

      id = R.id.confirmation_code_value;
      TextInputEditText confirmationCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCodeValue == null) {
        break missingId;
      }

      id = R.id.confirmation_email;
      TextInputLayout confirmationEmail = ViewBindings.findChildViewById(rootView, id);
      if (confirmationEmail == null) {
        break missingId;
      }

      id = R.id.confirmation_email_value;
      TextInputEditText confirmationEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (confirmationEmailValue == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityAuthConfirmationCodeBinding((RelativeLayout) rootView, buttonContainer,
          buttonNewCode, buttonVerify, confirmationCode, confirmationCodeValue, confirmationEmail,
          confirmationEmailValue, logo, toolbarBack);
    }
    // Uses the id from the failed lookup, so when several views are missing only the first in
    // lookup order is reported. For example, a missing button_verify is named even if logo is also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
