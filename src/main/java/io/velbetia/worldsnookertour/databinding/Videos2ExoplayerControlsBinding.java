/*
 * Gives typed, non-null access to the views of the videos2_exoplayer_controls layout. An instance
 * comes either from inflate, which builds the layout and hands its root to bind, or from bind
 * called directly on a view tree inflated elsewhere. bind looks up each required child by ID in a
 * fixed order and stops at the first one absent, throwing a NullPointerException that names it.
 * Only when every lookup succeeds does it call the private constructor, so each public field of a
 * returned instance refers to a real view. The root view is shared by getRoot and the
 * exoControlsContainer field.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.ui.previewseekbar.PreviewTimeBar;

/**
 * Instances are fixed holders: every field is final, set once in the constructor, and refers to a
 * view inside the one tree passed to bind.
 */
public final class Videos2ExoplayerControlsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as exoControlsContainer,
   * because bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  /**
   * Typed as a plain View, so any view class carrying this ID passes the lookup.
   */
  @NonNull
  public final View exoControlsBackground;

  /**
   * Not found by lookup. bind fills it by casting the root, so it is identical to getRoot(). A
   * root that is not a ConstraintLayout fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout exoControlsContainer;

  @NonNull
  public final AppCompatTextView exoDuration;

  @NonNull
  public final LinearLayout exoExtraControls;

  @NonNull
  public final HorizontalScrollView exoExtraControlsScrollView;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final AppCompatImageButton exoFullscreen;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final ImageButton exoMinimalFullscreen;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoOverflowHide;

  @NonNull
  public final AppCompatImageButton exoOverflowShow;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final AppCompatTextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final PreviewTimeBar exoProgress;

  @NonNull
  public final AppCompatImageButton exoRepeatToggle;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final AppCompatImageButton exoSettings;

  @NonNull
  public final AppCompatImageButton exoShuffle;

  @NonNull
  public final AppCompatImageButton exoSubtitle;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final AppCompatImageButton exoVr;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout previewFrameLayout;

  /**
   * Private, so instances come only from bind after every view has been checked. Many parameters
   * share a type, such as the ImageButtons and AppCompatImageButtons, so two swapped arguments in
   * the call from bind would still compile and silently bind the wrong views. The argument order
   * there must match this list exactly.
   */
  private Videos2ExoplayerControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
      @NonNull ConstraintLayout exoControlsContainer, @NonNull AppCompatTextView exoDuration,
      @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView, @NonNull ImageButton exoFfwd,
      @NonNull AppCompatImageButton exoFullscreen, @NonNull LinearLayout exoMinimalControls,
      @NonNull ImageButton exoMinimalFullscreen, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoOverflowHide, @NonNull AppCompatImageButton exoOverflowShow,
      @NonNull ImageButton exoPlayPause, @NonNull AppCompatTextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull PreviewTimeBar exoProgress,
      @NonNull AppCompatImageButton exoRepeatToggle, @NonNull ImageButton exoRew,
      @NonNull AppCompatImageButton exoSettings, @NonNull AppCompatImageButton exoShuffle,
      @NonNull AppCompatImageButton exoSubtitle, @NonNull LinearLayout exoTime,
      @NonNull AppCompatImageButton exoVr, @NonNull AppCompatImageView imageView,
      @NonNull FrameLayout previewFrameLayout) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoControlsContainer = exoControlsContainer;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoFfwd = exoFfwd;
    this.exoFullscreen = exoFullscreen;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoNext = exoNext;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoRew = exoRew;
    this.exoSettings = exoSettings;
    this.exoShuffle = exoShuffle;
    this.exoSubtitle = exoSubtitle;
    this.exoTime = exoTime;
    this.exoVr = exoVr;
    this.imageView = imageView;
    this.previewFrameLayout = previewFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind. After inflate with attachToParent false, it
    // is not in any parent yet, and the caller must add it.
    return rootView;
  }

  @NonNull
  public static Videos2ExoplayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout root's width and height attributes into
    // LayoutParams. Those only take effect once the caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2ExoplayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachment off, so the parent only supplies matching LayoutParams.
    // Attaching with true would make inflate return the parent rather than the layout's root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.videos2_exoplayer_controls, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2ExoplayerControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below, with id
    // still holding the ID that failed. The block can only be left by a break, because its last
    // statement returns.
    missingId: {
      id = R.id.exo_basic_controls;
      // Lookups search the children of rootView and run in the order written. When several views
      // are missing, only the first in this order is reported. For example, with both exo_ffwd and
      // exo_rew absent, the error names exo_ffwd.
      LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      // The container's ID sits on the root, which a search of the children would not match, so
      // the root is cast instead and needs no null check.
      ConstraintLayout exoControlsContainer = (ConstraintLayout) rootView;

      id = R.id.exo_duration;
      AppCompatTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen;
      AppCompatImageButton exoFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = R.id.exo_overflow_show;
      AppCompatImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowShow == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      AppCompatTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // The lookup's result type is inferred from this declaration. A view with ID exo_progress
      // that is not a PreviewTimeBar fails with ClassCastException on this assignment, not with
      // the missing-view error.
      PreviewTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      AppCompatImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      AppCompatImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      AppCompatImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      AppCompatImageButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      AppCompatImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
      if (exoVr == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.previewFrameLayout;
      FrameLayout previewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewFrameLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed. This cast of rootView repeats the one
      // made for exoControlsContainer, so it cannot fail at this point.
      return new Videos2ExoplayerControlsBinding((ConstraintLayout) rootView, exoBasicControls,
          exoBottomBar, exoCenterControls, exoControlsBackground, exoControlsContainer, exoDuration,
          exoExtraControls, exoExtraControlsScrollView, exoFfwd, exoFullscreen, exoMinimalControls,
          exoMinimalFullscreen, exoNext, exoOverflowHide, exoOverflowShow, exoPlayPause,
          exoPosition, exoPrev, exoProgress, exoRepeatToggle, exoRew, exoSettings, exoShuffle,
          exoSubtitle, exoTime, exoVr, imageView, previewFrameLayout);
    }
    // Turns the numeric ID into its full resource name. For example, a missing exo_duration gives
    // a message ending in id/exo_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
