/*
 * Declares view references and two bindable player values for the match-events layout, plus static
 * factories that inflate or bind that layout. The constructor receives each view already located
 * and stores it in a public final field, so callers reach views without lookups. The player
 * setters are abstract: a subclass stores the value in mHomePlayer or mAwayPlayer and refreshes
 * the views, while the getters here just return those fields. Each factory without a component
 * argument forwards to its deprecated twin, passing the default component from DataBindingUtil.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer;

/**
 * The constructor is protected, so instances come from the factories below or a subclass.
 */
public abstract class LayoutMatchEventsBinding extends ViewDataBinding {

    /**
     * View fields are final and set once; each refers to a view inside this binding's root.
     */
    @NonNull
    public final MaterialCardView animationCard;
    
    @NonNull
    public final ConstraintLayout animationConstraint;
    
    @NonNull
    public final LottieAnimationView animationLarge;
    
    @NonNull
    public final LottieAnimationView animationLottie;
    
    @NonNull
    public final LottieAnimationView animationWaiting;
    
    @NonNull
    public final AppCompatTextView awayCurrentBreak;
    
    @NonNull
    public final MaterialCardView awayCurrentBreakContainer;
    
    @NonNull
    public final AppCompatTextView awayFrames;
    
    @NonNull
    public final AppCompatTextView awayPoints;
    
    @NonNull
    public final AppCompatTextView frameCurrent;
    
    @NonNull
    public final AppCompatTextView frameTime;
    
    @NonNull
    public final AppCompatTextView frameTotal;
    
    @NonNull
    public final AppCompatTextView homeCurrentBreak;
    
    @NonNull
    public final MaterialCardView homeCurrentBreakContainer;
    
    @NonNull
    public final AppCompatTextView homeFrames;
    
    @NonNull
    public final AppCompatTextView homePoints;
    
    /**
     * middle is typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View middle;
    
    @NonNull
    public final ImageView ottBlackLabel;
    
    @NonNull
    public final ImageView ottBlueLabel;
    
    @NonNull
    public final ImageView ottBrownLabel;
    
    @NonNull
    public final ImageView ottGreenLabel;
    
    @NonNull
    public final ImageView ottPinkLabel;
    
    @NonNull
    public final MaterialCardView ottPlayingContainer;
    
    @NonNull
    public final AppCompatTextView ottPoints;
    
    /**
     * ottPotsRecycler is the only list here; this class never sets its adapter.
     */
    @NonNull
    public final RecyclerView ottPotsRecycler;
    
    @NonNull
    public final ImageView ottRedBall;
    
    @NonNull
    public final AppCompatTextView ottRedLabel;
    
    @NonNull
    public final AppCompatTextView ottTitle;
    
    @NonNull
    public final ImageView ottYellowLabel;
    
    @NonNull
    public final MaterialCardView playerAwayCard;
    
    @NonNull
    public final MaterialCardView playerHomeCard;
    
    @NonNull
    public final ShapeableImageView playerImage1;
    
    @NonNull
    public final ShapeableImageView playerImage2;
    
    /**
     * Protected so the subclass setter can write it; may be null, and the getter returns it as is.
     */
    @Bindable
    protected MatchPlayer mHomePlayer;
    @Bindable
    protected MatchPlayer mAwayPlayer;

