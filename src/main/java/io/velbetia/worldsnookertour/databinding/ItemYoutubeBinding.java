/*
 * Declares the typed view references and the bindable YouTube item for the item_youtube layout.
 * Its inflate and bind factories go through the data binding library to produce a concrete
 * binding. setYoutubeItem is left abstract, and getYoutubeItem returns the stored field.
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
import io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem;

public abstract class ItemYoutubeBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Set through the concrete binding's setYoutubeItem; it stays null until an item is bound.
   */
  @Bindable
  protected YoutubeItem mYoutubeItem;

  protected ItemYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatTextView date, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.date = date;
    this.image = image;
  }

  public abstract void setYoutubeItem(@Nullable YoutubeItem youtubeItem);

  @Nullable
  public YoutubeItem getYoutubeItem() {
    return mYoutubeItem;
  }

  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters come from the app-wide component
    // rather than from one passed in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_youtube and returns its binding; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<ItemYoutubeBinding>inflateInternal(inflater, R.layout.item_youtube, root, attachToRoot, component);
  }

  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemYoutubeBinding>inflateInternal(inflater, R.layout.item_youtube, null, false, component);
  }

  public static ItemYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view inflated from item_youtube, since the layout id passed
    // here selects the binding class.
    return (ItemYoutubeBinding)bind(component, view, R.layout.item_youtube);
  }
}
