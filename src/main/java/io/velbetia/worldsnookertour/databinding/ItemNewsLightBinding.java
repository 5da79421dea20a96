/*
 * Declares the views and bindable newsItem of the item_news_light layout together with static ways
 * to create its binding. Overloads that take no component fall back to DataBindingUtil's default
 * component and reach ViewDataBinding.inflateInternal with the layout id. bind attaches a binding
 * to a view that is already inflated. setNewsItem is left to the subclass, which stores into
 * mNewsItem and requests the view update.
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

public abstract class ItemNewsLightBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Assigned in the subclass's setNewsItem; getNewsItem returns it without scheduling any rebind.
   */
  @Bindable
  protected News mNewsItem;

  /**
   * The views come in already cast from the subclass's bindings array, which passes 0 for
   * _localFieldCount.
   */
  protected ItemNewsLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemNewsLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight through, so true adds the inflated layout to root.
    return ViewDataBinding.<ItemNewsLightBinding>inflateInternal(inflater, R.layout.item_news_light, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root gets no layout params from a parent.
    return ViewDataBinding.<ItemNewsLightBinding>inflateInternal(inflater, R.layout.item_news_light, null, false, component);
  }

  public static ItemNewsLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsLightBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on views inflated elsewhere from item_news_light; the layout id chooses the binding
    // that ViewDataBinding builds.
    return (ItemNewsLightBinding)bind(component, view, R.layout.item_news_light);
  }
}
