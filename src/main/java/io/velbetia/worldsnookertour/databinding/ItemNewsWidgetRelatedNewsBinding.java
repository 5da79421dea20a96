/*
 * Holds typed references to the views of the item_news_widget_related_news layout. inflate builds
 * the view tree and hands its root to bind, which looks up the container and recycler children by
 * id and wraps them together with the FrameLayout root. Callers reach the views through the public
 * fields and the root through getRoot. A layout whose root is not a FrameLayout makes bind fail
 * with a ClassCastException.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the related news widget: a heading and list, hidden in container until articles arrive.
 */
public final class ItemNewsWidgetRelatedNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RecyclerView recycler;

  private ItemNewsWidgetRelatedNewsBinding(@NonNull FrameLayout rootView, @NonNull LinearLayoutCompat container, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsWidgetRelatedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsWidgetRelatedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it. Attaching happens separately below,
    // so the view is added at most once. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_news_widget_related_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsWidgetRelatedNewsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    // The labeled block lets each failed lookup jump to the error path with one break instead of
    // nested ifs. Leaving the block by break means a required child was absent.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new ItemNewsWidgetRelatedNewsBinding((FrameLayout) rootView, container, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without a recycler throws with the full resource name of
    // R.id.recycler. The container is checked first, so if both are missing the container is the
    // one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