    /**
     * _localFieldCount is the number of observed fields, handed straight to ViewDataBinding; the
     * view arguments must arrive in exactly this order or fields point at the wrong views.
     */
    protected LayoutMatchEventsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView animationCard, ConstraintLayout animationConstraint, LottieAnimationView animationLarge
        , LottieAnimationView animationLottie, LottieAnimationView animationWaiting, AppCompatTextView awayCurrentBreak
        , MaterialCardView awayCurrentBreakContainer, AppCompatTextView awayFrames, AppCompatTextView awayPoints
        , AppCompatTextView frameCurrent, AppCompatTextView frameTime, AppCompatTextView frameTotal
        , AppCompatTextView homeCurrentBreak, MaterialCardView homeCurrentBreakContainer, AppCompatTextView homeFrames
        , AppCompatTextView homePoints, View middle, ImageView ottBlackLabel
        , ImageView ottBlueLabel, ImageView ottBrownLabel, ImageView ottGreenLabel
        , ImageView ottPinkLabel, MaterialCardView ottPlayingContainer, AppCompatTextView ottPoints
        , RecyclerView ottPotsRecycler, ImageView ottRedBall, AppCompatTextView ottRedLabel
        , AppCompatTextView ottTitle, ImageView ottYellowLabel, MaterialCardView playerAwayCard
        , MaterialCardView playerHomeCard, ShapeableImageView playerImage1, ShapeableImageView playerImage2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationCard = animationCard;
        this.animationConstraint = animationConstraint;
        this.animationLarge = animationLarge;
        this.animationLottie = animationLottie;
        this.animationWaiting = animationWaiting;
        this.awayCurrentBreak = awayCurrentBreak;
        this.awayCurrentBreakContainer = awayCurrentBreakContainer;
        this.awayFrames = awayFrames;
        this.awayPoints = awayPoints;
        this.frameCurrent = frameCurrent;
        this.frameTime = frameTime;
        this.frameTotal = frameTotal;
        this.homeCurrentBreak = homeCurrentBreak;
        this.homeCurrentBreakContainer = homeCurrentBreakContainer;
        this.homeFrames = homeFrames;
        this.homePoints = homePoints;
        this.middle = middle;
        this.ottBlackLabel = ottBlackLabel;
        this.ottBlueLabel = ottBlueLabel;
        this.ottBrownLabel = ottBrownLabel;
        this.ottGreenLabel = ottGreenLabel;
        this.ottPinkLabel = ottPinkLabel;
        this.ottPlayingContainer = ottPlayingContainer;
        this.ottPoints = ottPoints;
        this.ottPotsRecycler = ottPotsRecycler;
        this.ottRedBall = ottRedBall;
        this.ottRedLabel = ottRedLabel;
        this.ottTitle = ottTitle;
        this.ottYellowLabel = ottYellowLabel;
        this.playerAwayCard = playerAwayCard;
        this.playerHomeCard = playerHomeCard;
        this.playerImage1 = playerImage1;
        this.playerImage2 = playerImage2;
    }

    /**
     * Abstract so the subclass can mark the home-player views for rebinding when the value
     * changes; null is accepted.
     */
    public abstract void setHomePlayer(@Nullable MatchPlayer HomePlayer);

    /**
     * Returns the value last stored by the setter, or null before any is set.
     */
    @Nullable
    public MatchPlayer getHomePlayer() {
        return mHomePlayer;
    }

    /**
     * Same contract as setHomePlayer, for the away side.
     */
    public abstract void setAwayPlayer(@Nullable MatchPlayer AwayPlayer);

    @Nullable
    public MatchPlayer getAwayPlayer() {
        return mAwayPlayer;
    }

    /**
     * Inflates layout_match_events with the default component; when attachToRoot is true the views
     * are added to root.
     */
    @NonNull
    public static LayoutMatchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal creates the binding class registered for R.layout.layout_match_events; the
     * cast relies on that class extending this one.
     */
    @NonNull
    @Deprecated
    public static LayoutMatchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutMatchEventsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_match_events, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
     */
    @NonNull
    public static LayoutMatchEventsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMatchEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LayoutMatchEventsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_match_events, null, false, component);
    }

    /**
     * Returns the binding for a view already inflated from this layout, using the default
     * component.
     */
    @NonNull
    public static LayoutMatchEventsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Forwards the layout id with the given component so the binding matching this layout is
     * created for the view.
     */
    @NonNull
    @Deprecated
    public static LayoutMatchEventsBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutMatchEventsBinding) bind(component, view, R.layout.layout_match_events);
    }

}
