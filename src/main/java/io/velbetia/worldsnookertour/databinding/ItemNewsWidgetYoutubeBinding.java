/*
 * Gives typed access to the item_news_widget_youtube layout, whose root is a LinearLayoutCompat
 * holding a title text view and a YouTubePlayerView from the androidyoutubeplayer library. inflate
 * creates the tree, and bind then looks up both children in order. If either child is missing,
 * bind throws a NullPointerException naming the first one absent.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the YouTube widget: an optional title above the embedded player.
 */
public final class ItemNewsWidgetYoutubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ItemNewsWidgetYoutubeBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView title, @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.title = title;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsWidgetYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsWidgetYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the flag is applied through addView so the root is added
    // once. parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_news_widget_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsWidgetYoutubeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    missingId: {
      // The title is checked before the player, so this order decides which id the error reports
      // when both are missing.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemNewsWidgetYoutubeBinding((LinearLayoutCompat) rootView, title, youtubePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
