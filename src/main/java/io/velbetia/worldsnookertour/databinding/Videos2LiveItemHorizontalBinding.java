/*
 * Binds the videos2_live_item_horizontal view tree to fields for its date, thumbnail and title
 * views. The inflate overloads route through bind, which resolves the three IDs in sequence,
 * returns an instance when all exist and otherwise throws naming the first absent one. Instances
 * are immutable after construction, and a view added to the tree later is not reflected in the
 * fields.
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
 * View binding for videos2_live_item_horizontal.
 */
public final class Videos2LiveItemHorizontalBinding implements ViewBinding {
  /**
   * The root view, returned unchanged by getRoot and required by bind's cast to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private constructor; bind is the only caller and passes views already checked against null.
   */
  private Videos2LiveItemHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView date,
      @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.date = date;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the view is created standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root suitable layout parameters.
    // addView afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.videos2_live_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveItemHorizontalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.date;
      // A null result means no descendant has this ID, and control leaves the labelled block for
      // the throw.
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Checked last, so a tree missing both thumbnail and title reports only thumbnail.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reaching this line means every ID resolved. A root of another type than LinearLayout
      // raises ClassCastException.
      return new Videos2LiveItemHorizontalBinding((LinearLayout) rootView,
          date,
          thumbnail,
          title);
    }
    // id still holds the ID set just before the failed lookup, which is turned into a readable
    // resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
