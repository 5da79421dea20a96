/*
 * Binds the videos2_streamline_player_fragment view tree: a media3 PlayerView, a progress bar and
 * an error container holding a text and a button, all under a FrameLayout root. inflate creates
 * the tree and passes it to bind. bind finds each of the five IDs in order and throws on the first
 * one missing, so a returned binding has every field set. Showing or hiding the error views, the
 * progress bar and the player is left to callers using these fields.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_streamline_player_fragment.
 */
public final class Videos2StreamlinePlayerFragmentBinding implements ViewBinding {
  /**
   * The bound root, which bind's cast requires to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton playerErrorButton;

  /**
   * Bound separately from the error text and button. bind checks each ID on its own, so the
   * lookups do not depend on how these views are nested.
   */
  @NonNull
  public final LinearLayout playerErrorContainer;

  @NonNull
  public final AppCompatTextView playerErrorText;

  /**
   * androidx.media3 PlayerView. The binding only locates it and attaches no player to it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private; bind calls it once all five views are found.
   */
  private Videos2StreamlinePlayerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton playerErrorButton,
      @NonNull LinearLayout playerErrorContainer,
      @NonNull AppCompatTextView playerErrorText,
      @NonNull PlayerView playerView,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.playerErrorButton = playerErrorButton;
    this.playerErrorContainer = playerErrorContainer;
    this.playerErrorText = playerErrorText;
    this.playerView = playerView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2StreamlinePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is created standalone without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2StreamlinePlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters without attaching. addView then attaches the root only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.videos2_streamline_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2StreamlinePlayerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.player_error_button;
      // A null result means no descendant carries this ID and ends the lookups here, with id
      // naming player_error_button.
      AppCompatButton playerErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorButton == null) {
        break missingId;
      }

      id = R.id.player_error_container;
      LinearLayout playerErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorContainer == null) {
        break missingId;
      }

      id = R.id.player_error_text;
      AppCompatTextView playerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (playerErrorText == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The view under player_view must be a PlayerView. A different type fails with
      // ClassCastException at this assignment, not with the missing-view exception.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress;
      // Last lookup, so progress is reported only when all four earlier views exist.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // A root of a type other than FrameLayout throws ClassCastException here, after every child
      // lookup succeeded.
      return new Videos2StreamlinePlayerFragmentBinding((FrameLayout) rootView,
          playerErrorButton,
          playerErrorContainer,
          playerErrorText,
          playerView,
          progress);
    }
    // Reached only by a break. id turns into a resource name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
