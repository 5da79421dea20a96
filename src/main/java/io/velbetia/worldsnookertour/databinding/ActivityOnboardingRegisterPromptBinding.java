/*
 * Holds typed references to the register prompt screen's six children: login and register buttons,
 * logo, reasons list, skip button and title. inflate builds the tree without attaching it, adds it
 * to the parent on request and passes it to bind. bind checks the ids one by one and builds the
 * binding only when all six are found; otherwise it throws, naming the first gap.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.velbetia.worldsnookertour.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityOnboardingRegisterPromptBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final AppCompatTextView title;

  private ActivityOnboardingRegisterPromptBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton loginButton, @NonNull AppCompatImageView logo, @NonNull RecyclerView reasonsList, @NonNull MaterialButton registerButton, @NonNull MaterialButton skipButton, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.logo = logo;
    this.reasonsList = reasonsList;
    this.registerButton = registerButton;
    this.skipButton = skipButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingRegisterPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingRegisterPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here still supplies the layout params even though the inflater does not
    // attach.
    View root = inflater.inflate(R.layout.activity_onboarding_register_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingRegisterPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run login, logo, reasons, register, skip, title; a null at any step breaks out with
    // id set to that step.
    missingId: {
      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reasons_list;
      RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reasonsList == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // If only the title is missing, the five lookups before it succeed and the message names
      // title.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivityOnboardingRegisterPromptBinding((RelativeLayout) rootView, loginButton, logo, reasonsList, registerButton, skipButton, title);
    }
    // getResourceName turns the numeric id back into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
