/*
 * Declares the typed handle for the featured news-item layout. It has the same four directly
 * reachable views and bindable News item as the dark variant, but is tied to
 * R.layout.item_news_featured. A subclass provides setNewsItem and copies the item into the views;
 * this class keeps the view references and exposes inflate and bind factories. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and pass it to the deprecated
 * overloads that call the data binding library.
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

public abstract class ItemNewsFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Set only through the subclass's setNewsItem and read back by getNewsItem; it may be null.
   */
  @Bindable
  protected News mNewsItem;

  /**
   * The subclass passes the views already located in the layout, along with the number of
   * observable fields the base class should track.
   */
  protected ItemNewsFeaturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemNewsFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent as true adds the root to parent during inflation; otherwise parent only
    // shapes the inflated root.
    return ViewDataBinding.<ItemNewsFeaturedBinding>inflateInternal(inflater, R.layout.item_news_featured, parent, attachToParent, component);
  }

  @NonNull
  public static ItemNewsFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root is inflated unattached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<ItemNewsFeaturedBinding>inflateInternal(inflater, R.layout.item_news_featured, null, false, component);
  }

  @NonNull
  public static ItemNewsFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsFeaturedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_news_featured.
    return (ItemNewsFeaturedBinding)bind(component, view, R.layout.item_news_featured);
  }
}
