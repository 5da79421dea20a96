/*
 * Binds the item_match_centre_stats_frames layout, a TableLayout with a header row. bind checks
 * only for header_row. tableLayout is the root itself, so rootView and tableLayout are the same
 * object, and rows added to tableLayout go into the root.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class ItemMatchCentreStatsFramesBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TableRow headerRow;

  @NonNull
  public final TableLayout tableLayout;

  private ItemMatchCentreStatsFramesBinding(@NonNull TableLayout rootView,
      @NonNull TableRow headerRow, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCentreStatsFramesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCentreStatsFramesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the TableLayout root comes back; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_match_centre_stats_frames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCentreStatsFramesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_row;
      TableRow headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      // No ID lookup here: the root is cast directly, which throws ClassCastException if it is not
      // a TableLayout.
      TableLayout tableLayout = (TableLayout) rootView;

      return new ItemMatchCentreStatsFramesBinding((TableLayout) rootView, headerRow, tableLayout);
    }
    // Only header_row can be reported as missing, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
