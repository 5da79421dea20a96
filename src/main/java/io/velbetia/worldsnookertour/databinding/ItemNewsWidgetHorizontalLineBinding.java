/*
 * Wraps the inflated horizontal-line widget and keeps references to the crest image and the two
 * line views beside it. inflate reads the layout and passes the root to bind. bind requires all
 * three children and throws naming the first one it cannot find.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the horizontal line widget: a line either side of an optional crest.
 */
public final class ItemNewsWidgetHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView lineCrest;

  /**
   * Typed as plain View, so any view class under line_left satisfies the lookup. The same holds
   * for lineRight.
   */
  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  private ItemNewsWidgetHorizontalLineBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView lineCrest, @NonNull View lineLeft, @NonNull View lineRight) {
    this.rootView = rootView;
    this.lineCrest = lineCrest;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsWidgetHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsWidgetHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root matching layout params without attaching it. attachToParent true
    // then calls addView, so the parent must not be null.
    View root = inflater.inflate(R.layout.item_news_widget_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsWidgetHorizontalLineBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    // The crest is checked first and is required even when both lines exist. A layout without
    // line_crest makes bind throw, whatever is done with the crest afterwards.
    missingId: {
      id = R.id.line_crest;
      AppCompatImageView lineCrest = ViewBindings.findChildViewById(rootView, id);
      if (lineCrest == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemNewsWidgetHorizontalLineBinding((LinearLayoutCompat) rootView, lineCrest, lineLeft, lineRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
