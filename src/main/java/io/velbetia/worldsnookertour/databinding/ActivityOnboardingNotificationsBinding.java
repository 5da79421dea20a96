/*
 * Typed view holder for the notifications onboarding layout, with the same three children as the
 * location screen: enable button, reasons list and skip button. The inflate overloads feed the
 * inflated root into bind. bind fills the fields only when all three ids resolve below that root.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import io.velbetia.worldsnookertour.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityOnboardingNotificationsBinding implements ViewBinding {
  /**
   * The root as bind received it, cast to RelativeLayout and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonEnable;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final MaterialButton skipButton;

  private ActivityOnboardingNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton buttonEnable, @NonNull RecyclerView reasonsList, @NonNull MaterialButton skipButton) {
    this.rootView = rootView;
    this.buttonEnable = buttonEnable;
    this.reasonsList = reasonsList;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_notifications, parent, false);
    if (attachToParent) {
      // Runs only when asked to attach, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup jumps past the constructor call. id is overwritten before every lookup,
    // so at a break it holds the one that failed.
    missingId: {
      id = R.id.button_enable;
      MaterialButton buttonEnable = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnable == null) {
        break missingId;
      }

      id = R.id.reasons_list;
      RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reasonsList == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new ActivityOnboardingNotificationsBinding((RelativeLayout) rootView, buttonEnable, reasonsList, skipButton);
    }
    // The failure is raised as a NullPointerException carrying the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
