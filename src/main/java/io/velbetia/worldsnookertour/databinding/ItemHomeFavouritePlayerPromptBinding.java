/*
 * Wraps the inflated sign-in prompt row and keeps references to its blur layer, player list and
 * the two buttons, so a caller can wire them up without further lookups. Inflation reads the
 * layout without attaching, adds it to the parent if asked, then passes the root to bind, which
 * resolves each required child in turn.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import eightbitlab.com.blurview.BlurView;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the home row asking a signed-out user to log in or register: a blurred grid of players with the two buttons over it.
 */
public final class ItemHomeFavouritePlayerPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlurView blur;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton registerButton;

  private ItemHomeFavouritePlayerPromptBinding(@NonNull FrameLayout rootView, @NonNull BlurView blur, @NonNull MaterialButton loginButton, @NonNull RecyclerView recycler, @NonNull MaterialButton registerButton) {
    this.rootView = rootView;
    this.blur = blur;
    this.loginButton = loginButton;
    this.recycler = recycler;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFavouritePlayerPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while not attaching gives the root layout params that fit that parent. The
   * later addView means attachToParent true must come with a non-null parent.
   */
  @NonNull
  public static ItemHomeFavouritePlayerPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_favourite_player_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFavouritePlayerPromptBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    // Views are checked in the order blur, login button, list, register button. The first null
    // stops the search, so the error names only that view even if later ones are missing too.
    missingId: {
      id = R.id.blur;
      BlurView blur = ViewBindings.findChildViewById(rootView, id);
      if (blur == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.register_button;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ItemHomeFavouritePlayerPromptBinding((FrameLayout) rootView, blur, loginButton, recycler, registerButton);
    }
    // getResourceName turns the int id held at the moment of failure into its readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
