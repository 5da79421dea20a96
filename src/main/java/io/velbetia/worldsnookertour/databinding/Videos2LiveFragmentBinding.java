/*
 * Binds the videos2_live_fragment layout, whose SwipeRefreshLayout root wraps a RecyclerView.
 * bind, reached from both inflate overloads, looks up the recycler by ID. It exposes the root
 * twice, as getRoot() and as the swipeRefresh field, and these are the same object.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_live_fragment.
 */
public final class Videos2LiveFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private Videos2LiveFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters; attachToParent true triggers
    // addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.videos2_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // recycler is the only lookup, so a break always carries R.id.recycler and the message names
      // it.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing recycler is reported before a wrong
      // root type would cause a ClassCastException.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new Videos2LiveFragmentBinding((SwipeRefreshLayout) rootView,
          recycler,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
