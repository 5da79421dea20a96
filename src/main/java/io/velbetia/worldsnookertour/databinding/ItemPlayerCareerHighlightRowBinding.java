/*
 * Binds a career-highlight table row to typed references for its description and year text views.
 * Both inflate overloads end in bind. bind looks up each child by id and builds the holder, or
 * throws if a child is missing.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class ItemPlayerCareerHighlightRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView year;

  private ItemPlayerCareerHighlightRowBinding(@NonNull TableRow rootView,
      @NonNull AppCompatTextView description, @NonNull AppCompatTextView year) {
    this.rootView = rootView;
    this.description = description;
    this.year = year;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerCareerHighlightRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerCareerHighlightRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is still passed so the inflater can give the row
    // layout params from it. Attachment happens separately below, and only when requested.
    View root = inflater.inflate(R.layout.item_player_career_highlight_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerCareerHighlightRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. So when the code breaks out of the labeled block,
    // id names the first missing view. Description is checked before year.
    missingId: {
      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.year;
      AppCompatTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root must itself be a TableRow, or this cast throws ClassCastException.
      return new ItemPlayerCareerHighlightRowBinding((TableRow) rootView, description, year);
    }
    // Reached only when a lookup failed. getResourceName gives the full package:type/entry name,
    // so the exception message identifies exactly which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
