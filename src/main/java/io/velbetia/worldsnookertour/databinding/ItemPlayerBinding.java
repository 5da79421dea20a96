/*
 * Declares the data binding for the item_player layout, whose root card is the only public view,
 * together with a bindable PlayerData. The concrete subclass turns the player into the image and
 * name views inside the card. The static overloads inflate or bind this layout through
 * ViewDataBinding, with DataBindingUtil.getDefaultComponent() as the default component.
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
import com.google.android.material.card.MaterialCardView;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemPlayerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  /**
   * Null until setPlayer runs; the subclass reads the player's attributes from it on each binding
   * pass.
   */
  @Bindable
  protected PlayerData mPlayer;

  protected ItemPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
  }

  /**
   * The subclass stores the player, sets its dirty bit and schedules a rebind.
   */
  public abstract void setPlayer(@Nullable PlayerData player);

  @Nullable
  public PlayerData getPlayer() {
    return mPlayer;
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot to inflateInternal with the item_player layout id.
    return ViewDataBinding.<ItemPlayerBinding>inflateInternal(inflater, R.layout.item_player, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned card.
    return ViewDataBinding.<ItemPlayerBinding>inflateInternal(inflater, R.layout.item_player, null, false, component);
  }

  @NonNull
  public static ItemPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_player.
    return (ItemPlayerBinding)bind(component, view, R.layout.item_player);
  }
}
