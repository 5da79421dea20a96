/*
 * Declares the data-binding class for R.layout.activity_match_centre. Besides typed view fields,
 * it carries a bindable TournamentData variable, written through the abstract setTournament and
 * read back through getTournament. Finding the views and choosing the concrete class are left to
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind; the static methods here only decide
 * which component to pass. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;

public abstract class ActivityMatchCentreBinding extends ViewDataBinding {
  /**
   * bottomSheet, matchCountdown, matchDetails and matchEvents are binding objects for nested
   * layouts, not views. The views inside them are reached through their own fields.
   */
  @NonNull
  public final BottomSheetMatchCentreBinding bottomSheet;

  @NonNull
  public final AppCompatImageButton buttonClose;

  @NonNull
  public final AppCompatImageView competitionLogo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final RecyclerView framesRecycler;

  @NonNull
  public final LinearLayoutCompat mainContainer;

  @NonNull
  public final LinearLayout matchContainer;

  @NonNull
  public final LayoutMatchCountdownBinding matchCountdown;

  @NonNull
  public final LayoutMatchDetailsBinding matchDetails;

  @NonNull
  public final LayoutMatchEventsBinding matchEvents;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatImageButton toolbarOrientation;

  @Bindable
  protected TournamentData mTournament;

  /**
   * Protected, so instances come only from a subclass. _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding; the view arguments are stored as given, with
   * no null checks here.
   */
  protected ActivityMatchCentreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetMatchCentreBinding bottomSheet,
      AppCompatImageButton buttonClose, AppCompatImageView competitionLogo,
      CoordinatorLayout coordinatorLayout, FrameLayout errorFragment,
      RecyclerView framesRecycler, LinearLayoutCompat mainContainer,
      LinearLayout matchContainer, LayoutMatchCountdownBinding matchCountdown,
      LayoutMatchDetailsBinding matchDetails, LayoutMatchEventsBinding matchEvents,
      SwipeRefreshLayout swipeRefresh, Toolbar toolbar, AppCompatImageButton toolbarBack,
      AppCompatImageButton toolbarOrientation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.buttonClose = buttonClose;
    this.competitionLogo = competitionLogo;
    this.coordinatorLayout = coordinatorLayout;
    this.errorFragment = errorFragment;
    this.framesRecycler = framesRecycler;
    this.mainContainer = mainContainer;
    this.matchContainer = matchContainer;
    this.matchCountdown = matchCountdown;
    this.matchDetails = matchDetails;
    this.matchEvents = matchEvents;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarOrientation = toolbarOrientation;
  }

  /**
   * getTournament reads mTournament directly, so a value set here is seen there only if the
   * implementation stores it in that field.
   */
  public abstract void setTournament(@Nullable TournamentData tournament);

  @Nullable
  public TournamentData getTournament() {
    // Returns null before any tournament has been set.
    return mTournament;
  }

  @NonNull
  public static ActivityMatchCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for its id.
    // attachToRoot is passed through to it, unlike the view-binding classes, which attach by
    // addView.
    return ViewDataBinding.<ActivityMatchCentreBinding>inflateInternal(inflater, R.layout.activity_match_centre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchCentreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the inflated tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the result is detached and its root gets no parent-derived
    // layout params.
    return ViewDataBinding.<ActivityMatchCentreBinding>inflateInternal(inflater, R.layout.activity_match_centre, null, false, component);
  }

  @NonNull
  public static ActivityMatchCentreBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMatchCentreBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the given layout id. The cast succeeds only
    // when that binding is a subclass of this class, so view must come from activity_match_centre.
    return (ActivityMatchCentreBinding)bind(component, view, R.layout.activity_match_centre);
  }
}
