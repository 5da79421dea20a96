/*
 * Fills the item_news_horizontal_dark views from a single News item and defers all view writes to
 * executeBindings. Calls to setNewsItem or invalidateAll set bits in mDirtyFlags and request a
 * rebind. When executeBindings runs, it swaps those bits out under the object lock and, if any
 * were set, copies the item's category name, published time and title into the views and passes
 * the item to the image loader. The title view is kept locally, and the other four views live in
 * the superclass.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.data.models.gamechanger.news.News;

public class ItemNewsHorizontalDarkBindingImpl extends ItemNewsHorizontalDarkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatTextView title;

    /**
     * 0x1 tracks a changed newsItem and 0x2 a full invalidation; the -1L start sets every bit, so
     * pending bindings are reported from construction on.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsHorizontalDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 5 views, with the root at 0, which the private
        // constructor picks apart by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsHorizontalDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing each tag after the lookup leaves no binding marker on views that are now held
        // in fields.
        this.card.setTag(null);
        this.category.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Queues the first pass, which runs with a null item unless setNewsItem is called first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than adds to, any bits set earlier; 0x2 falls inside the 0x3
                // mask tested in executeBindings.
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
        // Any id other than newsItem yields false, which tells the caller that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 10 is the variable id of newsItem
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
            // OR keeps a pending invalidation: a fresh binding goes from 0x2 to 0x3 here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so setNewsItem is the only route that
        // dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a setNewsItem during the view
            // updates sets a new bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String newsItemPostCategoryName = null;
        java.lang.String newsItemPublishedDateTime = null;
        java.lang.String newsItemPostTitle = null;
        News newsItem = mNewsItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and they are still written to the
                // views, with listingImage receiving null.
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
            // The published time goes to YoutubeItem.timeSince together with the date view instead
            // of being set as text.
            io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem.timeSince(this.date, newsItemPublishedDateTime);
            io.velbetia.worldsnookertour.data.models.gamechanger.news.News.listingImage(this.image, newsItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, newsItemPostTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): newsItem
        flag 1 (0x2L): null
    flag mapping end*/
}
