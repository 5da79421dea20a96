/*
 * Declares the typed handle for the dark news-item layout: four views reachable directly as
 * fields, plus one bindable News item. ItemNewsDarkBindingImpl supplies setNewsItem and writes the
 * item into the views; this class only keeps the references and offers factory methods. The
 * inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() on to
 * the deprecated overloads. Those overloads reach the data binding library with
 * R.layout.item_news_dark.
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

public abstract class ItemNewsDarkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Written by the implementation's setNewsItem and returned by getNewsItem; it may be null.
   */
  @Bindable
  protected News mNewsItem;

  /**
   * The view arguments come from the implementation's mapped array; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ItemNewsDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemNewsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsDarkBinding>inflateInternal(inflater, R.layout.item_news_dark, parent, attachToParent, component);
  }

  @NonNull
  public static ItemNewsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and the caller places it.
    return ViewDataBinding.<ItemNewsDarkBinding>inflateInternal(inflater, R.layout.item_news_dark, null, false, component);
  }

  @NonNull
  public static ItemNewsDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_news_dark.
    return (ItemNewsDarkBinding)bind(component, view, R.layout.item_news_dark);
  }
}
