/*
 * Declares the data-binding type for a playlist header layout with a playlist image and a title
 * text view. The concrete Videos2BrowsePlaylistHeaderBindingImpl supplies these views through the
 * protected constructor instead of looking them up by ID here. Every inflate overload routes to
 * ViewDataBinding.inflateInternal with the layout resource, and bind uses the same layout ID. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

/**
 * Data binding of videos2_browse_playlist_header. The layout declares no variables, so the binding only holds its views.
 */
public abstract class Videos2BrowsePlaylistHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView playlistImage;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected Videos2BrowsePlaylistHeaderBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppCompatImageView playlistImage,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistImage = playlistImage;
    this.title = title;
  }

  @NonNull
  public static Videos2BrowsePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowsePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated overload above reaches here with the default component.
    return ViewDataBinding.<Videos2BrowsePlaylistHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_playlist_header, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2BrowsePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2BrowsePlaylistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Videos2BrowsePlaylistHeaderBinding>inflateInternal(inflater, R.layout.videos2_browse_playlist_header, null, false, component);
  }

  @NonNull
  public static Videos2BrowsePlaylistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Videos2BrowsePlaylistHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(Object, View, int) is inherited from ViewDataBinding; the cast assumes the layout ID
    // maps to this binding type.
    return (Videos2BrowsePlaylistHeaderBinding)bind(component, view, R.layout.videos2_browse_playlist_header);
  }
}
