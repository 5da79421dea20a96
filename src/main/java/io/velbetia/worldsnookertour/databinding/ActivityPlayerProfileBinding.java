/*
 * Abstract data binding base for the player profile screen. It holds the views that have ids and
 * the bindable PlayerData, while a subclass implements setPlayer and the binding work. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with the activity_player_profile
 * layout, and every bind overload reaches ViewDataBinding's bind for that layout. The shorter
 * overloads pass DataBindingUtil's default component.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityPlayerProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomSheetLayout;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Null until something assigns it; getPlayer simply returns it.
   */
  @Bindable
  protected PlayerData mPlayer;

  protected ActivityPlayerProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat bottomSheetLayout, LinearLayoutCompat container, FrameLayout errorFragment, CoordinatorLayout mainContainer, TabLayout tabs, MaterialToolbar toolbar, AppCompatImageButton toolbarBack, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetLayout = bottomSheetLayout;
    this.container = container;
    this.errorFragment = errorFragment;
    this.mainContainer = mainContainer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.viewpager = viewpager;
  }

  /**
   * Each concrete subclass supplies this. getPlayer reads back mPlayer, so an implementation must
   * store the value there for the getter to reflect it.
   */
  public abstract void setPlayer(@Nullable PlayerData player);

  @Nullable
  public PlayerData getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; root and attachToRoot behave as
    // in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityPlayerProfileBinding>inflateInternal(inflater, R.layout.activity_player_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view stands alone until the caller adds it.
    return ViewDataBinding.<ActivityPlayerProfileBinding>inflateInternal(inflater, R.layout.activity_player_profile, null, false, component);
  }

  @NonNull
  public static ActivityPlayerProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_player_profile; bind looks up the
    // binding for that layout id.
    return (ActivityPlayerProfileBinding)bind(component, view, R.layout.activity_player_profile);
  }
}
