/*
 * Holds typed references to the views of R.layout.activity_favorite_player. inflate builds the
 * tree, and bind finds seven child views by id before calling the private constructor, so every
 * field is non-null once an instance exists. The root must be a LinearLayoutCompat and every id
 * must exist below it; otherwise bind throws instead of returning a partial binding.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import io.velbetia.worldsnookertour.R;

public final class ActivityFavoritePlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as the view passed to
   * bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final AppCompatTextView prompt;

  /**
   * Typed as IndexFastScrollRecyclerView from a third-party library, so the layout must declare
   * that class under R.id.recycler. A plain RecyclerView there would fail with ClassCastException
   * when assigned in bind.
   */
  @NonNull
  public final IndexFastScrollRecyclerView recycler;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ActivityFavoritePlayerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonContinue, @NonNull AppCompatTextView prompt,
      @NonNull IndexFastScrollRecyclerView recycler, @NonNull SearchView searchView,
      @NonNull AppCompatButton skipButton, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.prompt = prompt;
    this.recycler = recycler;
    this.searchView = searchView;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the inflated root rather than the parent. The parent
    // still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_favorite_player, parent, false);
    // A null parent combined with attachToParent true fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritePlayerBinding bind(@NonNull View rootView) {
    // Always the id of the current lookup, so the error path can report exactly which view was
    // missing.
    int id;
    missingId: {
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.prompt;
      AppCompatTextView prompt = ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.recycler;
      IndexFastScrollRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ActivityFavoritePlayerBinding((LinearLayoutCompat) rootView, buttonContinue,
          prompt, recycler, searchView, skipButton, toolbar, toolbarTitle);
    }
    // Turns the numeric id into its package:id/name form so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
