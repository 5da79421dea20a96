/*
 * Binds the rankings icons key bottom sheet: a ConstraintLayout root with ten views found by id.
 * These are the triangle and none icons, their explanation texts, a title, an intro, a close
 * button and a drag handle. inflate builds R.layout.bottom_sheet_rankings_icons_key and passes it
 * to bind. bind checks the ids one by one in a fixed order and builds the instance only when every
 * one is found; otherwise it throws a NullPointerException naming the first missing id. All fields
 * are final and are set only through the private constructor.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

import io.velbetia.worldsnookertour.R;

public final class BottomSheetRankingsIconsKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView while title is an AppCompatTextView; each view found must match its
   * own field's type.
   */
  @NonNull
  public final TextView allOthersExplanation;

  @NonNull
  public final AppCompatImageView blueTriangle;

  @NonNull
  public final TextView blueTriangleExplanation;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TextView keyIntro;

  @NonNull
  public final AppCompatImageView noneIcon;

  @NonNull
  public final AppCompatImageView pinkTriangle;

  @NonNull
  public final TextView pinkTriangleExplanation;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private BottomSheetRankingsIconsKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allOthersExplanation, @NonNull AppCompatImageView blueTriangle,
      @NonNull TextView blueTriangleExplanation, @NonNull AppCompatImageButton closeButton,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull TextView keyIntro,
      @NonNull AppCompatImageView noneIcon, @NonNull AppCompatImageView pinkTriangle,
      @NonNull TextView pinkTriangleExplanation, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.allOthersExplanation = allOthersExplanation;
    this.blueTriangle = blueTriangle;
    this.blueTriangleExplanation = blueTriangleExplanation;
    this.closeButton = closeButton;
    this.dragHandle = dragHandle;
    this.keyIntro = keyIntro;
    this.noneIcon = noneIcon;
    this.pinkTriangle = pinkTriangle;
    this.pinkTriangleExplanation = pinkTriangleExplanation;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, which is the ancestor of every view held in the fields.
    return rootView;
  }

  @NonNull
  public static BottomSheetRankingsIconsKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRankingsIconsKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; the parent then only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_rankings_icons_key, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRankingsIconsKeyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run in order from all_others_explanation to title. id holds the current id, so a
    // break reports it.
    missingId: {
      id = R.id.all_others_explanation;
      TextView allOthersExplanation = ViewBindings.findChildViewById(rootView, id);
      if (allOthersExplanation == null) {
        break missingId;
      }

      // The id name blue_triangle also appears in the rankings screen binding. Each binding
      // searches only under its own root, so the two lookups do not interfere.
      id = R.id.blue_triangle;
      AppCompatImageView blueTriangle = ViewBindings.findChildViewById(rootView, id);
      if (blueTriangle == null) {
        break missingId;
      }

      id = R.id.blue_triangle_explanation;
      TextView blueTriangleExplanation = ViewBindings.findChildViewById(rootView, id);
      if (blueTriangleExplanation == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.key_intro;
      TextView keyIntro = ViewBindings.findChildViewById(rootView, id);
      if (keyIntro == null) {
        break missingId;
      }

      id = R.id.none_icon;
      AppCompatImageView noneIcon = ViewBindings.findChildViewById(rootView, id);
      if (noneIcon == null) {
        break missingId;
      }

      id = R.id.pink_triangle;
      AppCompatImageView pinkTriangle = ViewBindings.findChildViewById(rootView, id);
      if (pinkTriangle == null) {
        break missingId;
      }

      id = R.id.pink_triangle_explanation;
      TextView pinkTriangleExplanation = ViewBindings.findChildViewById(rootView, id);
      if (pinkTriangleExplanation == null) {
        break missingId;
      }

      // This is the last check; if only title is missing, the message names R.id.title.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new BottomSheetRankingsIconsKeyBinding((ConstraintLayout) rootView,
          allOthersExplanation, blueTriangle, blueTriangleExplanation, closeButton, dragHandle,
          keyIntro, noneIcon, pinkTriangle, pinkTriangleExplanation, title);
    }
    // Reached only after a break. getResourceName gives the full resource name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
