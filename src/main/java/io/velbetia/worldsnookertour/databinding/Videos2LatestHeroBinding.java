/*
 * Wraps the hero layout, a FrameLayout holding a background image, a title text view and a logo
 * image. inflate produces the views and passes the root to bind. bind resolves the three children
 * by ID in that order and either builds the binding with all of them or throws, naming the first
 * ID it could not find.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_latest_hero.
 */
public final class Videos2LatestHeroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The image view under R.id.background, separate from the tvLogo image view below.
   */
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView tvLogo;

  private Videos2LatestHeroBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView background,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatImageView tvLogo) {
    this.rootView = rootView;
    this.background = background;
    this.title = title;
    this.tvLogo = tvLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LatestHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LatestHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.videos2_latest_hero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LatestHeroBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Order matters only for the message: with title and tv_logo both absent, id is R.id.title at
    // the break.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      return new Videos2LatestHeroBinding((FrameLayout) rootView,
          background,
          title,
          tvLogo);
    }
    // Reached only through a break, after id was set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
