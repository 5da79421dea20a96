/*
 * Binds the videos2_latest_promo layout: a LinearLayout root with a promo image, title and sub
 * text views, and a LinearLayout acting as promo button with its own text view. inflate creates
 * the tree and hands it to bind, the only path to the private constructor, which stores the root
 * and each of the five children in final fields. Any missing child ends bind with an exception, so
 * every field of a returned instance is set.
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
 * View binding for videos2_latest_promo.
 */
public final class Videos2LatestPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout promoButton;

  @NonNull
  public final AppCompatTextView promoButtonText;

  @NonNull
  public final AppCompatImageView promoImage;

  @NonNull
  public final AppCompatTextView promoSub;

  @NonNull
  public final AppCompatTextView promoTitle;

  private Videos2LatestPromoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout promoButton,
      @NonNull AppCompatTextView promoButtonText,
      @NonNull AppCompatImageView promoImage,
      @NonNull AppCompatTextView promoSub,
      @NonNull AppCompatTextView promoTitle) {
    this.rootView = rootView;
    this.promoButton = promoButton;
    this.promoButtonText = promoButtonText;
    this.promoImage = promoImage;
    this.promoSub = promoSub;
    this.promoTitle = promoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent for layout parameters; the
    // following addView does the attaching, and only when requested.
    View root = inflater.inflate(R.layout.videos2_latest_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestPromoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // The button is bound as a LinearLayout container and its label as a separate field; both
      // are searched from the root at any depth, so their nesting does not matter to bind.
      id = R.id.promo_button;
      LinearLayout promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      id = R.id.promo_button_text;
      AppCompatTextView promoButtonText = ViewBindings.findChildViewById(rootView, id);
      if (promoButtonText == null) {
        break missingId;
      }

      // Order matters for the message only: if promo_button and promo_button_text exist but
      // promo_image does not, id is R.id.promo_image at the break, and promo_sub and promo_title
      // are never checked.
      id = R.id.promo_image;
      AppCompatImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promo_sub;
      AppCompatTextView promoSub = ViewBindings.findChildViewById(rootView, id);
      if (promoSub == null) {
        break missingId;
      }

      id = R.id.promo_title;
      AppCompatTextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      return new Videos2LatestPromoBinding((LinearLayout) rootView,
          promoButton,
          promoButtonText,
          promoImage,
          promoSub,
          promoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
