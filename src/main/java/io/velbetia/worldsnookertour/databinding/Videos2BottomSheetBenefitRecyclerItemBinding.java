/*
 * Binds a list row layout rooted at a LinearLayout with a text view and an icon image. inflate
 * builds the row and hands it to bind. bind resolves benefit, then icon, and builds the binding
 * only when both exist; otherwise it throws a NullPointerException with the missing view's
 * resource name.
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
 * View binding for videos2_bottom_sheet_benefit_recycler_item.
 */
public final class Videos2BottomSheetBenefitRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text view of the row, resolved from R.id.benefit; it is never null once bind returns.
   */
  @NonNull
  public final AppCompatTextView benefit;

  @NonNull
  public final AppCompatImageView icon;

  private Videos2BottomSheetBenefitRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView benefit,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.benefit = benefit;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2BottomSheetBenefitRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2BottomSheetBenefitRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the row's layout params from
    // the parent without adding the row to it.
    View root = inflater.inflate(R.layout.videos2_bottom_sheet_benefit_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2BottomSheetBenefitRecyclerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.benefit;
      AppCompatTextView benefit = ViewBindings.findChildViewById(rootView, id);
      if (benefit == null) {
        break missingId;
      }

      id = R.id.icon;
      // Reached only when benefit was found; if icon is missing, id is R.id.icon at the break.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new Videos2BottomSheetBenefitRecyclerItemBinding((LinearLayout) rootView,
          benefit,
          icon);
    }
    // Runs only after a break, when id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
