/*
 * Declares the data-binding holder for the player-bio layout: eight typed views plus a bindable
 * PlayerData variable whose setter is left to a subclass. The static inflate and bind overloads
 * resolve the layout through ViewDataBinding, using DataBindingUtil's default component unless one
 * is passed explicitly. The protected constructor receives the views already resolved and stores
 * them.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract; a concrete subclass supplies setPlayer and the binding pass.
 */
public abstract class FragmentPlayerBioBinding extends ViewDataBinding {
  /**
   * Like the other seven view fields, it is final and set once in the constructor, so it refers to
   * one view for the binding's lifetime.
   */
  @NonNull
  public final WebView bioWebView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatTextView careerHighlightsHeader;

  @NonNull
  public final GridLayout detailsGrid;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressContainer;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Holds the last player given to setPlayer and is read back by getPlayer; it is null until a
   * player is set.
   */
  @Bindable
  protected PlayerData mPlayer;

  /**
   * The local field count goes straight to ViewDataBinding; the view arguments are stored in
   * declaration order.
   */
  protected FragmentPlayerBioBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView bioWebView, MaterialCardView card, AppCompatTextView careerHighlightsHeader, GridLayout detailsGrid, NestedScrollView nestedScrollView, ProgressBar progressBar, RelativeLayout progressContainer, TableLayout tableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bioWebView = bioWebView;
    this.card = card;
    this.careerHighlightsHeader = careerHighlightsHeader;
    this.detailsGrid = detailsGrid;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.tableLayout = tableLayout;
  }

  /**
   * Implementations are expected to store the player and schedule a rebind, as the annotated field
   * suggests.
   */
  public abstract void setPlayer(@Nullable PlayerData player);

  @Nullable
  public PlayerData getPlayer() {
    // Returns the stored value without copying; null when no player has been set.
    return mPlayer;
  }

  @NonNull
  public static FragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the bio layout and returns its binding cast to this type. With
    // attachToRoot true the view is added to root.
    return ViewDataBinding.<FragmentPlayerBioBinding>inflateInternal(inflater, R.layout.fragment_player_bio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attach false: the root has no layout params from a parent.
    return ViewDataBinding.<FragmentPlayerBioBinding>inflateInternal(inflater, R.layout.fragment_player_bio, null, false, component);
  }

  @NonNull
  public static FragmentPlayerBioBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerBioBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this layout id, narrowed to this type by the
    // cast.
    return (FragmentPlayerBioBinding)bind(component, view, R.layout.fragment_player_bio);
  }
}
