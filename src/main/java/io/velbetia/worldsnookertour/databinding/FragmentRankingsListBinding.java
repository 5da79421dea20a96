/*
 * Holds the typed views of a rankings list page. inflate inflates the layout and passes it to
 * bind. bind requires the title text, the rankings recycler and the sponsor image, and looks them
 * up in that order. It throws a NullPointerException naming the first one that is absent.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class FragmentRankingsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView rankingTitle;

  @NonNull
  public final RecyclerView rankingsRecycler;

  @NonNull
  public final AppCompatImageView sponsorImage;

  private FragmentRankingsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rankingTitle, @NonNull RecyclerView rankingsRecycler,
      @NonNull AppCompatImageView sponsorImage) {
    this.rootView = rootView;
    this.rankingTitle = rankingTitle;
    this.rankingsRecycler = rankingsRecycler;
    this.sponsorImage = sponsorImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view manually afterwards. A true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_rankings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingsListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break carries the failing id to the exception below.
    missingId: {
      id = R.id.ranking_title;
      AppCompatTextView rankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitle == null) {
        break missingId;
      }

      id = R.id.rankings_recycler;
      RecyclerView rankingsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rankingsRecycler == null) {
        break missingId;
      }

      id = R.id.sponsor_image;
      AppCompatImageView sponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (sponsorImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentRankingsListBinding((ConstraintLayout) rootView, rankingTitle,
          rankingsRecycler, sponsorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
