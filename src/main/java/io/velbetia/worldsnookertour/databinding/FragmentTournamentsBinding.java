/*
 * Wraps the tournaments layout and exposes seven of its views as typed fields. Both inflate
 * overloads end in bind, which resolves date_recycler, error_fragment, season_spinner,
 * spinner_arrow, swipe_refresh, toolbar_button_menu and tournament_recycler in that order. bind
 * builds the holder only when all seven resolve and otherwise throws naming the first that did
 * not. The class holds views only and keeps no other state.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the tournaments calendar: toolbar with the season picker, the month strip, the tournament list and the connection error overlay.
 */
public final class FragmentTournamentsBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares its type with tournamentRecycler; the two are told apart only by their ids,
   * date_recycler and tournament_recycler.
   */
  @NonNull
  public final RecyclerView dateRecycler;

  /**
   * Final and non-null like every view field here, since the constructor runs only after all seven
   * lookups succeed.
   */
  @NonNull
  public final FrameLayout errorFragment;

  /**
   * The AppCompat spinner class is required; a plain Spinner under this id fails the cast in bind.
   */
  @NonNull
  public final AppCompatSpinner seasonSpinner;

  @NonNull
  public final AppCompatImageView spinnerArrow;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageButton toolbarButtonMenu;

  @NonNull
  public final RecyclerView tournamentRecycler;

  /**
   * Arguments follow the same order as the lookups in bind.
   */
  private FragmentTournamentsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView dateRecycler, @NonNull FrameLayout errorFragment, @NonNull AppCompatSpinner seasonSpinner, @NonNull AppCompatImageView spinnerArrow, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppCompatImageButton toolbarButtonMenu, @NonNull RecyclerView tournamentRecycler) {
    this.rootView = rootView;
    this.dateRecycler = dateRecycler;
    this.errorFragment = errorFragment;
    this.seasonSpinner = seasonSpinner;
    this.spinnerArrow = spinnerArrow;
    this.swipeRefresh = swipeRefresh;
    this.toolbarButtonMenu = toolbarButtonMenu;
    this.tournamentRecycler = tournamentRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. The view is attached below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tournaments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    missingId: {
      // The first of seven lookups. If swipe_refresh and tournament_recycler are both missing, the
      // first four succeed and the exception names swipe_refresh.
      id = R.id.date_recycler;
      RecyclerView dateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dateRecycler == null) {
        break missingId;
      }

      id = R.id.error_fragment;
      FrameLayout errorFragment = ViewBindings.findChildViewById(rootView, id);
      if (errorFragment == null) {
        break missingId;
      }

      id = R.id.season_spinner;
      // The generic return is checked at this assignment, so a view of the wrong class throws
      // ClassCastException instead of the missing-view error.
      AppCompatSpinner seasonSpinner = ViewBindings.findChildViewById(rootView, id);
      if (seasonSpinner == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      AppCompatImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_button_menu;
      AppCompatImageButton toolbarButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonMenu == null) {
        break missingId;
      }

      id = R.id.tournament_recycler;
      RecyclerView tournamentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tournamentRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new FragmentTournamentsBinding((FrameLayout) rootView, dateRecycler, errorFragment, seasonSpinner, spinnerArrow, swipeRefresh, toolbarButtonMenu, tournamentRecycler);
    }
    // getResourceName renders the failing id as its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
