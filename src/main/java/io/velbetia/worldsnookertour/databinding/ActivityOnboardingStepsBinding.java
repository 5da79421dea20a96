/*
 * Binds the onboarding steps layout: a ViewPager2 for the pages, a spring dots indicator, step
 * title and description texts, and continue and skip buttons. Unlike the other onboarding
 * bindings, the root is a ConstraintLayout. inflate creates the tree, attaches it only on request
 * and hands it to bind. bind resolves each child by id and builds the binding once all six exist.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import io.velbetia.worldsnookertour.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityOnboardingStepsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final AppCompatTextView stepDescription;

  @NonNull
  public final AppCompatTextView stepTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnboardingStepsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull MaterialButton skipButton, @NonNull SpringDotsIndicator springDotsIndicator, @NonNull AppCompatTextView stepDescription, @NonNull AppCompatTextView stepTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
    this.springDotsIndicator = springDotsIndicator;
    this.stepDescription = stepDescription;
    this.stepTitle = stepTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingStepsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the caller asked; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_onboarding_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingStepsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The search order is continue, skip, indicator, description, title, pager; the first null
    // ends the block.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      // The indicator comes from a third-party dots library and is found like any other view.
      SpringDotsIndicator springDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.step_description;
      AppCompatTextView stepDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepDescription == null) {
        break missingId;
      }

      id = R.id.step_title;
      AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // If the five earlier views are present but view_pager is not, id is left on view_pager and
      // the message names it.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all six children were
      // found.
      return new ActivityOnboardingStepsBinding((ConstraintLayout) rootView, continueButton, skipButton, springDotsIndicator, stepDescription, stepTitle, viewPager);
    }
    // Resolves the failed id to its resource name; the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
