/*
 * Binds videos2_live_schedule_horizontal, whose only required child is a RecyclerView. inflate
 * creates the view and passes it to bind. bind checks for the recycler ID and either wraps the
 * root and recycler in a new instance or throws with the missing ID's resource name.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_live_schedule_horizontal.
 */
public final class Videos2LiveScheduleHorizontalBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Adapters and layout managers are not set here; the binding only locates this view.
   */
  @NonNull
  public final RecyclerView recycler;

  private Videos2LiveScheduleHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveScheduleHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root has no container-derived layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveScheduleHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below attaches the view only on request. A true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.videos2_live_schedule_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveScheduleHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.recycler;
      // The single lookup. If it returns null, id still holds R.id.recycler, and the exception
      // names recycler.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even with the recycler
      // present.
      return new Videos2LiveScheduleHorizontalBinding((LinearLayout) rootView,
          recycler);
    }
    // Reached only when the recycler lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
