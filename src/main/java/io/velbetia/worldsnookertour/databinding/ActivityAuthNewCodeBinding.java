/*
 * Binds the activity_auth_new_code layout to final, non-null references to seven of its views,
 * following the same inflate-then-bind path. inflate builds the tree and passes its root to bind,
 * which resolves each id and constructs the binding only when all are found. Otherwise it throws
 * with the resource name of the first missing id.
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

public final class ActivityAuthNewCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  /**
   * Typed AppCompatTextView, unlike buttonVerify, which is a MaterialButton, so only TextView APIs
   * apply to it.
   */
  @NonNull
  public final AppCompatTextView buttonExistingCode;

  @NonNull
  public final MaterialButton buttonVerify;

  /**
   * The TextInputLayout that takes hint and error display; the entered text lives in
   * confirmationEmailValue.
   */
  @NonNull
  public final TextInputLayout confirmationEmail;

  @NonNull
  public final TextInputEditText confirmationEmailValue;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ActivityAuthNewCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat buttonContainer,
      @NonNull AppCompatTextView buttonExistingCode, @NonNull MaterialButton buttonVerify,
      @NonNull TextInputLayout confirmationEmail,
      @NonNull TextInputEditText confirmationEmailValue, @NonNull AppCompatImageView logo,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonExistingCode = buttonExistingCode;
    this.buttonVerify = buttonVerify;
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
  public static ActivityAuthNewCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach request, so the root is left detached and without parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthNewCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. When attachToParent is true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_auth_new_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthNewCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the first lookup that returns null leaves its id in place
    // for the error message below.
    missingId: {
      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_existing_code;
      AppCompatTextView buttonExistingCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonExistingCode == null) {
        break missingId;
      }

      id = R.id.button_verify;
      MaterialButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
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

      // Assumes the root is a RelativeLayout; a different root type fails here with
      // ClassCastException.
      return new ActivityAuthNewCodeBinding((RelativeLayout) rootView, buttonContainer,
          buttonExistingCode, buttonVerify, confirmationEmail, confirmationEmailValue, logo,
          toolbarBack);
    }
    // Resolves the failing id to its package:id/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
