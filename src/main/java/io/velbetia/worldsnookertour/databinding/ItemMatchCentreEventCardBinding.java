/*
 * Binds the item_match_centre_event_card layout, whose root is a MaterialCardView. It exposes the
 * card itself, an icon, and text views and containers for a pot (colour and points), a shot time
 * with its label, and a type. bind checks eight child IDs in a fixed order and throws on the first
 * one missing; the card field needs no lookup because it is the root. ItemMatchCentreEventBinding
 * calls bind once for each of its two included cards.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.velbetia.worldsnookertour.R;

public final class ItemMatchCentreEventCardBinding implements ViewBinding {
  /**
   * rootView and card hold the same MaterialCardView instance, since bind passes the root for
   * both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView potColour;

  @NonNull
  public final LinearLayoutCompat potContainer;

  @NonNull
  public final AppCompatTextView potPoints;

  @NonNull
  public final AppCompatTextView shotTime;

  @NonNull
  public final LinearLayoutCompat shotTimeContainer;

  @NonNull
  public final AppCompatTextView shotTimeLabel;

  @NonNull
  public final AppCompatTextView type;

  private ItemMatchCentreEventCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView potColour, @NonNull LinearLayoutCompat potContainer,
      @NonNull AppCompatTextView potPoints, @NonNull AppCompatTextView shotTime,
      @NonNull LinearLayoutCompat shotTimeContainer, @NonNull AppCompatTextView shotTimeLabel,
      @NonNull AppCompatTextView type) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.potColour = potColour;
    this.potContainer = potContainer;
    this.potPoints = potPoints;
    this.shotTime = shotTime;
    this.shotTimeContainer = shotTimeContainer;
    this.shotTimeLabel = shotTimeLabel;
    this.type = type;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCentreEventCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCentreEventCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card root comes back; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_match_centre_event_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCentreEventCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, so a layout whose root is not a MaterialCardView fails with
      // ClassCastException before any ID is checked.
      MaterialCardView card = (MaterialCardView) rootView;
      // Checks run in this order: icon, pot_colour, pot_container, pot_points, shot_time,
      // shot_time_container, shot_time_label, type. For example, if both shot_time and type are
      // missing, the message names shot_time.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pot_colour;
      AppCompatTextView potColour = ViewBindings.findChildViewById(rootView, id);
      if (potColour == null) {
        break missingId;
      }

      id = R.id.pot_container;
      LinearLayoutCompat potContainer = ViewBindings.findChildViewById(rootView, id);
      if (potContainer == null) {
        break missingId;
      }

      id = R.id.pot_points;
      AppCompatTextView potPoints = ViewBindings.findChildViewById(rootView, id);
      if (potPoints == null) {
        break missingId;
      }

      id = R.id.shot_time;
      AppCompatTextView shotTime = ViewBindings.findChildViewById(rootView, id);
      if (shotTime == null) {
        break missingId;
      }

      id = R.id.shot_time_container;
      LinearLayoutCompat shotTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shotTimeContainer == null) {
        break missingId;
      }

      id = R.id.shot_time_label;
      AppCompatTextView shotTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (shotTimeLabel == null) {
        break missingId;
      }

      id = R.id.type;
      AppCompatTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemMatchCentreEventCardBinding((MaterialCardView) rootView, card, icon, potColour,
          potContainer, potPoints, shotTime, shotTimeContainer, shotTimeLabel, type);
    }
    // getResourceName turns the last assigned id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
