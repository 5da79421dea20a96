/*
 * Wraps the videos2_aggregated_live_now layout, giving typed access to its root LinearLayout, an
 * events RecyclerView, a live tag, a logo and a title. The inflate methods build the view tree and
 * hand it to bind. bind resolves each child by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class Videos2AggregatedLiveNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView, since bind assigns both from the root view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView events;

  @NonNull
  public final AppCompatTextView liveTag;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView title;

  private Videos2AggregatedLiveNowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView events,
      @NonNull AppCompatTextView liveTag, @NonNull AppCompatImageView logo,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.events = events;
    this.liveTag = liveTag;
    this.logo = logo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2AggregatedLiveNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2AggregatedLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos2_aggregated_live_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2AggregatedLiveNowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container needs no ID lookup because it is the root itself, so this cast only requires the
      // root to be a LinearLayout and can never reach the missing-view path.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run in the order events, live_tag, logo, title. For example, if both logo and
      // title are missing, id still holds the logo ID when the block exits, so only logo is
      // reported.
      id = R.id.events;
      RecyclerView events = ViewBindings.findChildViewById(rootView, id);
      if (events == null) {
        break missingId;
      }

      id = R.id.live_tag;
      AppCompatTextView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held as container.
      return new Videos2AggregatedLiveNowBinding((LinearLayout) rootView, container, events,
          liveTag, logo, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
