/*
 * Declares the card and image references and the aggregatedItem variable for a promo entry of the
 * home feed, and leaves setAggregatedItem to the implementing class. Every inflate and bind
 * factory routes through ViewDataBinding with the item_home_aggregated_promo layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The title and description views
 * get no public fields here, so callers change them only through the item.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem;

/**
 * Base for a promo entry of the home feed: image, title and description of an aggregated feed item.
 */
public abstract class ItemHomeAggregatedPromoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Last item passed to setAggregatedItem, null until the first call. The subclass reads it when
   * bindings execute.
   */
  @Bindable
  protected AggregatedFeedItem mAggregatedItem;

  /**
   * The implementation passes 0 for _localFieldCount because it observes no fields.
   */
  protected ItemHomeAggregatedPromoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
  }

  /**
   * The implementation shown stores the item and requests a rebind. The views change when the
   * pending binding runs.
   */
  public abstract void setAggregatedItem(@Nullable AggregatedFeedItem aggregatedItem);

  @Nullable
  public AggregatedFeedItem getAggregatedItem() {
    return mAggregatedItem;
  }

  @NonNull
  public static ItemHomeAggregatedPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component instead of the deprecated explicit-component overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAggregatedPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<ItemHomeAggregatedPromoBinding>inflateInternal(inflater, R.layout.item_home_aggregated_promo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAggregatedPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAggregatedPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout params are not resolved against one.
    return ViewDataBinding.<ItemHomeAggregatedPromoBinding>inflateInternal(inflater, R.layout.item_home_aggregated_promo, null, false, component);
  }

  @NonNull
  public static ItemHomeAggregatedPromoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAggregatedPromoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_aggregated_promo.
    return (ItemHomeAggregatedPromoBinding)bind(component, view, R.layout.item_home_aggregated_promo);
  }
}
