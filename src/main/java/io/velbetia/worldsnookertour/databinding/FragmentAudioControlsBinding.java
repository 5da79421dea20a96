/*
 * Binds the fragment_audio_controls layout: a LinearLayout root that is itself the control bar and
 * holds two image buttons and two text views. inflate creates the view and bind resolves each
 * child by ID, returning a binding only when all four are found. A lookup that finds nothing jumps
 * out of the labeled block to a shared error path, which reports the ID being searched for at that
 * moment.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class FragmentAudioControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout audioControlBar;

  @NonNull
  public final AppCompatImageButton audioControlBarClose;

  @NonNull
  public final AppCompatImageButton audioControlBarPlayPause;

  @NonNull
  public final AppCompatTextView audioControlBarStatus;

  @NonNull
  public final AppCompatTextView audioControlBarTitle;

  private FragmentAudioControlsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout audioControlBar, @NonNull AppCompatImageButton audioControlBarClose,
      @NonNull AppCompatImageButton audioControlBarPlayPause,
      @NonNull AppCompatTextView audioControlBarStatus,
      @NonNull AppCompatTextView audioControlBarTitle) {
    this.rootView = rootView;
    this.audioControlBar = audioControlBar;
    this.audioControlBarClose = audioControlBarClose;
    this.audioControlBarPlayPause = audioControlBarPlayPause;
    this.audioControlBarStatus = audioControlBarStatus;
    this.audioControlBarTitle = audioControlBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind receives the LinearLayout root and not parent.
    View root = inflater.inflate(R.layout.fragment_audio_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioControlsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException before
    // any missing child can be reported.
    LinearLayout audioControlBar = (LinearLayout) rootView;

    int id;
    // Each step stores its resource ID in id before searching, so when a lookup returns null the
    // break leaves id naming that view. Lookups run in the order close, play/pause, status, title.
    // If close is found but play/pause is not, the exception names audio_control_bar_play_pause,
    // and status and title are never searched.
    missingId: {
      id = R.id.audio_control_bar_close;
      AppCompatImageButton audioControlBarClose = ViewBindings.findChildViewById(rootView, id);
      if (audioControlBarClose == null) {
        break missingId;
      }

      id = R.id.audio_control_bar_play_pause;
      AppCompatImageButton audioControlBarPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (audioControlBarPlayPause == null) {
        break missingId;
      }

      id = R.id.audio_control_bar_status;
      AppCompatTextView audioControlBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (audioControlBarStatus == null) {
        break missingId;
      }

      id = R.id.audio_control_bar_title;
      AppCompatTextView audioControlBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (audioControlBarTitle == null) {
        break missingId;
      }

      return new FragmentAudioControlsBinding((LinearLayout) rootView, audioControlBar,
          audioControlBarClose, audioControlBarPlayPause, audioControlBarStatus,
          audioControlBarTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
