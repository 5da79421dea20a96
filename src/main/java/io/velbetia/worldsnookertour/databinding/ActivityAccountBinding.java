/*
 * Abstract binding for the activity_account layout: it holds final references to the screen's
 * views, one bindable CognitoAuth variable, and static factories that either inflate the layout or
 * attach to an existing view through ViewDataBinding. The inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads that
 * take one. The concrete subclass ActivityAccountBindingImpl supplies the views to the constructor
 * and implements setCognitoAuth, which drives the logged-in and logged-out visibility and the
 * username greeting.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.auth.CognitoAuth;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView buttonDeleteAccount;

  @NonNull
  public final MaterialCardView buttonFavoritePlayer;

  @NonNull
  public final MaterialCardView buttonFcmToken;

  @NonNull
  public final MaterialCardView buttonLogout;

  @NonNull
  public final MaterialCardView buttonNotifications;

  @NonNull
  public final MaterialCardView buttonPrivacyPolicy;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  /**
   * Shown when the user is logged in and hidden otherwise; ActivityAccountBindingImpl always gives
   * it the opposite visibility of loggedOutContainer.
   */
  @NonNull
  public final LinearLayoutCompat loggedInContainer;

  @NonNull
  public final LinearLayoutCompat loggedOutContainer;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayoutCompat mainContainer;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final LinearLayout standardBottomSheet;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Receives the "Hi " greeting text built from CognitoAuth's username during executeBindings.
   */
  @NonNull
  public final AppCompatTextView username;

  /**
   * Written only by the subclass setter and null until setCognitoAuth is called; the first binding
   * pass with it still null shows the logged-out state.
   */
  @Bindable
  protected CognitoAuth mCognitoAuth;

  /**
   * Takes the views already resolved by the subclass from its binding slot array; the subclass
   * passes 0 for _localFieldCount because it tracks no observable fields.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView buttonDeleteAccount, MaterialCardView buttonFavoritePlayer,
      MaterialCardView buttonFcmToken, MaterialCardView buttonLogout,
      MaterialCardView buttonNotifications, MaterialCardView buttonPrivacyPolicy,
      BottomSheetDragHandleView dragHandle, LinearLayoutCompat loggedInContainer,
      LinearLayoutCompat loggedOutContainer, MaterialButton loginButton, AppCompatImageView logo,
      LinearLayoutCompat mainContainer, MaterialButton registerButton,
      LinearLayout standardBottomSheet, MaterialToolbar toolbar, AppCompatImageButton toolbarBack,
      AppCompatTextView toolbarTitle, AppCompatTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDeleteAccount = buttonDeleteAccount;
    this.buttonFavoritePlayer = buttonFavoritePlayer;
    this.buttonFcmToken = buttonFcmToken;
    this.buttonLogout = buttonLogout;
    this.buttonNotifications = buttonNotifications;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.dragHandle = dragHandle;
    this.loggedInContainer = loggedInContainer;
    this.loggedOutContainer = loggedOutContainer;
    this.loginButton = loginButton;
    this.logo = logo;
    this.mainContainer = mainContainer;
    this.registerButton = registerButton;
    this.standardBottomSheet = standardBottomSheet;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.username = username;
  }

  /**
   * The implementation stores the value, marks it dirty, notifies BR.cognitoAuth listeners and
   * schedules a rebind, so the views change on the next binding pass rather than at once.
   */
  public abstract void setCognitoAuth(@Nullable CognitoAuth cognitoAuth);

  @Nullable
  public CognitoAuth getCognitoAuth() {
    return mCognitoAuth;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing the parent lets the root take layout params from it even when attachToParent is
    // false.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, parent, attachToParent, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view tree already inflated from activity_account instead of inflating a new one;
    // the cast expects the result to be this binding type.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
