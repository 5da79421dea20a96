/*
 * Binds one row of the frames statistics table, a TableRow with five text views: a frame number
 * and, for each side, a points cell and a 50-break cell. bind resolves them in the order
 * away_50_break, away_points, frame_number, home_50_break, home_points and throws naming the first
 * one absent. The row is inflated on its own, so the caller adds it to the frames table, either
 * through the parent argument or with addView.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class ItemMatchCentreStatsFramesRowBinding implements ViewBinding {
  /**
   * Typed as TableRow because bind casts the root to it; getRoot returns this same view.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final AppCompatTextView away50Break;

  @NonNull
  public final AppCompatTextView awayPoints;

  @NonNull
  public final AppCompatTextView frameNumber;

  @NonNull
  public final AppCompatTextView home50Break;

  @NonNull
  public final AppCompatTextView homePoints;

  private ItemMatchCentreStatsFramesRowBinding(@NonNull TableRow rootView,
      @NonNull AppCompatTextView away50Break, @NonNull AppCompatTextView awayPoints,
      @NonNull AppCompatTextView frameNumber, @NonNull AppCompatTextView home50Break,
      @NonNull AppCompatTextView homePoints) {
    this.rootView = rootView;
    this.away50Break = away50Break;
    this.awayPoints = awayPoints;
    this.frameNumber = frameNumber;
    this.home50Break = home50Break;
    this.homePoints = homePoints;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCentreStatsFramesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the row to a table
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCentreStatsFramesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row, not the parent, is returned and bound.
    // Attaching is a separate addView, done only when requested.
    View root = inflater.inflate(R.layout.item_match_centre_stats_frames_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCentreStatsFramesRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the exception below names the first view not found. For
    // example, with away_points and home_points both missing, it reports away_points.
    missingId: {
      id = R.id.away_50_break;
      AppCompatTextView away50Break = ViewBindings.findChildViewById(rootView, id);
      if (away50Break == null) {
        break missingId;
      }

      id = R.id.away_points;
      AppCompatTextView awayPoints = ViewBindings.findChildViewById(rootView, id);
      if (awayPoints == null) {
        break missingId;
      }

      id = R.id.frame_number;
      AppCompatTextView frameNumber = ViewBindings.findChildViewById(rootView, id);
      if (frameNumber == null) {
        break missingId;
      }

      id = R.id.home_50_break;
      AppCompatTextView home50Break = ViewBindings.findChildViewById(rootView, id);
      if (home50Break == null) {
        break missingId;
      }

      id = R.id.home_points;
      AppCompatTextView homePoints = ViewBindings.findChildViewById(rootView, id);
      if (homePoints == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a TableRow.
      return new ItemMatchCentreStatsFramesRowBinding((TableRow) rootView, away50Break, awayPoints,
          frameNumber, home50Break, homePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
