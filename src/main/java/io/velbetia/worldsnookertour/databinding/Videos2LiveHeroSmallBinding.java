/*
 * Binds the videos2_live_hero_small view tree and exposes the same seven child views, with the
 * same IDs and types, as the large hero binding. inflate creates the tree, optionally adds it to a
 * parent, and hands it to bind. bind looks up each ID in turn and either returns a fully populated
 * instance or throws, naming the first ID it could not find. Because the fields are final and set
 * once, a binding always reflects the views present at bind time.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * View binding for videos2_live_hero_small.
 */
public final class Videos2LiveHeroSmallBinding implements ViewBinding {
  /**
   * The bound root, typed as LinearLayout because bind casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView listenText;

  @NonNull
  public final RelativeLayout liveButton1Container;

  @NonNull
  public final RelativeLayout liveButton2Container;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView watchText;

  /**
   * Only bind calls this, after every lookup succeeded, so the NonNull annotations hold for each
   * field.
   */
  private Videos2LiveHeroSmallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView listenText,
      @NonNull RelativeLayout liveButton1Container,
      @NonNull RelativeLayout liveButton2Container,
      @NonNull AppCompatImageView thumbnail,
      @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView watchText) {
    this.rootView = rootView;
    this.date = date;
    this.listenText = listenText;
    this.liveButton1Container = liveButton1Container;
    this.liveButton2Container = liveButton2Container;
    this.thumbnail = thumbnail;
    this.title = title;
    this.watchText = watchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Videos2LiveHeroSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Videos2LiveHeroSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind runs on the layout's own root view. A true
    // flag would make inflate return the parent instead. Any attachment is done separately by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.videos2_live_hero_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Videos2LiveHeroSmallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.date;
      // Returns null if no descendant of rootView has this ID, and the null check then jumps past
      // the return to the exception.
      AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.listen_text;
      AppCompatTextView listenText = ViewBindings.findChildViewById(rootView, id);
      if (listenText == null) {
        break missingId;
      }

      // Order matters only for the error message: the first absent ID in this sequence is the one
      // reported. If both live button containers are absent, the message names
      // live_button_1_container.
      id = R.id.live_button_1_container;
      RelativeLayout liveButton1Container = ViewBindings.findChildViewById(rootView, id);
      if (liveButton1Container == null) {
        break missingId;
      }

      id = R.id.live_button_2_container;
      RelativeLayout liveButton2Container = ViewBindings.findChildViewById(rootView, id);
      if (liveButton2Container == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.watch_text;
      AppCompatTextView watchText = ViewBindings.findChildViewById(rootView, id);
      if (watchText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though every child
      // lookup passed.
      return new Videos2LiveHeroSmallBinding((LinearLayout) rootView,
          date,
          listenText,
          liveButton1Container,
          liveButton2Container,
          thumbnail,
          title,
          watchText);
    }
    // Converts the failing numeric ID into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
