/*
 * Declares the public face of the promotion-card binding: the button and image views, the bound
 * HomepagePromo, and static factories that inflate layout item_home_promotion or attach to an
 * inflated view of it. ItemHomePromotionBindingImpl supplies setPromo and the view updates.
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

import com.google.android.material.button.MaterialButton;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.HomepagePromo;

/**
 * Abstract so that setPromo and the binding pass come from the concrete subclass while callers
 * hold this type.
 */
public abstract class ItemHomePromotionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonPromotion;

  @NonNull
  public final AppCompatImageView image;

  @Bindable
  protected HomepagePromo mPromo;

  protected ItemHomePromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonPromotion, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPromotion = buttonPromotion;
    this.image = image;
  }

  public abstract void setPromo(@Nullable HomepagePromo promo);

  @Nullable
  public HomepagePromo getPromo() {
    return mPromo;
  }

  @NonNull
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ItemHomePromotionBinding>inflateInternal(inflater, R.layout.item_home_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomePromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no parent layout params.
    return ViewDataBinding.<ItemHomePromotionBinding>inflateInternal(inflater, R.layout.item_home_promotion, null, false, component);
  }

  @NonNull
  public static ItemHomePromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomePromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from item_home_promotion.
    return (ItemHomePromotionBinding)bind(component, view, R.layout.item_home_promotion);
  }
}
