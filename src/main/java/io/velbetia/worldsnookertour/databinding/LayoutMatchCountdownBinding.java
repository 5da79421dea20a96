/*
 * Holds references to a row of four text views for days, hours, minutes and seconds inside a
 * LinearLayout root. inflate creates the layout_match_countdown view and passes it to bind, which
 * looks up each child by id. If a child is absent, bind fails at once and names the missing
 * resource. The class holds no state beyond these references and pushes no values into the views.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class LayoutMatchCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * countdownContainer is the same object as rootView, because the layout root is itself the
   * container.
   */
  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final AppCompatTextView countdownDays;

  @NonNull
  public final AppCompatTextView countdownHours;

  @NonNull
  public final AppCompatTextView countdownMinutes;

  @NonNull
  public final AppCompatTextView countdownSeconds;

  private LayoutMatchCountdownBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countdownContainer, @NonNull AppCompatTextView countdownDays,
      @NonNull AppCompatTextView countdownHours, @NonNull AppCompatTextView countdownMinutes,
      @NonNull AppCompatTextView countdownSeconds) {
    this.rootView = rootView;
    this.countdownContainer = countdownContainer;
    this.countdownDays = countdownDays;
    this.countdownHours = countdownHours;
    this.countdownMinutes = countdownMinutes;
    this.countdownSeconds = countdownSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without attaching the
    // view. When attachToParent is true, the view is then added with addView, so parent must not
    // be null in that case.
    View root = inflater.inflate(R.layout.layout_match_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchCountdownBinding bind(@NonNull View rootView) {
    // the id of the first missing view is kept for the error message
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found. Example: if countdown_minutes is absent, the days and hours
    // lookups succeed, id is R.id.countdown_minutes at the break, and the exception names that
    // resource.
    missingId: {
      // The root is cast directly, so a root that is not a LinearLayout fails with
      // ClassCastException before any child lookup.
      LinearLayout countdownContainer = (LinearLayout) rootView;

      id = R.id.countdown_days;
      AppCompatTextView countdownDays = ViewBindings.findChildViewById(rootView, id);
      if (countdownDays == null) {
        break missingId;
      }

      id = R.id.countdown_hours;
      AppCompatTextView countdownHours = ViewBindings.findChildViewById(rootView, id);
      if (countdownHours == null) {
        break missingId;
      }

      id = R.id.countdown_minutes;
      AppCompatTextView countdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (countdownMinutes == null) {
        break missingId;
      }

      id = R.id.countdown_seconds;
      AppCompatTextView countdownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (countdownSeconds == null) {
        break missingId;
      }

      return new LayoutMatchCountdownBinding((LinearLayout) rootView, countdownContainer,
          countdownDays, countdownHours, countdownMinutes, countdownSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
