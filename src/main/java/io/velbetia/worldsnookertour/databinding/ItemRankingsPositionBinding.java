/*
 * Declares the view fields and bindable variables for the ranking-position item, and the factory
 * methods that create it from the item_rankings_position layout. Overloads without a component
 * pass DataBindingUtil's default one to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with that layout id. The subclass
 * ItemRankingsPositionBindingImpl implements the two setters, storing the variables and scheduling
 * the view update.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingPosition;

public abstract class ItemRankingsPositionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView playerImage;

  @NonNull
  public final AppCompatTextView position;

  @NonNull
  public final AppCompatImageView provisionalSafeIcon;

  /**
   * The getters return these fields exactly as stored, null included; the subclass setters assign
   * them.
   */
  @Bindable
  protected Boolean mDarkTheme;

  @Bindable
  protected RankingPosition mRankingPosition;

  /**
   * Receives views the subclass constructor has already located; the order card, image, position,
   * icon must match how the subclass casts its view slots.
   */
  protected ItemRankingsPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ShapeableImageView playerImage, AppCompatTextView position,
      AppCompatImageView provisionalSafeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.playerImage = playerImage;
    this.position = position;
    this.provisionalSafeIcon = provisionalSafeIcon;
  }

  public abstract void setDarkTheme(@Nullable Boolean darkTheme);

  @Nullable
  public Boolean getDarkTheme() {
    return mDarkTheme;
  }

  public abstract void setRankingPosition(@Nullable RankingPosition rankingPosition);

  @Nullable
  public RankingPosition getRankingPosition() {
    return mRankingPosition;
  }

  @NonNull
  public static ItemRankingsPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingsPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRankingsPositionBinding>inflateInternal(inflater, R.layout.item_rankings_position, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankingsPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingsPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's layout params are not resolved against a parent.
    return ViewDataBinding.<ItemRankingsPositionBinding>inflateInternal(inflater, R.layout.item_rankings_position, null, false, component);
  }

  @NonNull
  public static ItemRankingsPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingsPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for item_rankings_position, and the cast narrows its general
    // return type.
    return (ItemRankingsPositionBinding)bind(component, view, R.layout.item_rankings_position);
  }
}
