/*
 * Defines the binding type for the item_match_past layout: five views that have IDs, held as
 * public final fields, and a bindable match. Every inflate and bind helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_match_past and casts the result to
 * this type. ItemMatchPastBindingImpl supplies setMatch, which stores the match and schedules the
 * rebind.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

/**
 * Abstract Binding
 */
public abstract class ItemMatchPastBinding extends ViewDataBinding {
    /**
     * Receives views that have already been located and exposes them as public final fields; the
     * local field count is passed unchanged to ViewDataBinding.
     */
    protected ItemMatchPastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonMatchCentre
        , com.google.android.material.card.MaterialCardView playerAwayCard
        , com.google.android.material.card.MaterialCardView playerHomeCard
        , com.google.android.material.imageview.ShapeableImageView playerImage1
        , com.google.android.material.imageview.ShapeableImageView playerImage2
    ) {
        // The superclass must be set up first, because Java runs it before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMatchCentre = buttonMatchCentre;
        this.playerAwayCard = playerAwayCard;
        this.playerHomeCard = playerHomeCard;
        this.playerImage1 = playerImage1;
        this.playerImage2 = playerImage2;
    }
    public final com.google.android.material.button.MaterialButton buttonMatchCentre;
    public final com.google.android.material.card.MaterialCardView playerAwayCard;
    public final com.google.android.material.card.MaterialCardView playerHomeCard;
    public final com.google.android.material.imageview.ShapeableImageView playerImage1;
    public final com.google.android.material.imageview.ShapeableImageView playerImage2;
    /**
     * Written only through setMatch in the subclass; getMatch returns null until a match is set.
     */
    @Bindable
    protected io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData mMatch;
    public abstract void setMatch(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData Match);
    @Nullable
    public io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData getMatch() {
        return mMatch;
    }
    @NonNull
    public static ItemMatchPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout parameters, as in LayoutInflater.
        return (ItemMatchPastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_past, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMatchPastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchPastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the root view.
        return (ItemMatchPastBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_past, null, false, component);
    }
    public static ItemMatchPastBinding bind(@NonNull View view) {
        // Wraps a view inflated from item_match_past, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMatchPastBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for R.layout.item_match_past to this type.
        return (ItemMatchPastBinding)bind(component, view, R.layout.item_match_past);
    }
}
