/*
 * Declares the view references and the aggregatedItem variable for a news entry of the home feed,
 * and leaves setAggregatedItem to the implementing class. Every inflate and bind factory routes
 * through ViewDataBinding with the item_home_aggregated_news layout. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Callers hold this type, set the item
 * through setAggregatedItem, and read the card, category, date and image views directly.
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

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem;

/**
 * Base for a news entry of the home feed: image, title, category and age of an aggregated feed item.
 */
public abstract class ItemHomeAggregatedNewsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Last item passed to setAggregatedItem, null until the first call. The subclass reads it when
   * bindings execute.
   */
  @Bindable
  protected AggregatedFeedItem mAggregatedItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The implementation
   * passes 0 because it observes none.
   */
  protected ItemHomeAggregatedNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatTextView category, AppCompatTextView date, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.category = category;
    this.date = date;
    this.image = image;
  }

  /**
   * The implementation shown stores the item and requests a rebind. The views change when the
   * pending binding runs, not during this call.
   */
  public abstract void setAggregatedItem(@Nullable AggregatedFeedItem aggregatedItem);

  @Nullable
  public AggregatedFeedItem getAggregatedItem() {
    return mAggregatedItem;
  }

  @NonNull
  public static ItemHomeAggregatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. This keeps callers off the deprecated overload that
    // takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAggregatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return ViewDataBinding.<ItemHomeAggregatedNewsBinding>inflateInternal(inflater, R.layout.item_home_aggregated_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAggregatedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAggregatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent and no attaching. The layout params of the root view are
    // then not resolved against a parent.
    return ViewDataBinding.<ItemHomeAggregatedNewsBinding>inflateInternal(inflater, R.layout.item_home_aggregated_news, null, false, component);
  }

  @NonNull
  public static ItemHomeAggregatedNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeAggregatedNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_home_aggregated_news; a view from another
    // layout yields a binding of a different type or none.
    return (ItemHomeAggregatedNewsBinding)bind(component, view, R.layout.item_home_aggregated_news);
  }
}
