/*
 * Declares the data-bound holder for the first entry of the rankings list. It holds the card,
 * player image and position views, plus two bindable inputs: a RankingPosition and a dark-theme
 * flag. The setters are abstract, so how each input changes the views is decided in a concrete
 * subclass. This class only holds the backing fields behind the getters and the ways to obtain an
 * instance. The overloads without a component substitute DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding with
 * R.layout.item_rankings_first.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.rankings.RankingPosition;

public abstract class ItemRankingsFirstBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ShapeableImageView playerImage;

  @NonNull
  public final AppCompatTextView position;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Unboxing the result of
   * getDarkTheme without a null check can throw NullPointerException.
   */
  @Bindable
  protected Boolean mDarkTheme;

  /**
   * Null until a RankingPosition is stored through the subclass's setter.
   */
  @Bindable
  protected RankingPosition mRankingPosition;

  protected ItemRankingsFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, ShapeableImageView playerImage, AppCompatTextView position) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.playerImage = playerImage;
    this.position = position;
  }

  /**
   * getDarkTheme returns mDarkTheme, so an implementation must store the argument there for the
   * getter to reflect it.
   */
  public abstract void setDarkTheme(@Nullable Boolean darkTheme);

  @Nullable
  public Boolean getDarkTheme() {
    return mDarkTheme;
  }

  /**
   * As with the theme flag, getRankingPosition reads mRankingPosition, so the implementation must
   * store the argument in that field.
   */
  public abstract void setRankingPosition(@Nullable RankingPosition rankingPosition);

  @Nullable
  public RankingPosition getRankingPosition() {
    return mRankingPosition;
  }

  @NonNull
  public static ItemRankingsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shares the single inflateInternal path with the deprecated overload, using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for item_rankings_first, typed as this class.
    return ViewDataBinding.<ItemRankingsFirstBinding>inflateInternal(inflater, R.layout.item_rankings_first, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankingsFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingsFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRankingsFirstBinding>inflateInternal(inflater, R.layout.item_rankings_first, null, false, component);
  }

  @NonNull
  public static ItemRankingsFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankingsFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an already inflated item_rankings_first view to its binding. The cast assumes the view
    // was made from that layout.
    return (ItemRankingsFirstBinding)bind(component, view, R.layout.item_rankings_first);
  }
}
