/*
 * Binds the fragment_favourite_player_stats layout, a LinearLayoutCompat root that holds an
 * empty-state text view and a RecyclerView. inflate creates the view tree and bind looks up the
 * two children by ID. A binding is returned only when both exist; the first one missing is
 * reported by resource name in a NullPointerException.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class FragmentFavouritePlayerStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final RecyclerView recycler;

  private FragmentFavouritePlayerStatsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView empty, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.empty = empty;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouritePlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritePlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation ensures bind is passed the layout's own root; attaching, when asked, is a
    // separate addView on parent.
    View root = inflater.inflate(R.layout.fragment_favourite_player_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritePlayerStatsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the shared error path.
    // Because id is set just before each search, the message names exactly the lookup that failed:
    // empty first, then recycler.
    missingId: {
      id = R.id.empty;
      AppCompatTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Only reached after both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new FragmentFavouritePlayerStatsBinding((LinearLayoutCompat) rootView, empty,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
