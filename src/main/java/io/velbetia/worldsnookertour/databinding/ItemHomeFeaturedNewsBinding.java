/*
 * Wraps the inflated featured-news row and exposes its article list. inflate reads the layout and
 * passes the root to bind, which requires the list to be present.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the featured news row of the home screen: a list of articles.
 */
public final class ItemHomeFeaturedNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recycler;

  private ItemHomeFeaturedNewsBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still gives the root layout params that fit
    // it. With attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_home_featured_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFeaturedNewsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    // With a single required view, any failure here means the list is absent, and the thrown
    // message names recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with a ClassCastException.
      return new ItemHomeFeaturedNewsBinding((LinearLayoutCompat) rootView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
