/*
 * Declares the data-binding holder for the onboarding-step layout: one image view plus a bindable
 * OnboardingStep variable whose setter a concrete subclass supplies. All static inflate and bind
 * overloads resolve the layout through ViewDataBinding, passing either an explicit component or
 * DataBindingUtil's default one.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.app.OnboardingStep;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentOnboardingStepBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the last step given to the setter. It is null until one is set.
   */
  @Bindable
  protected OnboardingStep mOnboardingStep;

  /**
   * The local field count is handed straight to ViewDataBinding; the image view arrives already
   * resolved from the layout.
   */
  protected FragmentOnboardingStepBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implementations store the step and schedule a rebind.
   */
  public abstract void setOnboardingStep(@Nullable OnboardingStep onboardingStep);

  @Nullable
  public OnboardingStep getOnboardingStep() {
    return mOnboardingStep;
  }

  @NonNull
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component in place of an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding cast to this type.
    return ViewDataBinding.<FragmentOnboardingStepBinding>inflateInternal(inflater, R.layout.fragment_onboarding_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the returned root has no parent and the caller adds it.
    return ViewDataBinding.<FragmentOnboardingStepBinding>inflateInternal(inflater, R.layout.fragment_onboarding_step, null, false, component);
  }

  @NonNull
  public static FragmentOnboardingStepBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStepBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout, and the cast narrows it to this
    // type.
    return (FragmentOnboardingStepBinding)bind(component, view, R.layout.fragment_onboarding_step);
  }
}
