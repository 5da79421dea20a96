/*
 * Binds the fragment_home layout, whose FrameLayout root contains an error container, a
 * RecyclerView, a SwipeRefreshLayout and two toolbar image buttons. bind resolves the five
 * children by ID in a fixed order and builds the binding only when every one is found, so callers
 * can use each field without null checks. The first absent view aborts the labeled block and is
 * reported by resource name in a NullPointerException.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by the error_fragment ID inside the root, a different object from rootView
   * even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppCompatImageButton toolbarButtonAccount;

  @NonNull
  public final AppCompatImageButton toolbarButtonMenu;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout errorFragment,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull AppCompatImageButton toolbarButtonAccount,
      @NonNull AppCompatImageButton toolbarButtonMenu) {
    this.rootView = rootView;
    this.errorFragment = errorFragment;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbarButtonAccount = toolbarButtonAccount;
    this.toolbarButtonMenu = toolbarButtonMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the result is always the layout root; attaching, when
    // requested, is a separate addView call.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is error_fragment, recycler, swipe_refresh, toolbar_button_account,
    // toolbar_button_menu. id is assigned before each search, so if the recycler is found but
    // swipe_refresh is not, the thrown message names swipe_refresh and the toolbar buttons are
    // never looked up.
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_button_account;
      AppCompatImageButton toolbarButtonAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_button_menu;
      AppCompatImageButton toolbarButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonMenu == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null; the root cast here throws
      // ClassCastException if the view passed to bind is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, errorFragment, recycler, swipeRefresh,
          toolbarButtonAccount, toolbarButtonMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
