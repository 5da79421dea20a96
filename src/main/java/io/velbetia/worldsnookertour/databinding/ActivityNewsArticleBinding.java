/*
 * Declares the typed view references and the news-item variable for the news-article screen, with
 * static factories that inflate or bind the activity_news_article layout. A concrete subclass maps
 * the inflated views into this constructor and implements setNewsItem, while getNewsItem returns
 * whatever was last stored.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News;

public abstract class ActivityNewsArticleBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton buttonShare;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final FrameLayout errorFragment;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final NestedScrollView newsScrollView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageButton toolbarBack;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Holds the last value passed to setNewsItem, which may be null. It is marked bindable so the
   * variable can take part in change notification.
   */
  @Bindable
  protected News mNewsItem;

  /**
   * A subclass supplies every view reference, and each is stored in a final field, so the set of
   * views is fixed for the life of the binding. _localFieldCount tells the base class how many
   * observed fields the subclass tracks.
   */
  protected ActivityNewsArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageButton buttonShare, AppCompatTextView category,
      CollapsingToolbarLayout collapsingToolbar, AppCompatTextView date,
      FrameLayout errorFragment, AppCompatImageView image, ConstraintLayout imageContainer,
      NestedScrollView newsScrollView, RecyclerView recycler, Toolbar toolbar,
      AppCompatImageButton toolbarBack, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buttonShare = buttonShare;
    this.category = category;
    this.collapsingToolbar = collapsingToolbar;
    this.date = date;
    this.errorFragment = errorFragment;
    this.image = image;
    this.imageContainer = imageContainer;
    this.newsScrollView = newsScrollView;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Implemented by the concrete binding, which decides how the item's data reaches the views.
   */
  public abstract void setNewsItem(@Nullable News newsItem);

  @Nullable
  public News getNewsItem() {
    return mNewsItem;
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. When attachToRoot is false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityNewsArticleBinding>inflateInternal(inflater, R.layout.activity_news_article, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be added by the caller, for
    // example through setContentView.
    return ViewDataBinding.<ActivityNewsArticleBinding>inflateInternal(inflater, R.layout.activity_news_article, null, false, component);
  }

  @NonNull
  public static ActivityNewsArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that was already inflated from
    // activity_news_article.
    return (ActivityNewsArticleBinding)bind(component, view, R.layout.activity_news_article);
  }
}
