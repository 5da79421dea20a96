/*
 * Gives the forgotten-password screen's code typed, non-null references to nineteen views of the
 * activity_auth_forgotten_password layout, so callers reach them without repeated lookups. Callers
 * either use inflate, which builds that layout and hands its root to bind, or call bind directly
 * on a tree that is already inflated. bind resolves the views one at a time and either passes all
 * of them to the private constructor or throws, naming the first id it could not find, so no
 * instance ever holds a null field. getRoot returns the top RelativeLayout, the view to attach to
 * a window or a parent.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.velbetia.worldsnookertour.R;

public final class ActivityAuthForgottenPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, whose return type narrows
   * ViewBinding's View to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, and only bind calls that
   * constructor after rejecting nulls, so each field refers to a view inside rootView's tree for
   * as long as the binding is kept.
   */
  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final LinearLayoutCompat enterCodeContainer;

  /**
   * enterEmailContainer is a LinearLayout but enterCodeContainer is a LinearLayoutCompat, so code
   * that handles both through one variable must use a common supertype such as ViewGroup.
   */
  @NonNull
  public final LinearLayout enterEmailContainer;

  /**
   * Inputs come in pairs: the TextInputLayout field is the one that takes hint and error display,
   * while the matching ...Value TextInputEditText holds the text the user typed.
   */
  @NonNull
  public final TextInputLayout forgottenPasswordCode;

  @NonNull
  public final TextInputEditText forgottenPasswordCodeValue;

  @NonNull
  public final TextInputLayout forgottenPasswordEmail;

  @NonNull
  public final TextInputLayout forgottenPasswordEmail2;

  @NonNull
  public final TextInputEditText forgottenPasswordEmail2Value;

  @NonNull
  public final TextInputEditText forgottenPasswordEmailValue;

  @NonNull
  public final TextInputLayout forgottenPasswordNewPassword;

  @NonNull
  public final TextInputLayout forgottenPasswordNewPasswordRepeat;

  @NonNull
  public final TextInputEditText forgottenPasswordNewPasswordRepeatValue;

  @NonNull
  public final TextInputEditText forgottenPasswordNewPasswordValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final MaterialButton setPasswordButton;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar, so code that casts it or passes it
   * on must use the appcompat type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the argument order
   * must match the order used at the call in bind.
   */
  private ActivityAuthForgottenPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull LinearLayoutCompat enterCodeContainer,
      @NonNull LinearLayout enterEmailContainer, @NonNull TextInputLayout forgottenPasswordCode,
      @NonNull TextInputEditText forgottenPasswordCodeValue,
      @NonNull TextInputLayout forgottenPasswordEmail,
      @NonNull TextInputLayout forgottenPasswordEmail2,
      @NonNull TextInputEditText forgottenPasswordEmail2Value,
      @NonNull TextInputEditText forgottenPasswordEmailValue,
      @NonNull TextInputLayout forgottenPasswordNewPassword,
      @NonNull TextInputLayout forgottenPasswordNewPasswordRepeat,
      @NonNull TextInputEditText forgottenPasswordNewPasswordRepeatValue,
      @NonNull TextInputEditText forgottenPasswordNewPasswordValue, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressContainer, @NonNull MaterialButton setPasswordButton,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageButton toolbarBack,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.enterCodeContainer = enterCodeContainer;
    this.enterEmailContainer = enterEmailContainer;
    this.forgottenPasswordCode = forgottenPasswordCode;
    this.forgottenPasswordCodeValue = forgottenPasswordCodeValue;
    this.forgottenPasswordEmail = forgottenPasswordEmail;
    this.forgottenPasswordEmail2 = forgottenPasswordEmail2;
    this.forgottenPasswordEmail2Value = forgottenPasswordEmail2Value;
    this.forgottenPasswordEmailValue = forgottenPasswordEmailValue;
    this.forgottenPasswordNewPassword = forgottenPasswordNewPassword;
    this.forgottenPasswordNewPasswordRepeat = forgottenPasswordNewPasswordRepeat;
    this.forgottenPasswordNewPasswordRepeatValue = forgottenPasswordNewPasswordRepeatValue;
    this.forgottenPasswordNewPasswordValue = forgottenPasswordNewPasswordValue;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.setPasswordButton = setPasswordButton;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: inflates with no parent, so the root is not attached anywhere and gets
   * no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityAuthForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. Passing parent still lets the inflater build LayoutParams for the root from it. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_auth_forgotten_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthForgottenPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step stores its id before searching, and any failed lookup breaks out,
    // so after the block id names the first missing view in the order below. Reaching the return
    // means all nineteen lookups succeeded.
    missingId: {
      id = R.id.continue_button;
      // findChildViewById returns null when the id is absent under rootView. Its result is
      // assigned to the declared type without a check, so a view of another class under this id
      // fails with ClassCastException instead of the missing-id message.
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.enter_code_container;
      LinearLayoutCompat enterCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeContainer == null) {
        break missingId;
      }

      id = R.id.enter_email_container;
      LinearLayout enterEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterEmailContainer == null) {
        break missingId;
      }

      id = R.id.forgotten_password_code;
      TextInputLayout forgottenPasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordCode == null) {
        break missingId;
      }

      id = R.id.forgotten_password_code_value;
      TextInputEditText forgottenPasswordCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordCodeValue == null) {
        break missingId;
      }

      id = R.id.forgotten_password_email;
      TextInputLayout forgottenPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordEmail == null) {
        break missingId;
      }

      id = R.id.forgotten_password_email_2;
      TextInputLayout forgottenPasswordEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordEmail2 == null) {
        break missingId;
      }

      id = R.id.forgotten_password_email_2_value;
      TextInputEditText forgottenPasswordEmail2Value = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordEmail2Value == null) {
        break missingId;
      }

      id = R.id.forgotten_password_email_value;
      TextInputEditText forgottenPasswordEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordEmailValue == null) {
        break missingId;
      }

      id = R.id.forgotten_password_new_password;
      TextInputLayout forgottenPasswordNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordNewPassword == null) {
        break missingId;
      }

      id = R.id.forgotten_password_new_password_repeat;
      TextInputLayout forgottenPasswordNewPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordNewPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.forgotten_password_new_password_repeat_value;
      TextInputEditText forgottenPasswordNewPasswordRepeatValue = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordNewPasswordRepeatValue == null) {
        break missingId;
      }

      id = R.id.forgotten_password_new_password_value;
      TextInputEditText forgottenPasswordNewPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (forgottenPasswordNewPasswordValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_container;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.set_password_button;
      MaterialButton setPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (setPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout, which none of the lookups above
      // check, so a different root type fails here with ClassCastException.
      return new ActivityAuthForgottenPasswordBinding((RelativeLayout) rootView, continueButton,
          enterCodeContainer, enterEmailContainer, forgottenPasswordCode,
          forgottenPasswordCodeValue, forgottenPasswordEmail, forgottenPasswordEmail2,
          forgottenPasswordEmail2Value, forgottenPasswordEmailValue, forgottenPasswordNewPassword,
          forgottenPasswordNewPasswordRepeat, forgottenPasswordNewPasswordRepeatValue,
          forgottenPasswordNewPasswordValue, progressBar, progressContainer, setPasswordButton,
          toolbar, toolbarBack, toolbarTitle);
    }
    // The local variable can share the label's name because Java keeps labels in a separate
    // namespace. getResourceName returns the package:type/entry form. For example, if only the
    // toolbar lookup fails, id is left at R.id.toolbar and the message ends with that
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
