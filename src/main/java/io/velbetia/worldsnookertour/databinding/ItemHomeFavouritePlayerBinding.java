/*
 * Declares the references for the favourite player card and its player variable, and leaves
 * setPlayer to the implementing class. Every inflate and bind factory routes through
 * ViewDataBinding with the item_home_favourite_player layout, passing the default component unless
 * one is given. The implementation fills the names, flag and picture from the player.
 * buttonProfile, tabs and viewpager carry no bound values, so callers must set up the click
 * handling, tab titles and pager adapter themselves.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData;

/**
 * Base for the favourite player card of the home screen: picture, names and flag, the profile button and the News/Stats tabs.
 */
public abstract class ItemHomeFavouritePlayerBinding extends ViewDataBinding {
  /**
   * No binding expression targets this button; any click listener comes from the caller.
   */
  @NonNull
  public final MaterialButton buttonProfile;

  @NonNull
  public final AppCompatTextView playerFirstname;

  @NonNull
  public final SVGImageView playerFlag;

  @NonNull
  public final ShapeableImageView playerImage;

  @NonNull
  public final AppCompatTextView playerSurname;

  /**
   * Not filled by the binding; the caller supplies the tabs, and any link to viewpager.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Has no adapter from the binding; the caller must set one for pages to appear.
   */
  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Last player passed to setPlayer, null until the first call. The subclass reads it when
   * bindings execute.
   */
  @Bindable
  protected PlayerData mPlayer;

  /**
   * The implementation passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemHomeFavouritePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonProfile, AppCompatTextView playerFirstname, SVGImageView playerFlag, ShapeableImageView playerImage, AppCompatTextView playerSurname, TabLayout tabs, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProfile = buttonProfile;
    this.playerFirstname = playerFirstname;
    this.playerFlag = playerFlag;
    this.playerImage = playerImage;
    this.playerSurname = playerSurname;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  /**
   * The implementation shown stores the player and requests a rebind. The views change when the
   * pending binding runs.
   */
  public abstract void setPlayer(@Nullable PlayerData player);

  @Nullable
  public PlayerData getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ItemHomeFavouritePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component instead of the deprecated explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFavouritePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<ItemHomeFavouritePlayerBinding>inflateInternal(inflater, R.layout.item_home_favourite_player, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeFavouritePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFavouritePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against one.
    return ViewDataBinding.<ItemHomeFavouritePlayerBinding>inflateInternal(inflater, R.layout.item_home_favourite_player, null, false, component);
  }

  @NonNull
  public static ItemHomeFavouritePlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeFavouritePlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_favourite_player.
    return (ItemHomeFavouritePlayerBinding)bind(component, view, R.layout.item_home_favourite_player);
  }
}
