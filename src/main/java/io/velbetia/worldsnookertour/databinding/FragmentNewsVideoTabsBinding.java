/*
 * Wraps the News and Video screen layout and exposes five of its views as typed fields. Both
 * inflate overloads funnel into bind, which resolves error_fragment, search_view, tabs,
 * toolbar_button_menu and viewpager in that order. bind builds the holder only when all five
 * resolve; otherwise it throws naming the first that did not.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the News & Video tab: toolbar with menu button and search, the News/Video tabs and pager, and the connection error overlay.
 */
public final class FragmentNewsVideoTabsBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and non-null, since bind constructs the holder only after every lookup has returned a
   * view.
   */
  @NonNull
  public final FrameLayout errorFragment;

  /**
   * The AppCompat SearchView class is used here. A framework SearchView under this id fails the
   * cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatImageButton toolbarButtonMenu;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentNewsVideoTabsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout errorFragment, @NonNull SearchView searchView, @NonNull TabLayout tabs, @NonNull AppCompatImageButton toolbarButtonMenu, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.errorFragment = errorFragment;
    this.searchView = searchView;
    this.tabs = tabs;
    this.toolbarButtonMenu = toolbarButtonMenu;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsVideoTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsVideoTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. The view is added to it below when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_video_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsVideoTabsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    missingId: {
      // The first of five lookups. If tabs is absent but error_fragment and search_view are
      // present, the exception names tabs.
      id = R.id.error_fragment;
      FrameLayout errorFragment = ViewBindings.findChildViewById(rootView, id);
      if (errorFragment == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The generic result is cast at this assignment, so a view of another class under
      // search_view throws ClassCastException rather than being reported as missing.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_button_menu;
      AppCompatImageButton toolbarButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonMenu == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new FragmentNewsVideoTabsBinding((FrameLayout) rootView, errorFragment, searchView, tabs, toolbarButtonMenu, viewpager);
    }
    // Only the first missing id is named; later lookups never run once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
