/*
 * Declares the views of the videos2_playlist_fragment data binding and routes inflation and
 * binding through the data binding library, which creates the concrete subclass for this layout.
 * The non-deprecated overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass that component to ViewDataBinding. The recycler field is assigned
 * once in the constructor by the subclass, after the library has mapped the view tree.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import io.velbetia.worldsnookertour.R;

/**
 * Data binding of videos2_playlist_fragment. The layout declares no variables, so the binding only holds its views.
 */
public abstract class Videos2PlaylistFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
   * observable fields. The subclass passes 0.
   */
  protected Videos2PlaylistFragmentBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static Videos2PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings, attachToRoot goes straight to the library, which handles
    // attachment itself. The result is typed to this class by the generic argument, so the library
    // must map this layout to a subclass of it.
    return ViewDataBinding.<Videos2PlaylistFragmentBinding>inflateInternal(inflater, R.layout.videos2_playlist_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static Videos2PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Videos2PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null root and false attach: the view is inflated standalone.
    return ViewDataBinding.<Videos2PlaylistFragmentBinding>inflateInternal(inflater, R.layout.videos2_playlist_fragment, null, false, component);
  }

  @NonNull
  public static Videos2PlaylistFragmentBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Videos2PlaylistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a ViewDataBinding. The cast assumes the library maps
    // this layout ID to this class and throws ClassCastException if it does not.
    return (Videos2PlaylistFragmentBinding)bind(component, view, R.layout.videos2_playlist_fragment);
  }
}
