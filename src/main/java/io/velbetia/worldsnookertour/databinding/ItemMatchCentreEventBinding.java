/*
 * Binds the item_match_centre_event layout, a LinearLayoutCompat holding two included event cards,
 * one for the away side and one for the home side. bind finds each card's root by ID and delegates
 * to ItemMatchCentreEventCardBinding.bind, so a child missing inside either card also throws, from
 * that nested call.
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

import io.velbetia.worldsnookertour.R;

public final class ItemMatchCentreEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Nested binding for the card whose root has the ID away; its views are reached as away.icon,
   * away.type and so on.
   */
  @NonNull
  public final ItemMatchCentreEventCardBinding away;

  @NonNull
  public final ItemMatchCentreEventCardBinding home;

  private ItemMatchCentreEventBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ItemMatchCentreEventCardBinding away,
      @NonNull ItemMatchCentreEventCardBinding home) {
    this.rootView = rootView;
    this.away = away;
    this.home = home;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCentreEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCentreEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_match_centre_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCentreEventBinding bind(@NonNull View rootView) {
    int id;
    // away is resolved and fully bound before home is looked up, so if both are missing the error
    // names away.
    missingId: {
      id = R.id.away;
      View away = ViewBindings.findChildViewById(rootView, id);
      if (away == null) {
        break missingId;
      }
      ItemMatchCentreEventCardBinding binding_away = ItemMatchCentreEventCardBinding.bind(away);

      id = R.id.home;
      View home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }
      ItemMatchCentreEventCardBinding binding_home = ItemMatchCentreEventCardBinding.bind(home);

      return new ItemMatchCentreEventBinding((LinearLayoutCompat) rootView, binding_away,
          binding_home);
    }
    // Reached only through break; id still holds the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
