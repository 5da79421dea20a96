/*
 * Exposes the season picker block: a LinearLayout root holding a MaterialCardView, a spinner, its
 * arrow image and a RecyclerView for per-season stats. Instances come from inflate or bind. Both
 * go through bind, which resolves all four children by id before building the holder. Only view
 * references are held; no adapter, listener or data is set anywhere in this class.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.worldsnookertour.R;

public final class ItemPlayerStatsSeasonPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * The spinner and the arrow image are separate views. Nothing in this class links the arrow to
   * opening the spinner.
   */
  @NonNull
  public final AppCompatSpinner seasonSpinner;

  /**
   * A RecyclerView shows no rows until it has a layout manager and an adapter. Neither is assigned
   * here.
   */
  @NonNull
  public final RecyclerView seasonStats;

  @NonNull
  public final AppCompatImageView spinnerArrow;

  private ItemPlayerStatsSeasonPickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatSpinner seasonSpinner,
      @NonNull RecyclerView seasonStats, @NonNull AppCompatImageView spinnerArrow) {
    this.rootView = rootView;
    this.card = card;
    this.seasonSpinner = seasonSpinner;
    this.seasonStats = seasonStats;
    this.spinnerArrow = spinnerArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatsSeasonPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatsSeasonPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The parent is used only for layout params unless attachToParent asks
    // for an explicit addView.
    View root = inflater.inflate(R.layout.item_player_stats_season_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatsSeasonPickerBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order card, season_spinner, season_stats, spinner_arrow. id
    // always holds the one being looked up, so the message names the first absent view. For
    // example, if the card and spinner exist but the list does not, it names season_stats.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.season_spinner;
      AppCompatSpinner seasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seasonSpinner == null) {
        break missingId;
      }

      id = R.id.season_stats;
      RecyclerView seasonStats = ViewBindings.findChildViewById(rootView, id);
      if (seasonStats == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      AppCompatImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      // Every child was found by this point. The root must be a LinearLayout for this cast to
      // succeed.
      return new ItemPlayerStatsSeasonPickerBinding((LinearLayout) rootView, card, seasonSpinner,
          seasonStats, spinnerArrow);
    }
    // The resource name turns the numeric id into a readable entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
