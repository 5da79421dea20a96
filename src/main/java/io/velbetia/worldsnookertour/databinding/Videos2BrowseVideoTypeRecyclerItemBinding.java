/*
 * Binds the video type item layout to a typed handle for its one text view, typeName. inflate
 * builds the view tree from the layout resource and passes the root to bind, which looks up the
 * child by ID and throws if it is not there, so a returned binding always holds both views.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_browse_video_type_recycler_item.
 */
public final class Videos2BrowseVideoTypeRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView typeName;

  /**
   * Private, so instances come only from bind after typeName has been checked for null.
   */
  private Videos2BrowseVideoTypeRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView typeName) {
    this.rootView = rootView;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrowseVideoTypeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is not attached and takes no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowseVideoTypeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos2_browse_video_type_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowseVideoTypeRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.typeName;
      AppCompatTextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in a
      // ClassCastException here.
      return new Videos2BrowseVideoTypeRecyclerItemBinding((LinearLayout) rootView,
          typeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
