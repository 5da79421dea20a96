/*
 * Binds the fragment_connection_error layout, a LinearLayout holding a Lottie animation view and a
 * Material retry button. bind looks up both children by ID inside a labeled block. It builds the
 * binding only when both are present; otherwise it throws with the missing ID's resource name.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import io.velbetia.worldsnookertour.R;

public final class FragmentConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton connectionRetry;

  private FragmentConnectionErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialButton connectionRetry) {
    this.rootView = rootView;
    this.animation = animation;
    this.connectionRetry = connectionRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned view is the layout root; adding it to parent is
    // done separately when requested.
    View root = inflater.inflate(R.layout.fragment_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the ID that was not found.
    // The animation is checked first, so when both views are missing only the animation ID is
    // reported.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.connection_retry;
      MaterialButton connectionRetry = ViewBindings.findChildViewById(rootView, id);
      if (connectionRetry == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new FragmentConnectionErrorBinding((LinearLayout) rootView, animation, connectionRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
