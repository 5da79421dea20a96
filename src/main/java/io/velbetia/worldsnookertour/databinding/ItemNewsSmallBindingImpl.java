/*
 * Puts one News item into the item_news_small views, with every view write happening in
 * executeBindings. setNewsItem and invalidateAll set bits in mDirtyFlags and ask for a rebind.
 * executeBindings copies and clears those bits under the object lock and, if any were set, sends
 * the item's category name, published time and title to the views and passes the item to the image
 * loader. The title view is kept here, and the remaining four views are held by the superclass.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.data.models.gamechanger.news.News;

public class ItemNewsSmallBindingImpl extends ItemNewsSmallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatTextView title;

    /**
     * Bit 0x1 flags a changed newsItem and 0x2 a full invalidation; starting with all bits set
     * (-1L) makes the binding pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the root and its tagged children in an array of 5 slots, which the
        // private constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clearing the tags after the views are stored leaves them without binding markers.
        this.card.setTag(null);
        this.category.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which binds a null item unless setNewsItem comes first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, dropping earlier bits; 0x2 is still caught by the 0x3
                // mask below.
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
        // False for any id but newsItem, so the caller knows that this layout lacks the variable.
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
            // OR preserves a pending invalidation, so a new binding's 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so only setNewsItem can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step means a setNewsItem during the updates is
            // kept as a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String newsItemPostCategoryName = null;
        java.lang.String newsItemPublishedDateTime = null;
        java.lang.String newsItemPostTitle = null;
        News newsItem = mNewsItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item the strings stay null and are still written out, and
                // listingImage receives null.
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
            // The published time string reaches the date view through YoutubeItem.timeSince rather
            // than setText.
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
