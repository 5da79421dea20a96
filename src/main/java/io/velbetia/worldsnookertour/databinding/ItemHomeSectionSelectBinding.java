/*
 * Binds the item_home_section_select layout, whose root is a LinearLayoutCompat, and exposes its
 * two card buttons as direct fields. The inflate overloads inflate the layout, add it to a parent
 * if asked, then hand the root to bind. bind looks up each required child by ID and throws if one
 * is absent, so callers get either a complete binding or an exception.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.worldsnookertour.R;

public final class ItemHomeSectionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView buttonPlayers;

  @NonNull
  public final MaterialCardView buttonRankings;

  private ItemHomeSectionSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView buttonPlayers, @NonNull MaterialCardView buttonRankings) {
    this.rootView = rootView;
    this.buttonPlayers = buttonPlayers;
    this.buttonRankings = buttonRankings;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSectionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSectionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back rather than the parent, and
    // attaching is done by hand afterwards. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_home_section_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSectionSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves the ID of the first
    // missing view for the error message. button_players is checked before button_rankings.
    missingId: {
      id = R.id.button_players;
      MaterialCardView buttonPlayers = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlayers == null) {
        break missingId;
      }

      id = R.id.button_rankings;
      MaterialCardView buttonRankings = ViewBindings.findChildViewById(rootView, id);
      if (buttonRankings == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ItemHomeSectionSelectBinding((LinearLayoutCompat) rootView, buttonPlayers,
          buttonRankings);
    }
    // Reached only through break; turns the numeric ID into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
