/*
 * Binds the match-centre bottom sheet: a LinearLayout root that doubles as bottomSheetLayout, with
 * a drag handle, a TabLayout and a ViewPager2 found by id. inflate builds
 * R.layout.bottom_sheet_match_centre and passes it to bind. bind returns an instance when all
 * three lookups succeed; otherwise it throws a NullPointerException naming the first missing id.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.tabs.TabLayout;

import io.velbetia.worldsnookertour.R;

public final class BottomSheetMatchCentreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private BottomSheetMatchCentreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull BottomSheetDragHandleView dragHandle,
      @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.dragHandle = dragHandle;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMatchCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMatchCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; when attachToParent is true, it must be
    // non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_match_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMatchCentreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Assigned from the root before any lookup, so id is not set yet. A root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-id message.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // Checked after drag_handle, so if both drag_handle and tabs are missing, the message names
      // drag_handle.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new BottomSheetMatchCentreBinding((LinearLayout) rootView, bottomSheetLayout,
          dragHandle, tabs, viewpager);
    }
    // Reached only through a break, and every break follows an assignment to id, so id is always
    // set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
