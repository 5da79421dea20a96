/*
 * Declares the typed view references and the tournament variable for the matches screen, and
 * offers static factories that inflate or bind the activity_matches layout; a concrete subclass
 * supplies setTournament and the rebinding logic.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData;

public abstract class ActivityMatchesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonViewDraw;

  @NonNull
  public final AppCompatImageView competitionLogo;

  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  /**
   * Backing field for the tournament variable. Subclasses write it in setTournament, and
   * getTournament returns this same reference.
   */
  @Bindable
  protected TournamentData mTournament;

  /**
   * The subclass passes in each view from its mapped bindings array. Each view is stored once in a
   * final field that is never reassigned.
   */
  protected ActivityMatchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton buttonViewDraw, AppCompatImageView competitionLogo,
      FrameLayout errorFragment, RecyclerView recycler, SwipeRefreshLayout swipeRefresh,
      Toolbar toolbar, AppCompatImageButton toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonViewDraw = buttonViewDraw;
    this.competitionLogo = competitionLogo;
    this.errorFragment = errorFragment;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setTournament(@Nullable TournamentData tournament);

  @Nullable
  public TournamentData getTournament() {
    return mTournament;
  }

  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the variants that take a component explicitly are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ActivityMatchesBinding>inflateInternal(inflater, R.layout.activity_matches, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityMatchesBinding>inflateInternal(inflater, R.layout.activity_matches, null, false, component);
  }

  @NonNull
  public static ActivityMatchesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMatchesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from activity_matches; the cast relies on the
    // layout id passed here.
    return (ActivityMatchesBinding)bind(component, view, R.layout.activity_matches);
  }
}
