/*
 * Holds the news-categories layout's tab strip and pager as typed fields. Each inflate overload
 * ends in bind, and bind can also be called on an existing view. bind looks up the two children by
 * id and either builds the holder or throws naming the missing view.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the news categories screen: a tab per category above the pager of category lists.
 */
public final class FragmentNewsCategoriesTabsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the layout's root to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and non-null because the constructor is reached only after both lookups in bind succeed.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmentNewsCategoriesTabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsCategoriesTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a root without layout params from a parent and with
    // no parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsCategoriesTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for it.
    // Attaching is done explicitly below, and a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_news_categories_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsCategoriesTabsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error below can name the first view that is absent.
    int id;
    missingId: {
      // The tabs are checked before the pager; if both are absent the exception names tabs.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new FragmentNewsCategoriesTabsBinding((LinearLayout) rootView, tabs, viewpager);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
