/*
 * Declares the binding surface for the item_match_next layout: public fields for its buttons,
 * cards, image views and score and status text views, plus one nullable MatchData variable. A
 * subclass must implement setMatch, while getMatch just returns the stored field. Instances come
 * from the static inflate overloads, which inflate R.layout.item_match_next, or from bind on a
 * view that is already inflated. Overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones.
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
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData;

/**
 * A {@link ViewDataBinding}-derived class that handles the data binding for layout item_match_next.xml
 */

public abstract class ItemMatchNextBinding extends ViewDataBinding {
    /**
     * Every view field is final and non-null, and is set once by the constructor from the views a
     * subclass passes in.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonMatchCentre;
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonTickets;
    @NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView frameTotal;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView framesAway;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView framesHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView matchStatus;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView playerImage1;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView playerImage2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pointsAway;
    @NonNull
    public final com.google.android.material.card.MaterialCardView pointsContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pointsHome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView status;

    protected ItemMatchNextBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton buttonMatchCentre, com.google.android.material.button.MaterialButton buttonTickets, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatTextView frameTotal, androidx.appcompat.widget.AppCompatTextView framesAway, androidx.appcompat.widget.AppCompatTextView framesHome, androidx.appcompat.widget.AppCompatTextView matchStatus, com.google.android.material.imageview.ShapeableImageView playerImage1, com.google.android.material.imageview.ShapeableImageView playerImage2, androidx.appcompat.widget.AppCompatTextView pointsAway, com.google.android.material.card.MaterialCardView pointsContainer, androidx.appcompat.widget.AppCompatTextView pointsHome, androidx.appcompat.widget.AppCompatTextView status) {
        // The local field count is passed straight to the base class, and the views are stored as
        // given, with no checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMatchCentre = buttonMatchCentre;
        this.buttonTickets = buttonTickets;
        this.card = card;
        this.frameTotal = frameTotal;
        this.framesAway = framesAway;
        this.framesHome = framesHome;
        this.matchStatus = matchStatus;
        this.playerImage1 = playerImage1;
        this.playerImage2 = playerImage2;
        this.pointsAway = pointsAway;
        this.pointsContainer = pointsContainer;
        this.pointsHome = pointsHome;
        this.status = status;
    }

    /**
     * setMatch is abstract, and getMatch only reads mMatch, so reading the match never triggers a
     * rebind.
     */
    public abstract void setMatch(@Nullable MatchData match);

    @Nullable
    public MatchData getMatch() {
        return mMatch;
    }

    @Bindable
    @Nullable
    protected MatchData mMatch;

    @NonNull
    public static ItemMatchNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result of inflateInternal is cast to this type for R.layout.item_match_next.
        return (ItemMatchNextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_next, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMatchNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no container layout
        // params.
        return (ItemMatchNextBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_match_next, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMatchNextBinding bind(@NonNull View view) {
        // Wraps an existing item_match_next view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMatchNextBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (ItemMatchNextBinding)bind(bindingComponent, view, R.layout.item_match_next);
    }
}
