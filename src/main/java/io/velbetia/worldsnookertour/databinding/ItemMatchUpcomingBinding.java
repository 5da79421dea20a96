/*
 * Defines the binding type for the item_match_upcoming layout: four views that have IDs, held as
 * public final fields, and a bindable match. The inflate and bind helpers use
 * R.layout.item_match_upcoming and cast the result to this type. setMatch is abstract and left to
 * a concrete subclass, which has to store the match and schedule the refresh.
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
public abstract class ItemMatchUpcomingBinding extends ViewDataBinding {
    /**
     * Takes the two buttons and two player images that have already been located and passes the
     * local field count to ViewDataBinding.
     */
    protected ItemMatchUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonMatchCentre
        , com.google.android.material.button.MaterialButton buttonTickets
        , com.google.android.material.imageview.ShapeableImageView playerImage1
        , com.google.android.material.imageview.ShapeableImageView playerImage2
    ) {
        // Must run first, because the superclass constructor precedes field assignment in Java.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMatchCentre = buttonMatchCentre;
        this.buttonTickets = buttonTickets;
        this.playerImage1 = playerImage1;
        this.playerImage2 = playerImage2;
    }
    public final com.google.android.material.button.MaterialButton buttonMatchCentre;
    public final com.google.android.material.button.MaterialButton buttonTickets;
    public final com.google.android.material.imageview.ShapeableImageView playerImage1;
    public final com.google.android.material.imageview.ShapeableImageView playerImage2;
    /**
     * Set only through a subclass's setMatch; getMatch returns null before then.
     */
    @Bindable
    protected io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData mMatch;
    public abstract void setMatch(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData Match);
    @Nullable
    public io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData getMatch() {
        return mMatch;
    }
    @NonNull
    public static ItemMatchUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return (ItemMatchUpcomingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_upcoming, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMatchUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller adds the returned root view itself.
        return (ItemMatchUpcomingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_upcoming, null, false, component);
    }
    public static ItemMatchUpcomingBinding bind(@NonNull View view) {
        // Binds an existing view inflated from item_match_upcoming, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMatchUpcomingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for R.layout.item_match_upcoming to this type.
        return (ItemMatchUpcomingBinding)bind(component, view, R.layout.item_match_upcoming);
    }
}
