/*
 * Declares the views and bindable newsItem for the item_news_small layout and the static methods
 * that create its binding. Calls that omit a component use DataBindingUtil's default component and
 * end in ViewDataBinding.inflateInternal with the layout id. bind covers a view that is already
 * inflated. The subclass implements setNewsItem, storing the item in mNewsItem and scheduling the
 * view update.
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
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News;

public abstract class ItemNewsSmallBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Set by the subclass's setNewsItem; getNewsItem reads it back and triggers no rebind.
   */
  @Bindable
  protected News mNewsItem;

  /**
   * Views arrive already cast from the subclass's bindings array, and the subclass gives 0 as
   * _localFieldCount.
   */
  protected ItemNewsSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatTextView category, AppCompatTextView date,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.category = category;
    this.date = date;
    this.image = image;
  }

  public abstract void setNewsItem(@Nullable News newsItem);

  @Nullable
  public News getNewsItem() {
    return mNewsItem;
  }

  @NonNull
  public static ItemNewsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded as given, so true adds the inflated layout to root.
    return ViewDataBinding.<ItemNewsSmallBinding>inflateInternal(inflater, R.layout.item_news_small, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the new root receives no layout params from a parent.
    return ViewDataBinding.<ItemNewsSmallBinding>inflateInternal(inflater, R.layout.item_news_small, null, false, component);
  }

  public static ItemNewsSmallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsSmallBinding bind(@NonNull View view, @Nullable Object component) {
    // For views inflated elsewhere from item_news_small; the layout id decides which binding
    // ViewDataBinding returns.
    return (ItemNewsSmallBinding)bind(component, view, R.layout.item_news_small);
  }
}
