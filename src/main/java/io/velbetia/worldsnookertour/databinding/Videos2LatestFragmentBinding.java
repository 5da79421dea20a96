/*
 * Binds the latest videos fragment layout, rooted in a CoordinatorLayout. It covers the app bar,
 * the collapsing toolbar, two toolbars, the list and its swipe-to-refresh wrapper, a logo, and two
 * included live-now headers. inflate builds the tree and hands the root to bind, which resolves
 * every child by ID in a fixed order. The two header views are not stored raw: each is wrapped by
 * Videos2AggregatedLiveNowBinding.bind, and that nested binding is what the fields hold. The first
 * missing ID stops the lookups and raises a NullPointerException naming it.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_latest_fragment.
 */
public final class Videos2LatestFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding for the expanded header, not a View; its root and children are reached
   * through it.
   */
  @NonNull
  public final Videos2AggregatedLiveNowBinding liveEventsHeader;

  /**
   * A second, separate nested binding of the same type for the collapsed header, built from a
   * different view ID.
   */
  @NonNull
  public final Videos2AggregatedLiveNowBinding liveEventsHeaderCollapsed;

  @NonNull
  public final Toolbar liveEventsToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView tvLogo;

  private Videos2LatestFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Videos2AggregatedLiveNowBinding liveEventsHeader,
      @NonNull Videos2AggregatedLiveNowBinding liveEventsHeaderCollapsed,
      @NonNull Toolbar liveEventsToolbar,
      @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView tvLogo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.liveEventsHeader = liveEventsHeader;
    this.liveEventsHeaderCollapsed = liveEventsHeaderCollapsed;
    this.liveEventsToolbar = liveEventsToolbar;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.videos2_latest_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id tracks the ID in progress through all nine lookups, so the throw below names whichever
    // one failed first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.live_events_header;
      // Looked up as a plain View because the included layout is wrapped in its own binding on the
      // next step.
      View liveEventsHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveEventsHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view. It is
      // called before the remaining IDs are looked up.
      Videos2AggregatedLiveNowBinding binding_liveEventsHeader = Videos2AggregatedLiveNowBinding.bind(liveEventsHeader);

      id = R.id.live_events_header_collapsed;
      View liveEventsHeaderCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (liveEventsHeaderCollapsed == null) {
        break missingId;
      }
      // Same wrapping for the collapsed header; the two nested bindings are separate objects over
      // different views.
      Videos2AggregatedLiveNowBinding binding_liveEventsHeaderCollapsed = Videos2AggregatedLiveNowBinding.bind(liveEventsHeaderCollapsed);

      id = R.id.live_events_toolbar;
      Toolbar liveEventsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (liveEventsToolbar == null) {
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

      // toolbar and liveEventsToolbar share a type but have different IDs, so each field maps to
      // its own view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; the nine resolved children follow in
      // constructor order.
      return new Videos2LatestFragmentBinding((CoordinatorLayout) rootView,
          appbar,
          collapsingToolbar,
          binding_liveEventsHeader,
          binding_liveEventsHeaderCollapsed,
          liveEventsToolbar,
          recycler,
          swipeRefresh,
          toolbar,
          tvLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
