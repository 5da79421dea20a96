/*
 * Wraps an inflated favourite-player picker row and keeps direct references to its mask and player
 * list, so callers skip repeated view lookups. Both inflate overloads read the layout and pass the
 * root to bind, which looks up each required child and throws as soon as one is absent.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the home row that invites choosing a favourite player: a grid of players under a clickable mask.
 */
public final class ItemHomeFavouritePlayerPickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final RecyclerView recycler;

  private ItemHomeFavouritePlayerPickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mask, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.mask = mask;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFavouritePlayerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater even when not attaching, so the root gets layout params suited
   * to that parent. Attaching is done afterwards by addView, so attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemHomeFavouritePlayerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_favourite_player_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFavouritePlayerPickerBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    // Each failed lookup breaks out of this block to the throw below; only when both views are
    // found does control reach the return.
    missingId: {
      id = R.id.mask;
      FrameLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemHomeFavouritePlayerPickerBinding((FrameLayout) rootView, mask, recycler);
    }
    // For example, if mask is found but recycler is not, id still holds R.id.recycler and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
