/*
 * Keeps the news article views in step with one News object. setNewsItem stores the item, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock,
 * then copies category, date, hero image and title into the views. Slots 0 to 5 of the mapped view
 * array carry bound expressions, and slots 6 to 14 are plain id lookups.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.news.News;

/**
 * Fills the article header (hero image, category, title, age) and the collapsed toolbar title
 * from a News item. Bit 0x1 means newsItem changed, 0x2 a full refresh; the 0x3 tests match
 * either.
 */
public class ActivityNewsArticleBindingImpl extends ActivityNewsArticleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expressions, in slots 6 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must match the bindings[] index cast in the constructor; a mismatch
        // gives the wrong view or a ClassCastException.
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.collapsing_toolbar, 7);
        sViewsWithIds.put(R.id.image_container, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_back, 10);
        sViewsWithIds.put(R.id.button_share, 11);
        sViewsWithIds.put(R.id.news_scroll_view, 12);
        sViewsWithIds.put(R.id.recycler, 13);
        sViewsWithIds.put(R.id.error_fragment, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ActivityNewsArticleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 15, one entry per slot
        // from 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityNewsArticleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which fits onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // These views, the ones with bound expressions, have already been found, so their layout
        // tags are cleared here.
        this.category.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.toolbarTitle.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Starts with a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost,
                // since 0x2 alone already passes both 0x3 tests in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false, so the caller learns this layout has no such
        // variable.
        boolean variableSet = true;
        // 10 is the variable id of newsItem.
        if (10 == variableId) {
            setNewsItem((News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsItem(@Nullable News NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 as setVariable, so listeners on the newsItem property hear of the
        // change.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: a changed article needs a fresh setNewsItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setNewsItem that arrives
        // mid-bind raises a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay null when newsItem is null, so the text views are set to null and heroImage
        // receives null.
        java.lang.String newsItemPostCategoryName = null;
        java.lang.String newsItemPublishedDateTime = null;
        java.lang.String newsItemPostTitle = null;
        News newsItem = mNewsItem;

        // With flags 0x1 the test gives 0x1 & 0x3 = 0x1, so the fields are read; with 0, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (newsItem != null) {
                    // read newsItem.postCategoryName
                    newsItemPostCategoryName = newsItem.getPostCategoryName();
                    // read newsItem.publishedDateTime
                    newsItemPublishedDateTime = newsItem.getPublishedDateTime();
                    // read newsItem.postTitle
                    newsItemPostTitle = newsItem.getPostTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.category, newsItemPostCategoryName);
            // Date and image go through static helpers on News, which receive the view plus either
            // the raw published string or the whole item.
            io.velbetia.worldsnookertour.data.models.gamechanger.news.News.timeSince(this.date, newsItemPublishedDateTime);
            io.velbetia.worldsnookertour.data.models.gamechanger.news.News.heroImage(this.image, newsItem);
            // The same title fills both the header text and the collapsed toolbar title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, newsItemPostTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, newsItemPostTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): null
    flag mapping end*/
}
