/*
 * Binds the triple-crowns section: a LinearLayoutCompat root with a title and three count text
 * views, for Masters, UK Championship and World Championship totals. inflate creates the view
 * unattached, adds it to the parent only on request, and passes it to bind. bind looks up the four
 * children in a fixed order and returns the holder, or throws naming the first missing id. Nothing
 * in this class writes text to the counts.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class ItemPlayerStatsTripleCrownsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The count views are plain text views. Whatever text the caller sets is what appears.
   */
  @NonNull
  public final AppCompatTextView mastersCount;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView ukChampionshipCount;

  @NonNull
  public final AppCompatTextView worldChampionshipsCount;

  private ItemPlayerStatsTripleCrownsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView mastersCount, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView ukChampionshipCount,
      @NonNull AppCompatTextView worldChampionshipsCount) {
    this.rootView = rootView;
    this.mastersCount = mastersCount;
    this.title = title;
    this.ukChampionshipCount = ukChampionshipCount;
    this.worldChampionshipsCount = worldChampionshipsCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerStatsTripleCrownsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerStatsTripleCrownsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_player_stats_triple_crowns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerStatsTripleCrownsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run masters_count, title, uk_championship_count, world_championships_count.
    // findChildViewById searches only under rootView, so the title id also used by the header item
    // cannot match a view outside this section.
    missingId: {
      id = R.id.masters_count;
      AppCompatTextView mastersCount = ViewBindings.findChildViewById(rootView, id);
      if (mastersCount == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uk_championship_count;
      AppCompatTextView ukChampionshipCount = ViewBindings.findChildViewById(rootView, id);
      if (ukChampionshipCount == null) {
        break missingId;
      }

      id = R.id.world_championships_count;
      AppCompatTextView worldChampionshipsCount = ViewBindings.findChildViewById(rootView, id);
      if (worldChampionshipsCount == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new ItemPlayerStatsTripleCrownsBinding((LinearLayoutCompat) rootView, mastersCount,
          title, ukChampionshipCount, worldChampionshipsCount);
    }
    // For example, if only the UK count view is missing, the message names uk_championship_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
