/*
 * Binds the list bottom sheet: a LinearLayoutCompat root containing the app's BottomSheetListView,
 * a close FloatingActionButton and a drag handle. inflate builds R.layout.bottom_sheet_list and
 * passes the root to bind. bind looks up the three ids in order and returns an instance only when
 * all of them are found. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.common.BottomSheetListView;

public final class BottomSheetListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Custom view type from the app's ui.common package. The view found under R.id.bottomsheet must
   * be of this type to be assigned to this field.
   */
  @NonNull
  public final BottomSheetListView bottomsheet;

  @NonNull
  public final FloatingActionButton buttonClose;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  private BottomSheetListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BottomSheetListView bottomsheet, @NonNull FloatingActionButton buttonClose,
      @NonNull BottomSheetDragHandleView dragHandle) {
    this.rootView = rootView;
    this.bottomsheet = bottomsheet;
    this.buttonClose = buttonClose;
    this.dragHandle = dragHandle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. A non-null parent is
    // needed only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run in the order bottomsheet, button_close, drag_handle. id tracks the view being
    // checked, so the message names the first failure.
    missingId: {
      id = R.id.bottomsheet;
      BottomSheetListView bottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheet == null) {
        break missingId;
      }

      id = R.id.button_close;
      FloatingActionButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
      return new BottomSheetListBinding((LinearLayoutCompat) rootView, bottomsheet, buttonClose,
          dragHandle);
    }
    // Reached only after a break; the message then carries the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
