/*
 * Holds typed references to the four children of the circular stat item: a DonutProgress ring and
 * label, percent and value text views, all under a RelativeLayout root. The one-argument inflate
 * delegates to the three-argument one with no parent. That overload inflates without attaching,
 * adds the view to the parent if asked, then hands it to bind. bind resolves the children in a
 * fixed order and either returns the holder or throws naming the first id not found.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.circleprogress.DonutProgress;

import io.velbetia.worldsnookertour.R;

public final class ItemPlayerStatsCircleStatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout must use a DonutProgress at R.id.circle_progress. The lookup result is assigned to
   * this type, so a different view class fails with ClassCastException.
   */
  @NonNull
  public final DonutProgress circleProgress;

  @NonNull
  public final AppCompatTextView statLabel;

  @NonNull
  public final AppCompatTextView statPercent;

  @NonNull
  public final AppCompatTextView statValue;

  private ItemPlayerStatsCircleStatBinding(@NonNull RelativeLayout rootView,
      @NonNull DonutProgress circleProgress, @NonNull AppCompatTextView statLabel,
      @NonNull AppCompatTextView statPercent, @NonNull AppCompatTextView statValue) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.statLabel = statLabel;
    this.statPercent = statPercent;
    this.statValue = statValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatsCircleStatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatsCircleStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_player_stats_circle_stat, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatsCircleStatBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is circle_progress, stat_label, stat_percent, stat_value. For example, if both
    // the ring and the label were absent, the error would name only circle_progress, since the
    // block exits at the first miss.
    missingId: {
      id = R.id.circle_progress;
      DonutProgress circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.stat_label;
      AppCompatTextView statLabel = ViewBindings.findChildViewById(rootView, id);
      if (statLabel == null) {
        break missingId;
      }

      id = R.id.stat_percent;
      AppCompatTextView statPercent = ViewBindings.findChildViewById(rootView, id);
      if (statPercent == null) {
        break missingId;
      }

      id = R.id.stat_value;
      AppCompatTextView statValue = ViewBindings.findChildViewById(rootView, id);
      if (statValue == null) {
        break missingId;
      }

      // All four children were found by this point. The root must be a RelativeLayout for the cast
      // to succeed.
      return new ItemPlayerStatsCircleStatBinding((RelativeLayout) rootView, circleProgress,
          statLabel, statPercent, statValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
