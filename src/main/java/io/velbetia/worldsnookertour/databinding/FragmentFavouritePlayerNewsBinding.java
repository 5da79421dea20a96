/*
 * Binds the fragment_favourite_player_news layout: a LinearLayoutCompat containing an empty-state
 * text view and a RecyclerView. inflate produces the root and bind finds both children by ID. The
 * binding exists only when both are found, so its fields never hold null. Otherwise bind throws a
 * NullPointerException naming the first absent ID.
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

public final class FragmentFavouritePlayerNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final RecyclerView recycler;

  private FragmentFavouritePlayerNewsBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FragmentFavouritePlayerNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouritePlayerNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the layout root; if true were
    // passed, LayoutInflater would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_favourite_player_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouritePlayerNewsBinding bind(@NonNull View rootView) {
    int id;
    // The empty view is searched before the recycler. A null from either search breaks to the
    // error path with id still set to the ID that failed, for example R.id.recycler when only the
    // list is absent.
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

      // Casting the root this late means a non-LinearLayoutCompat root is only detected after both
      // children have been found.
      return new FragmentFavouritePlayerNewsBinding((LinearLayoutCompat) rootView, empty, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
