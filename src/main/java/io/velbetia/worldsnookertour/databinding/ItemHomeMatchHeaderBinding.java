/*
 * Data-binding base for the home match header row. It exposes the card, the competition logo, the
 * nested match-details binding, the list and the tournament container, and holds the bindable
 * tournament attributes. Every inflate and bind overload reaches layout item_home_match_header
 * through ViewDataBinding. Overloads without a component argument pass DataBindingUtil's default
 * component. Subclasses supply setTournamentAttributes, and the getter reads the protected field.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes;

/**
 * Base for the home match header binding: the tournament row, the live match (the included
 * layout_match_details) and the list of further matches, with the bindable tournament attributes.
 */
public abstract class ItemHomeMatchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView competitionLogo;

  /**
   * A binding of its own for the nested match-details layout, so the views of that layout are
   * reached through it rather than through this class.
   */
  @NonNull
  public final LayoutMatchDetailsBinding matchDetails;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout tournamentContainer;

  /**
   * Null until assigned, so getTournamentAttributes returns null before any tournament has been
   * bound.
   */
  @Bindable
  protected TournamentAttributes mTournamentAttributes;

  /**
   * The binding component, root view and local field count go unchanged to ViewDataBinding; the
   * view references are stored as given.
   */
  protected ItemHomeMatchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatImageView competitionLogo, LayoutMatchDetailsBinding matchDetails,
      RecyclerView recycler, RelativeLayout tournamentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.competitionLogo = competitionLogo;
    this.matchDetails = matchDetails;
    this.recycler = recycler;
    this.tournamentContainer = tournamentContainer;
  }

  public abstract void setTournamentAttributes(@Nullable TournamentAttributes tournamentAttributes);

  @Nullable
  public TournamentAttributes getTournamentAttributes() {
    return mTournamentAttributes;
  }

  /**
   * Uses the default component. With a non-null root and attachToRoot false, the row still takes
   * layout params from that root.
   */
  @NonNull
  public static ItemHomeMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_home_match_header and returns the binding created for it. The
    // type argument fixes the return type.
    return ViewDataBinding.<ItemHomeMatchHeaderBinding>inflateInternal(inflater, R.layout.item_home_match_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMatchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMatchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without layout params from any container and is
    // not attached.
    return ViewDataBinding.<ItemHomeMatchHeaderBinding>inflateInternal(inflater, R.layout.item_home_match_header, null, false, component);
  }

  @NonNull
  public static ItemHomeMatchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMatchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_match_header, which is the layout id
    // passed to bind.
    return (ItemHomeMatchHeaderBinding)bind(component, view, R.layout.item_home_match_header);
  }
}
