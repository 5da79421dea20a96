/*
 * Binds the splash layout: a FrameLayout root plus an animation view, an error container and a
 * sponsor image, each found by id under the root. inflate builds R.layout.activity_splash and
 * passes it to bind. bind returns an instance only if all three looked-up views exist; otherwise
 * it throws a NullPointerException naming the first missing id. mainContainer is not looked up,
 * because it is the root itself.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.velbetia.worldsnookertour.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final FrameLayout errorFragment;

  /**
   * Same object as rootView; it is set by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final AppCompatImageView sponsor;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull FrameLayout errorFragment,
      @NonNull FrameLayout mainContainer, @NonNull AppCompatImageView sponsor) {
    this.rootView = rootView;
    this.animation = animation;
    this.errorFragment = errorFragment;
    this.mainContainer = mainContainer;
    this.sponsor = sponsor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given here only provides layout params. Attaching happens explicitly below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order animation, error_fragment, sponsor. A break keeps the id of the
    // failing lookup for the message below.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.error_fragment;
      FrameLayout errorFragment = ViewBindings.findChildViewById(rootView, id);
      if (errorFragment == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for it, so id is not updated here, and a root
      // that is not a FrameLayout fails with ClassCastException.
      FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.sponsor;
      AppCompatImageView sponsor = ViewBindings.findChildViewById(rootView, id);
      if (sponsor == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, animation, errorFragment,
          mainContainer, sponsor);
    }
    // Reached only via a break, so id is the most recently assigned lookup id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
