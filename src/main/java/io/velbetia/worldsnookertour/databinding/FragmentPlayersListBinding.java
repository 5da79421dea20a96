/*
 * Holds the typed views of the players list screen. inflate inflates the layout and passes it to
 * bind. bind finds six required children: the error container, recycler, search view,
 * swipe-refresh layout, menu button and title. If any of them is missing, bind throws a
 * NullPointerException naming the resource of the first missing id, checked in that order.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class FragmentPlayersListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageButton toolbarButtonMenu;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private, so only bind creates instances, and only after all six lookups have succeeded.
   */
  private FragmentPlayersListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorFragment, @NonNull RecyclerView recycler,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatImageButton toolbarButtonMenu, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.errorFragment = errorFragment;
    this.recycler = recycler;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
    this.toolbarButtonMenu = toolbarButtonMenu;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached with its XML layout
    // parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root only when asked. attachToParent set to true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_players_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayersListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id always holds the id of
    // the lookup that broke out.
    missingId: {
      id = R.id.error_fragment;
      FrameLayout errorFragment = ViewBindings.findChildViewById(rootView, id);
      if (errorFragment == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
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

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException.
      return new FragmentPlayersListBinding((FrameLayout) rootView, errorFragment, recycler,
          searchView, swipeRefresh, toolbarButtonMenu, toolbarTitle);
    }
    // Builds the message from the resource name of the id that was last assigned, which is the
    // first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
