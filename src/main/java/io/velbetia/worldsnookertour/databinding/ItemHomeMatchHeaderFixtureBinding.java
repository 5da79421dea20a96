/*
 * Declares the abstract binding for the header's fixture card. It holds the card's twelve views
 * and two bindable variables, match and tournament, whose setters are left abstract. The inflate
 * overloads inflate the item_home_match_header_fixture layout, and the bind overloads attach to a
 * view that already exists. The overloads without a component pass the default component from
 * DataBindingUtil.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;

public abstract class ItemHomeMatchHeaderFixtureBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout buttonMatchCentre;
    @NonNull
    public final AppCompatTextView buttonText;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatTextView date;
    @NonNull
    public final AppCompatTextView location;
    @NonNull
    public final ShapeableImageView playerImage1;
    @NonNull
    public final ShapeableImageView playerImage1Live;
    @NonNull
    public final ShapeableImageView playerImage2;
    @NonNull
    public final ShapeableImageView playerImage2Live;
    @NonNull
    public final AppCompatTextView round;
    @NonNull
    public final AppCompatTextView status;
    @NonNull
    public final AppCompatTextView time;
    /**
     * Bindable variables read back by getMatch and getTournament; either may be null, and the
     * getters return it as is.
     */
    @Bindable
    protected MatchData mMatch;
    @Bindable
    protected TournamentData mTournament;
    protected ItemHomeMatchHeaderFixtureBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout buttonMatchCentre, AppCompatTextView buttonText,
        MaterialCardView card, AppCompatTextView date, AppCompatTextView location,
        ShapeableImageView playerImage1, ShapeableImageView playerImage1Live,
        ShapeableImageView playerImage2, ShapeableImageView playerImage2Live,
        AppCompatTextView round, AppCompatTextView status, AppCompatTextView time) {
        // _localFieldCount tells the superclass how many observed fields to track; each view
        // argument is stored unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonMatchCentre = buttonMatchCentre;
        this.buttonText = buttonText;
        this.card = card;
        this.date = date;
        this.location = location;
        this.playerImage1 = playerImage1;
        this.playerImage1Live = playerImage1Live;
        this.playerImage2 = playerImage2;
        this.playerImage2Live = playerImage2Live;
        this.round = round;
        this.status = status;
        this.time = time;
    }

    @Nullable
    public MatchData getMatch() {
        return mMatch;
    }

    /**
     * Abstract, so a concrete subclass decides how a new match reaches the views;
     * ItemHomeMatchHeaderBindingImpl holds one of these as its nested fixture binding.
     */
    public abstract void setMatch(@Nullable MatchData match);

    @Nullable
    public TournamentData getTournament() {
        return mTournament;
    }

    public abstract void setTournament(@Nullable TournamentData tournament);

    @NonNull
    public static ItemHomeMatchHeaderFixtureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is false, root only supplies layout
        // parameters and the caller must add the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeMatchHeaderFixtureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated overload that lets the caller choose the binding component.
        return ViewDataBinding.<ItemHomeMatchHeaderFixtureBinding>inflateInternal(inflater, R.layout.item_home_match_header_fixture, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeMatchHeaderFixtureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is inflated detached and without parent layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeMatchHeaderFixtureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemHomeMatchHeaderFixtureBinding>inflateInternal(inflater, R.layout.item_home_match_header_fixture, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static ItemHomeMatchHeaderFixtureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeMatchHeaderFixtureBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Passes this layout's id so the superclass builds the binding for this layout; the result
        // is cast to this abstract type.
        return (ItemHomeMatchHeaderFixtureBinding)bind(component, view, R.layout.item_home_match_header_fixture);
    }
}
