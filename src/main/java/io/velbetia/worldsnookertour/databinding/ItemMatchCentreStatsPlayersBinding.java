/*
 * Declares the binding surface for the item_match_centre_stats_players layout: two public player
 * image views, home and away MatchPlayer fields with getters, and abstract setters that a subclass
 * must implement. Instances come from inflate, which inflates
 * R.layout.item_match_centre_stats_players, or from bind, which wraps a view that is already
 * inflated. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one explicitly.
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

import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer;

/**
 * A {@link ViewDataBinding}-derived class that handles the data binding for layout item_match_centre_stats_players.xml
 */

public abstract class ItemMatchCentreStatsPlayersBinding extends ViewDataBinding {
    /**
     * Both image fields are final and are set once, from the views a subclass passes to the
     * constructor.
     */
    @NonNull
    public final ShapeableImageView playerImage1;
    @NonNull
    public final ShapeableImageView playerImage2;

    protected ItemMatchCentreStatsPlayersBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView playerImage1, ShapeableImageView playerImage2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerImage1 = playerImage1;
        this.playerImage2 = playerImage2;
    }

    /**
     * Setters are abstract, while the getters below just return the stored fields and do not
     * trigger any rebind.
     */
    public abstract void setAwayPlayer(@Nullable MatchPlayer awayPlayer);

    @Nullable
    public MatchPlayer getHomePlayer() {
        return mHomePlayer;
    }

    public abstract void setHomePlayer(@Nullable MatchPlayer homePlayer);

    @Nullable
    public MatchPlayer getAwayPlayer() {
        return mAwayPlayer;
    }

    @Bindable
    @Nullable
    protected MatchPlayer mHomePlayer;
    @Bindable
    @Nullable
    protected MatchPlayer mAwayPlayer;

    @NonNull
    public static ItemMatchCentreStatsPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the layout is inflated the same way as through the
        // explicit-component overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchCentreStatsPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemMatchCentreStatsPlayersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_centre_stats_players, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMatchCentreStatsPlayersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchCentreStatsPlayersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The root is inflated with no parent and without attaching, so it gets no layout params
        // from a container.
        return (ItemMatchCentreStatsPlayersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_centre_stats_players, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMatchCentreStatsPlayersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchCentreStatsPlayersBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view inflated from R.layout.item_match_centre_stats_players and casts the result
        // to this type.
        return (ItemMatchCentreStatsPlayersBinding)bind(bindingComponent, view, R.layout.item_match_centre_stats_players);
    }
}
