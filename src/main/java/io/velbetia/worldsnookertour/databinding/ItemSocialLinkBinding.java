/*
 * Declares the three views of a social link item and the bindable SocialLink they show, plus
 * factory methods that inflate or bind the item_social_link layout. Overloads without a component
 * pass DataBindingUtil's default one to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind. The subclass ItemSocialLinkBindingImpl stores the link
 * and fills the views.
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

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.SocialLink;

public abstract class ItemSocialLinkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView socialLinkHandle;

  @NonNull
  public final AppCompatImageView socialLinkIcon;

  @NonNull
  public final AppCompatTextView socialLinkName;

  /**
   * Assigned by the subclass setter and returned unchanged by getSocialLink, null included.
   */
  @Bindable
  protected SocialLink mSocialLink;

  /**
   * The views arrive already located; the parameter order handle, icon, name must match the
   * subclass's slot casts.
   */
  protected ItemSocialLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView socialLinkHandle, AppCompatImageView socialLinkIcon,
      AppCompatTextView socialLinkName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.socialLinkHandle = socialLinkHandle;
    this.socialLinkIcon = socialLinkIcon;
    this.socialLinkName = socialLinkName;
  }

  public abstract void setSocialLink(@Nullable SocialLink socialLink);

  @Nullable
  public SocialLink getSocialLink() {
    return mSocialLink;
  }

  @NonNull
  public static ItemSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Whether the view is attached follows attachToRoot; the inflation itself happens in the
    // component overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSocialLinkBinding>inflateInternal(inflater, R.layout.item_social_link, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSocialLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's layout params are not resolved against a parent.
    return ViewDataBinding.<ItemSocialLinkBinding>inflateInternal(inflater, R.layout.item_social_link, null, false, component);
  }

  @NonNull
  public static ItemSocialLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSocialLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of bind for the item_social_link layout.
    return (ItemSocialLinkBinding)bind(component, view, R.layout.item_social_link);
  }
}
