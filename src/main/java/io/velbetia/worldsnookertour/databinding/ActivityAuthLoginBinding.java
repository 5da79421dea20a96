/*
 * Gives the login screen's code typed, non-null references to twelve views of the
 * activity_auth_login layout. inflate builds that layout and passes its root to bind. bind
 * resolves each id in turn and either constructs the binding with all of them or throws a
 * NullPointerException naming the first id it could not find. getRoot exposes the top
 * RelativeLayout.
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

public final class ActivityAuthLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton biometricLoginButton;

  @NonNull
  public final LinearLayoutCompat biometricLoginContainer;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final MaterialButton buttonLogin;

  /**
   * Despite its name this is typed AppCompatTextView, not a button class, so it offers only the
   * View and TextView APIs, such as click listeners.
   */
  @NonNull
  public final AppCompatTextView forgottenPasswordButton;

  /**
   * Each text input is split into a TextInputLayout for hint and error display and a ...Value
   * TextInputEditText that holds the typed text, so code should read input from the Value field.
   */
  @NonNull
  public final TextInputLayout loginFieldEmail;

  @NonNull
  public final TextInputEditText loginFieldEmailValue;

  @NonNull
  public final TextInputLayout loginFieldPassword;

  @NonNull
  public final TextInputEditText loginFieldPasswordValue;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Private, so every instance comes from bind after all twelve lookups have returned non-null
   * views.
   */
  private ActivityAuthLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton biometricLoginButton,
      @NonNull LinearLayoutCompat biometricLoginContainer,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull MaterialButton buttonLogin,
      @NonNull AppCompatTextView forgottenPasswordButton,
      @NonNull TextInputLayout loginFieldEmail,
      @NonNull TextInputEditText loginFieldEmailValue,
      @NonNull TextInputLayout loginFieldPassword,
      @NonNull TextInputEditText loginFieldPasswordValue, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.biometricLoginButton = biometricLoginButton;
    this.biometricLoginContainer = biometricLoginContainer;
    this.buttonContainer = buttonContainer;
    this.buttonLogin = buttonLogin;
    this.forgottenPasswordButton = forgottenPasswordButton;
    this.loginFieldEmail = loginFieldEmail;
    this.loginFieldEmailValue = loginFieldEmailValue;
    this.loginFieldPassword = loginFieldPassword;
    this.loginFieldPasswordValue = loginFieldPasswordValue;
    this.logo = logo;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root. A parent,
    // when given, still supplies LayoutParams, and it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and id is updated before each one, so when a lookup returns
    // null and breaks out, id names the first missing view and the later ones are never searched.
    missingId: {
      id = R.id.biometric_login_button;
      AppCompatImageButton biometricLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoginButton == null) {
        break missingId;
      }

      id = R.id.biometric_login_container;
      LinearLayoutCompat biometricLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoginContainer == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_login;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.forgotten_password_button;
      AppCompatTextView forgottenPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordButton == null) {
        break missingId;
      }

      id = R.id.login_field_email;
      TextInputLayout loginFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldEmail == null) {
        break missingId;
      }

      id = R.id.login_field_email_value;
      TextInputEditText loginFieldEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldEmailValue == null) {
        break missingId;
      }

      id = R.id.login_field_password;
      TextInputLayout loginFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldPassword == null) {
        break missingId;
      }

      id = R.id.login_field_password_value;
      TextInputEditText loginFieldPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (loginFieldPasswordValue == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // R.id.toolbar_back and R.id.logo are also used by the other auth layouts in this package.
      // Each lookup is confined to rootView's tree, so this binding finds the login layout's own
      // view.
      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Assumes the root is a RelativeLayout, which the lookups above do not check, so any other
      // root type fails here with ClassCastException.
      return new ActivityAuthLoginBinding((RelativeLayout) rootView, biometricLoginButton,
          biometricLoginContainer, buttonContainer, buttonLogin, forgottenPasswordButton,
          loginFieldEmail, loginFieldEmailValue, loginFieldPassword, loginFieldPasswordValue, logo,
          title, toolbarBack);
    }
    // For example, if only the title view is absent, every earlier lookup succeeds, id is left at
    // R.id.title, and the exception message ends with that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
