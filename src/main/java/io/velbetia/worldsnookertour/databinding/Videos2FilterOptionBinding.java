/*
 * Binds the videos2_filter_option layout: a LinearLayout with a filter name text view and a tick
 * image. inflate creates the layout and forwards its root to bind. bind finds both children in
 * order, returning a holder when both exist and otherwise throwing a NullPointerException that
 * names the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class Videos2FilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView filterName;

  @NonNull
  public final AppCompatImageView tick;

  private Videos2FilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView filterName, @NonNull AppCompatImageView tick) {
    this.rootView = rootView;
    this.filterName = filterName;
    this.tick = tick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2FilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2FilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that bind searches the option's own root. parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.videos2_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2FilterOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // filter_name is checked before tick, so an option missing both reports filter_name.
      id = R.id.filter_name;
      AppCompatTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new Videos2FilterOptionBinding((LinearLayout) rootView, filterName, tick);
    }
    // For example, an option without a tick image gives a message ending in id/tick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
