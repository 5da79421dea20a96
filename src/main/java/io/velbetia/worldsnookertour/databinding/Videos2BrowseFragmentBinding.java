/*
 * Binds a browse screen whose LinearLayout root contains a filter icon, a RecyclerView, an
 * AppCompat SearchView and a SwipeRefreshLayout. inflate creates the tree from the layout and
 * passes it to bind. bind looks up the four children in order and returns the binding only if all
 * of them resolve. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_browse_fragment.
 */
public final class Videos2BrowseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  /**
   * Found by ID like the others; the lookups reach nested views, not only direct children of the
   * root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private Videos2BrowseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView filterIcon,
      @NonNull RecyclerView recycler,
      @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.recycler = recycler;
    this.searchView = searchView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The screen root is created detached; attachToParent adds it and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.videos2_browse_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowseFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.filter_icon;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The type is androidx.appcompat's SearchView. A platform android.widget.SearchView in the
      // layout would fail the implicit cast of findChildViewById's result.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast assumes the layout's top element is a
      // LinearLayout.
      return new Videos2BrowseFragmentBinding((LinearLayout) rootView,
          filterIcon,
          recycler,
          searchView,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
