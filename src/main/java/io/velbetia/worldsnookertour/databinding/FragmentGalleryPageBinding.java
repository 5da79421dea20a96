/*
 * Binds the fragment_gallery_page layout, a RelativeLayout holding a title text view and a
 * GalleryZoomImageView. bind finds the title first and then the image, and constructs the binding
 * only when both are present. When either search returns null, control leaves the labeled block
 * and a NullPointerException names the ID that was not found.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.ui.news.widgets.gallery.GalleryZoomImageView;

public final class FragmentGalleryPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView galleryActivityTitle;

  @NonNull
  public final GalleryZoomImageView image;

  private FragmentGalleryPageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView galleryActivityTitle, @NonNull GalleryZoomImageView image) {
    this.rootView = rootView;
    this.galleryActivityTitle = galleryActivityTitle;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the RelativeLayout root, not parent, reaches bind;
    // attaching happens afterwards only when requested.
    View root = inflater.inflate(R.layout.fragment_gallery_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryPageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so when gallery_activity_title is found
    // but image is not, the error names the image ID.
    missingId: {
      id = R.id.gallery_activity_title;
      AppCompatTextView galleryActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryActivityTitle == null) {
        break missingId;
      }

      id = R.id.image;
      // Assignment to the declared type casts the found view, so a view under this ID that is not
      // a GalleryZoomImageView throws ClassCastException here.
      GalleryZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new FragmentGalleryPageBinding((RelativeLayout) rootView, galleryActivityTitle, image);
    }
    // The numeric ID is converted to its resource name so the message identifies the view by its
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
