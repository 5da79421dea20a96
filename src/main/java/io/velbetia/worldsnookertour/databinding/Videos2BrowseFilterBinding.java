/*
 * Binds a filter screen layout: a LinearLayout root with back and close image buttons, filter and
 * reset buttons, and two RecyclerViews. inflate builds the tree and calls bind. bind resolves the
 * six IDs in the order back_button, close_button, filter_button, filter_options_recycler,
 * recycler, reset_button, and stops at the first one that is missing. The binding is created only
 * when all six are found; otherwise a NullPointerException carries the missing resource name. The
 * fields are final and set once, so a binding always refers to the views of the tree it was built
 * from.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_browse_filter.
 */
public final class Videos2BrowseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton filterButton;

  /**
   * Distinct from recycler below; the two lists are found by separate IDs, filter_options_recycler
   * and recycler.
   */
  @NonNull
  public final RecyclerView filterOptionsRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatButton resetButton;

  private Videos2BrowseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backButton,
      @NonNull AppCompatImageButton closeButton,
      @NonNull AppCompatButton filterButton,
      @NonNull RecyclerView filterOptionsRecycler,
      @NonNull RecyclerView recycler,
      @NonNull AppCompatButton resetButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.filterButton = filterButton;
    this.filterOptionsRecycler = filterOptionsRecycler;
    this.recycler = recycler;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrowseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding the root to it is left to attachToParent.
    View root = inflater.inflate(R.layout.videos2_browse_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowseFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.back_button;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      AppCompatButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_options_recycler;
      RecyclerView filterOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterOptionsRecycler == null) {
        break missingId;
      }

      // R.id.recycler is also used by the browse fragment layout. The lookup searches only under
      // this root, so it returns this layout's list.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reset_button;
      AppCompatButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Example: if five of the six views are found but reset_button is missing, id is
      // R.id.reset_button at the break and no binding is built.
      return new Videos2BrowseFilterBinding((LinearLayout) rootView,
          backButton,
          closeButton,
          filterButton,
          filterOptionsRecycler,
          recycler,
          resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
