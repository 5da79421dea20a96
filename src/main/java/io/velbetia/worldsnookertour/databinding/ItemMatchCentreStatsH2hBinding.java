/*
 * Declares the data-binding holder for the item_match_centre_stats_h2h layout: two player images
 * and bindable home and away PlayerData variables. The setters are abstract, left to a concrete
 * subclass; the getters return only what was last stored, which is null before any set. inflate
 * and bind route through ViewDataBinding and DataBindingUtil using this layout's ID.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData;

public abstract class ItemMatchCentreStatsH2hBinding extends ViewDataBinding {
  /**
   * playerImage1 and playerImage2 are the two image views from the layout, handed in by the
   * subclass constructor.
   */
  @NonNull
  public final ShapeableImageView playerImage1;

  @NonNull
  public final ShapeableImageView playerImage2;

  @Bindable
  protected PlayerData mHomePlayer;

  @Bindable
  protected PlayerData mAwayPlayer;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected ItemMatchCentreStatsH2hBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView playerImage1, ShapeableImageView playerImage2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerImage1 = playerImage1;
    this.playerImage2 = playerImage2;
  }

  public abstract void setHomePlayer(@Nullable PlayerData homePlayer);

  @Nullable
  public PlayerData getHomePlayer() {
    return mHomePlayer;
  }

  public abstract void setAwayPlayer(@Nullable PlayerData awayPlayer);

  @Nullable
  public PlayerData getAwayPlayer() {
    return mAwayPlayer;
  }

  @NonNull
  public static ItemMatchCentreStatsH2hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchCentreStatsH2hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it; the explicit
    // type argument fixes the result type, so no cast is needed.
    return ViewDataBinding.<ItemMatchCentreStatsH2hBinding>inflateInternal(inflater, R.layout.item_match_centre_stats_h2h, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMatchCentreStatsH2hBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMatchCentreStatsH2hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMatchCentreStatsH2hBinding>inflateInternal(inflater, R.layout.item_match_centre_stats_h2h, null, false, component);
  }

  public static ItemMatchCentreStatsH2hBinding bind(@NonNull View view) {
    // Binds an existing view, which must have been inflated from item_match_centre_stats_h2h.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMatchCentreStatsH2hBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID is passed so that the matching binding class is chosen for the view.
    return (ItemMatchCentreStatsH2hBinding)bind(component, view, R.layout.item_match_centre_stats_h2h);
  }
}
