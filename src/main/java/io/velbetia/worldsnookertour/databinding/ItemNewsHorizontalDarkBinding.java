/*
 * Declares the views and the bindable newsItem of the item_news_horizontal_dark layout, plus the
 * static factories that build its binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.inflateInternal. bind does the same for a view that already exists. The subclass
 * supplies setNewsItem, which stores into mNewsItem and schedules the view update.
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

public abstract class ItemNewsHorizontalDarkBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Written by the subclass's setNewsItem; getNewsItem only reads it back and starts no rebind.
   */
  @Bindable
  protected News mNewsItem;

  /**
   * The four views arrive already cast from the subclass's bindings array, and that subclass
   * passes 0 as _localFieldCount.
   */
  protected ItemNewsHorizontalDarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemNewsHorizontalDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsHorizontalDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated layout is added to root.
    return ViewDataBinding.<ItemNewsHorizontalDarkBinding>inflateInternal(inflater, R.layout.item_news_horizontal_dark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsHorizontalDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsHorizontalDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no layout params from a parent are applied to
    // the new root.
    return ViewDataBinding.<ItemNewsHorizontalDarkBinding>inflateInternal(inflater, R.layout.item_news_horizontal_dark, null, false, component);
  }

  public static ItemNewsHorizontalDarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsHorizontalDarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views inflated elsewhere from item_news_horizontal_dark; the layout id tells
    // ViewDataBinding which binding to build.
    return (ItemNewsHorizontalDarkBinding)bind(component, view, R.layout.item_news_horizontal_dark);
  }
}
