/*
 * Holds typed references to the views of the layout R.layout.activity_auth_registration, so
 * callers can use them without looking each one up again. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each child view by id and only then calls the private
 * constructor, so every public field is set once and is non-null afterwards. A missing view stops
 * binding with a NullPointerException that names the first id not found. The class keeps no other
 * state: all fields are final and point into the one tree that was bound.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.velbetia.worldsnookertour.R;

/**
 * Most form entries come as two fields, a TextInputLayout and a separate edit or auto-complete
 * view. bind looks each of them up by its own id, so the layout needs both ids for every entry.
 */
public final class ActivityAuthRegistrationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its RelativeLayout type is fixed by the cast in bind, so a
   * layout with a different root type fails there, not here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final AppCompatTextView registerError;

  @NonNull
  public final TextInputLayout registerFieldCountry;

  @NonNull
  public final MaterialAutoCompleteTextView registerFieldCountryValue;

  @NonNull
  public final TextInputLayout registerFieldDob;

  @NonNull
  public final TextInputEditText registerFieldDobValue;

  @NonNull
  public final TextInputLayout registerFieldEmail;

  @NonNull
  public final TextInputEditText registerFieldEmailValue;

  @NonNull
  public final TextInputLayout registerFieldFirstName;

  @NonNull
  public final TextInputEditText registerFieldFirstNameValue;

  @NonNull
  public final TextInputLayout registerFieldGender;

  @NonNull
  public final MaterialAutoCompleteTextView registerFieldGenderValue;

  @NonNull
  public final TextInputLayout registerFieldPassword;

  @NonNull
  public final TextInputLayout registerFieldPasswordConfirm;

  @NonNull
  public final TextInputEditText registerFieldPasswordConfirmValue;

  @NonNull
  public final TextInputEditText registerFieldPasswordValue;

  @NonNull
  public final TextInputLayout registerFieldSurname;

  @NonNull
  public final TextInputEditText registerFieldSurnameValue;

  @NonNull
  public final AppCompatTextView registerPasswordNotice;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  private ActivityAuthRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull AppCompatImageView logo,
      @NonNull MaterialButton registerButton, @NonNull AppCompatTextView registerError,
      @NonNull TextInputLayout registerFieldCountry,
      @NonNull MaterialAutoCompleteTextView registerFieldCountryValue,
      @NonNull TextInputLayout registerFieldDob, @NonNull TextInputEditText registerFieldDobValue,
      @NonNull TextInputLayout registerFieldEmail,
      @NonNull TextInputEditText registerFieldEmailValue,
      @NonNull TextInputLayout registerFieldFirstName,
      @NonNull TextInputEditText registerFieldFirstNameValue,
      @NonNull TextInputLayout registerFieldGender,
      @NonNull MaterialAutoCompleteTextView registerFieldGenderValue,
      @NonNull TextInputLayout registerFieldPassword,
      @NonNull TextInputLayout registerFieldPasswordConfirm,
      @NonNull TextInputEditText registerFieldPasswordConfirmValue,
      @NonNull TextInputEditText registerFieldPasswordValue,
      @NonNull TextInputLayout registerFieldSurname,
      @NonNull TextInputEditText registerFieldSurnameValue,
      @NonNull AppCompatTextView registerPasswordNotice, @NonNull AppCompatTextView title,
      @NonNull AppCompatImageButton toolbarBack) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.logo = logo;
    this.registerButton = registerButton;
    this.registerError = registerError;
    this.registerFieldCountry = registerFieldCountry;
    this.registerFieldCountryValue = registerFieldCountryValue;
    this.registerFieldDob = registerFieldDob;
    this.registerFieldDobValue = registerFieldDobValue;
    this.registerFieldEmail = registerFieldEmail;
    this.registerFieldEmailValue = registerFieldEmailValue;
    this.registerFieldFirstName = registerFieldFirstName;
    this.registerFieldFirstNameValue = registerFieldFirstNameValue;
    this.registerFieldGender = registerFieldGender;
    this.registerFieldGenderValue = registerFieldGenderValue;
    this.registerFieldPassword = registerFieldPassword;
    this.registerFieldPasswordConfirm = registerFieldPasswordConfirm;
    this.registerFieldPasswordConfirmValue = registerFieldPasswordConfirmValue;
    this.registerFieldPasswordValue = registerFieldPasswordValue;
    this.registerFieldSurname = registerFieldSurname;
    this.registerFieldSurnameValue = registerFieldSurnameValue;
    this.registerPasswordNotice = registerPasswordNotice;
    this.title = title;
    this.toolbarBack = toolbarBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, the top of the inflated tree, as the same
    // object rather than a copy.
    return rootView;
  }

  @NonNull
  public static ActivityAuthRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Layout attributes on the root then get no parent
    // to build its layout params from, and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to LayoutInflater, even when attaching is wanted. With true it would
    // return the parent, and bind would then search from the parent instead of from the inflated
    // root. The parent here only supplies the layout params.
    View root = inflater.inflate(R.layout.activity_auth_registration, parent, false);
    // parent must be non-null whenever attachToParent is true; a null parent with true fails with
    // a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthRegistrationBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // The labelled block has two exits. The return leaves the method when every view is present,
    // and any break skips to the error path below it.
    missingId: {
      id = R.id.button_container;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // A view of another type under that id fails with ClassCastException on assignment instead.
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_error;
      AppCompatTextView registerError = ViewBindings.findChildViewById(rootView, id);
      if (registerError == null) {
        break missingId;
      }

      id = R.id.register_field_country;
      TextInputLayout registerFieldCountry = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldCountry == null) {
        break missingId;
      }

      id = R.id.register_field_country_value;
      MaterialAutoCompleteTextView registerFieldCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldCountryValue == null) {
        break missingId;
      }

      id = R.id.register_field_dob;
      TextInputLayout registerFieldDob = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldDob == null) {
        break missingId;
      }

      id = R.id.register_field_dob_value;
      TextInputEditText registerFieldDobValue = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldDobValue == null) {
        break missingId;
      }

      id = R.id.register_field_email;
      TextInputLayout registerFieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldEmail == null) {
        break missingId;
      }

      id = R.id.register_field_email_value;
      TextInputEditText registerFieldEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldEmailValue == null) {
        break missingId;
      }

      id = R.id.register_field_first_name;
      TextInputLayout registerFieldFirstName = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldFirstName == null) {
        break missingId;
      }

      id = R.id.register_field_first_name_value;
      TextInputEditText registerFieldFirstNameValue = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldFirstNameValue == null) {
        break missingId;
      }

      id = R.id.register_field_gender;
      TextInputLayout registerFieldGender = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldGender == null) {
        break missingId;
      }

      id = R.id.register_field_gender_value;
      MaterialAutoCompleteTextView registerFieldGenderValue = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldGenderValue == null) {
        break missingId;
      }

      id = R.id.register_field_password;
      TextInputLayout registerFieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldPassword == null) {
        break missingId;
      }

      id = R.id.register_field_password_confirm;
      TextInputLayout registerFieldPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.register_field_password_confirm_value;
      TextInputEditText registerFieldPasswordConfirmValue = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldPasswordConfirmValue == null) {
        break missingId;
      }

      id = R.id.register_field_password_value;
      TextInputEditText registerFieldPasswordValue = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldPasswordValue == null) {
        break missingId;
      }

      id = R.id.register_field_surname;
      TextInputLayout registerFieldSurname = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldSurname == null) {
        break missingId;
      }

      id = R.id.register_field_surname_value;
      TextInputEditText registerFieldSurnameValue = ViewBindings.findChildViewById(rootView, id);
      if (registerFieldSurnameValue == null) {
        break missingId;
      }

      id = R.id.register_password_notice;
      AppCompatTextView registerPasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordNotice == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. For example, if register_error is absent, the
      // break at that check ends the search, and the lookups after it never run.
      return new ActivityAuthRegistrationBinding((RelativeLayout) rootView, buttonContainer, logo,
          registerButton, registerError, registerFieldCountry, registerFieldCountryValue,
          registerFieldDob, registerFieldDobValue, registerFieldEmail, registerFieldEmailValue,
          registerFieldFirstName, registerFieldFirstNameValue, registerFieldGender,
          registerFieldGenderValue, registerFieldPassword, registerFieldPasswordConfirm,
          registerFieldPasswordConfirmValue, registerFieldPasswordValue, registerFieldSurname,
          registerFieldSurnameValue, registerPasswordNotice, title, toolbarBack);
    }
    // getResourceName gives the id in package:type/entry form, so the message reads like "Missing
    // required view with ID: …:id/register_error".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a partly filled
    // binding, and the @NonNull return contract holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
