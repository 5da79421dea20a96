/*
 * Binds a video list item: a LinearLayout root with an image, a closed-captions icon, and text
 * views for category, date, duration, lock and title. inflate creates the item, and bind resolves
 * the seven IDs in field order. bind builds the binding only if every ID is found. The first
 * missing ID stops the lookups and is reported in a NullPointerException, so renaming or removing
 * one of these IDs in the layout shows up at bind time.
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

/**
 * View binding for videos2_browse_item.
 */
public final class Videos2BrowseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatImageView closedCaptions;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView duration;

  @NonNull
  public final AppCompatImageView image;

  /**
   * lock is typed as a text view, not an image view; its lookup is cast to AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView lock;

  @NonNull
  public final AppCompatTextView title;

  private Videos2BrowseItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView category,
      @NonNull AppCompatImageView closedCaptions,
      @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView duration,
      @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView lock,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.category = category;
    this.closedCaptions = closedCaptions;
    this.date = date;
    this.duration = duration;
    this.image = image;
    this.lock = lock;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params; the root is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.videos2_browse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BrowseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.category;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // closed_captions must be an image view in the layout; a different view type fails the cast
      // on assignment.
      id = R.id.closed_captions;
      AppCompatImageView closedCaptions = ViewBindings.findChildViewById(rootView, id);
      if (closedCaptions == null) {
        break missingId;
      }

      id = R.id.date;
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      AppCompatTextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatTextView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned non-null, which matches the @NonNull
      // fields.
      return new Videos2BrowseItemBinding((LinearLayout) rootView,
          category,
          closedCaptions,
          date,
          duration,
          image,
          lock,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
