/*
 * Binds the videos2_player_activity view tree and exposes seven children: a frame, a details
 * scroll container, a related list and four text views. inflate builds the tree and hands it to
 * bind. bind resolves the IDs in a fixed order, stopping at the first missing one with an
 * exception that names it, and otherwise constructs the instance. The binding only locates views;
 * filling text, attaching fragments to the frame or setting adapters is done by callers through
 * these fields.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_player_activity.
 */
public final class Videos2PlayerActivityBinding implements ViewBinding {
  /**
   * The bound root. It must be a LinearLayout, since bind casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here. Nothing in this binding places content in this frame.
   */
  @NonNull
  public final FrameLayout fragmentFrame;

  @NonNull
  public final AppCompatTextView videoCategory;

  @NonNull
  public final AppCompatTextView videoDate;

  @NonNull
  public final AppCompatTextView videoDescription;

  /**
   * Held as its own field alongside the text views. bind checks each of them separately, so the
   * lookups do not depend on which of them sit inside this container.
   */
  @NonNull
  public final NestedScrollView videoDetailsContainer;

  @NonNull
  public final RecyclerView videoRelatedList;

  @NonNull
  public final AppCompatTextView videoTitle;

  /**
   * Private; reached only from bind after all seven lookups have passed.
   */
  private Videos2PlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentFrame,
      @NonNull AppCompatTextView videoCategory,
      @NonNull AppCompatTextView videoDate,
      @NonNull AppCompatTextView videoDescription,
      @NonNull NestedScrollView videoDetailsContainer,
      @NonNull RecyclerView videoRelatedList,
      @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.fragmentFrame = fragmentFrame;
    this.videoCategory = videoCategory;
    this.videoDate = videoDate;
    this.videoDescription = videoDescription;
    this.videoDetailsContainer = videoDetailsContainer;
    this.videoRelatedList = videoRelatedList;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and bind works on it.
    // addView then attaches the root when requested, and throws NullPointerException for a null
    // parent.
    View root = inflater.inflate(R.layout.videos2_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2PlayerActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragment_frame;
      // findChildViewById returns null when no descendant of rootView has this ID; that case jumps
      // out to the throw.
      FrameLayout fragmentFrame = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFrame == null) {
        break missingId;
      }

      id = R.id.video_category;
      AppCompatTextView videoCategory = ViewBindings.findChildViewById(rootView, id);
      if (videoCategory == null) {
        break missingId;
      }

      id = R.id.video_date;
      AppCompatTextView videoDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDate == null) {
        break missingId;
      }

      // Checked before video_details_container. A tree lacking both video_description and
      // video_details_container therefore reports video_description.
      id = R.id.video_description;
      AppCompatTextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_details_container;
      NestedScrollView videoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailsContainer == null) {
        break missingId;
      }

      // RecyclerView lookup; the found view must actually be a RecyclerView or the assignment
      // throws ClassCastException.
      id = R.id.video_related_list;
      RecyclerView videoRelatedList = ViewBindings.findChildViewById(rootView, id);
      if (videoRelatedList == null) {
        break missingId;
      }

      id = R.id.video_title;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Succeeds only for a LinearLayout root; another type throws ClassCastException despite all
      // children being found.
      return new Videos2PlayerActivityBinding((LinearLayout) rootView,
          fragmentFrame,
          videoCategory,
          videoDate,
          videoDescription,
          videoDetailsContainer,
          videoRelatedList,
          videoTitle);
    }
    // id is the last value assigned before the break, so the message names the one lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
