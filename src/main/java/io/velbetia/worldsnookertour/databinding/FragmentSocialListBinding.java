/*
 * Holds the typed views of the social list screen. inflate inflates the layout and passes it to
 * bind. The notification container field is the root itself, so bind looks up only three children:
 * the recycler, the back button and the title. A missing child produces a NullPointerException
 * that names its resource.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

public final class FragmentSocialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat notificationActivityContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Private; both rootView and notificationActivityContainer receive the same root object from
   * bind.
   */
  private FragmentSocialListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat notificationActivityContainer, @NonNull RecyclerView recycler,
      @NonNull AppCompatImageButton toolbarBack, @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.notificationActivityContainer = notificationActivityContainer;
    this.recycler = recycler;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true. A null parent in that case
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_social_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a cast, not a search, so it cannot break out of the block; a root of another type
      // throws a ClassCastException.
      LinearLayoutCompat notificationActivityContainer = (LinearLayoutCompat) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageButton toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as the notification container.
      return new FragmentSocialListBinding((LinearLayoutCompat) rootView,
          notificationActivityContainer, recycler, toolbarBack, toolbarTitle);
    }
    // id holds the first of the three looked-up ids whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
