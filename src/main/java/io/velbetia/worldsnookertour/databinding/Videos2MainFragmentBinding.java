/*
 * Binds the videos2_main_fragment view tree, whose FrameLayout root holds toolbar views, tabs, a
 * ViewPager2, a loading overlay and an included audio controls layout. inflate builds the tree and
 * calls bind. bind resolves each ID in order and returns a complete instance or throws. The audio
 * controls child is wrapped in its own FragmentAudioControlsBinding as soon as it is found, so
 * that nested binding is ready before the remaining lookups run.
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
import androidx.viewpager2.widget.ViewPager2;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.videos2.commons.CustomTabLayout;

/**
 * View binding for videos2_main_fragment.
 */
public final class Videos2MainFragmentBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a View. Its own fields come from
   * FragmentAudioControlsBinding.bind, and its root view is the child found under
   * R.id.audio_controls.
   */
  @NonNull
  public final FragmentAudioControlsBinding audioControls;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final CustomTabLayout tabs;

  @NonNull
  public final AppCompatImageView toolbarLogo;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Private; bind supplies every argument after confirming it is present.
   */
  private Videos2MainFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentAudioControlsBinding audioControls,
      @NonNull FrameLayout loadingOverlay,
      @NonNull CustomTabLayout tabs,
      @NonNull AppCompatImageView toolbarLogo,
      @NonNull AppCompatTextView toolbarTitle,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.audioControls = audioControls;
    this.loadingOverlay = loadingOverlay;
    this.tabs = tabs;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout parameters at inflate time. Attachment is a
    // separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.videos2_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2MainFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.audio_controls;
      // Looked up as a plain View because its type is decided by the included layout; only the
      // nested binding below interprets it.
      View audioControls = ViewBindings.findChildViewById(rootView, id);
      if (audioControls == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the included layout lacks one of its own required
      // views, the nested bind throws its own exception, and this method's loading_overlay and
      // later checks never run.
      FragmentAudioControlsBinding binding_audioControls = FragmentAudioControlsBinding.bind(audioControls);

      id = R.id.loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.tabs;
      // CustomTabLayout is a class of this app. The lookup succeeds only if the view with this ID
      // is assignable to it; otherwise the generic return type produces a ClassCastException at
      // this assignment.
      CustomTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      AppCompatImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Every lookup succeeded here. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new Videos2MainFragmentBinding((FrameLayout) rootView,
          binding_audioControls,
          loadingOverlay,
          tabs,
          toolbarLogo,
          toolbarTitle,
          viewpager2);
    }
    // Only a failed lookup leads here; id identifies that view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
