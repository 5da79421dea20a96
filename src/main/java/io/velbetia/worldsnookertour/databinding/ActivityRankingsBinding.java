/*
 * Holds typed references to the sixteen views of the rankings screen, found once under a
 * CoordinatorLayout root so callers can reach them without repeated id lookups. Either inflate
 * overload builds the view tree from R.layout.activity_rankings and hands its root to bind. bind
 * looks up every required id in a fixed order and constructs the instance only when all of them
 * are present. The first id that cannot be found ends the search, and bind throws a
 * NullPointerException carrying that id's resource name. All fields are final and are set only by
 * the private constructor.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import io.velbetia.worldsnookertour.R;

public final class ActivityRankingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot with its concrete
   * CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView blueTriangle;

  @NonNull
  public final AppCompatTextView blueTriangleKey;

  @NonNull
  public final AppCompatImageButton iconsKeyMenu;

  @NonNull
  public final AppCompatTextView key;

  @NonNull
  public final AppCompatImageButton navigationLeft;

  @NonNull
  public final AppCompatImageButton navigationRight;

  @NonNull
  public final AppCompatImageView pinkTriangle;

  @NonNull
  public final AppCompatTextView pinkTriangleKey;

  @NonNull
  public final AppCompatTextView rankingName;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView topicLabel;

  @NonNull
  public final MaterialSwitch topicSwitch;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Private, so bind is the only way to obtain an instance, and bind has already checked every
   * argument for null.
   */
  private ActivityRankingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView blueTriangle, @NonNull AppCompatTextView blueTriangleKey,
      @NonNull AppCompatImageButton iconsKeyMenu, @NonNull AppCompatTextView key,
      @NonNull AppCompatImageButton navigationLeft, @NonNull AppCompatImageButton navigationRight,
      @NonNull AppCompatImageView pinkTriangle, @NonNull AppCompatTextView pinkTriangleKey,
      @NonNull AppCompatTextView rankingName, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull MaterialToolbar toolbar, @NonNull AppCompatImageButton toolbarBack,
      @NonNull AppCompatTextView toolbarTitle, @NonNull AppCompatTextView topicLabel,
      @NonNull MaterialSwitch topicSwitch, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.blueTriangle = blueTriangle;
    this.blueTriangleKey = blueTriangleKey;
    this.iconsKeyMenu = iconsKeyMenu;
    this.key = key;
    this.navigationLeft = navigationLeft;
    this.navigationRight = navigationRight;
    this.pinkTriangle = pinkTriangle;
    this.pinkTriangleKey = pinkTriangleKey;
    this.rankingName = rankingName;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.topicLabel = topicLabel;
    this.topicSwitch = topicSwitch;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that bind received, which is the ancestor of every view held in the
    // public fields.
    return rootView;
  }

  @NonNull
  public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent; the parent, if given, only supplies layout params, and attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_rankings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks a required id, bind throws, and with attachToParent true the
    // root has already been added to parent by then.
    return bind(root);
  }

  @NonNull
  public static ActivityRankingsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup leave with break while id still holds the missing
    // view's id. Running off the end of the block without a break is the only path that returns an
    // instance.
    missingId: {
      id = R.id.blue_triangle;
      // Example: if blue_triangle is absent, the block is left here with id equal to
      // R.id.blue_triangle, and no later lookup runs.
      AppCompatImageView blueTriangle = ViewBindings.findChildViewById(rootView, id);
      if (blueTriangle == null) {
        break missingId;
      }

      id = R.id.blue_triangle_key;
      AppCompatTextView blueTriangleKey = ViewBindings.findChildViewById(rootView, id);
      if (blueTriangleKey == null) {
        break missingId;
      }

      id = R.id.icons_key_menu;
      AppCompatImageButton iconsKeyMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconsKeyMenu == null) {
        break missingId;
      }

      id = R.id.key;
      AppCompatTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.navigation_left;
      AppCompatImageButton navigationLeft = ViewBindings.findChildViewById(rootView, id);
      if (navigationLeft == null) {
        break missingId;
      }

      id = R.id.navigation_right;
      AppCompatImageButton navigationRight = ViewBindings.findChildViewById(rootView, id);
      if (navigationRight == null) {
        break missingId;
      }

      id = R.id.pink_triangle;
      AppCompatImageView pinkTriangle = ViewBindings.findChildViewById(rootView, id);
      if (pinkTriangle == null) {
        break missingId;
      }

      id = R.id.pink_triangle_key;
      AppCompatTextView pinkTriangleKey = ViewBindings.findChildViewById(rootView, id);
      if (pinkTriangleKey == null) {
        break missingId;
      }

      id = R.id.ranking_name;
      AppCompatTextView rankingName = ViewBindings.findChildViewById(rootView, id);
      if (rankingName == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.topic_label;
      AppCompatTextView topicLabel = ViewBindings.findChildViewById(rootView, id);
      if (topicLabel == null) {
        break missingId;
      }

      id = R.id.topic_switch;
      MaterialSwitch topicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (topicSwitch == null) {
        break missingId;
      }

      // This is the last lookup; a layout missing only viewpager therefore reports R.id.viewpager.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting rootView to CoordinatorLayout throws ClassCastException if bind is given a root of
      // another type.
      return new ActivityRankingsBinding((CoordinatorLayout) rootView, blueTriangle,
          blueTriangleKey, iconsKeyMenu, key, navigationLeft, navigationRight, pinkTriangle,
          pinkTriangleKey, rankingName, swipeRefresh, toolbar, toolbarBack, toolbarTitle, topicLabel,
          topicSwitch, viewpager);
    }
    // This line is reached only after a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
