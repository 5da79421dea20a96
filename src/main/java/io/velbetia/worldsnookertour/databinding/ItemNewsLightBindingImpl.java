/*
 * Shows one News item in the item_news_light views and confines all view writes to
 * executeBindings. setNewsItem and invalidateAll mark what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings grabs and clears those bits under the object lock and, if any
 * were set, writes the item's category name, title and published time to the views and passes the
 * item to the image loader. This class keeps the title view itself, and the other four views sit
 * in the superclass.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.data.models.gamechanger.news.News;

public class ItemNewsLightBindingImpl extends ItemNewsLightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AppCompatTextView title;

    /**
     * 0x1 stands for a changed newsItem and 0x2 for a full invalidation; -1L has every bit set, so
     * a binding counts as pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots from the root and its tagged children, and the
        // private constructor reads the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNewsLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Tags are nulled once the views are stored, so they stop marking the views for binding
        // lookup.
        this.card.setTag(null);
        this.category.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.title = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Requests the first pass; without a prior setNewsItem it binds a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits instead of OR-ing; 0x2 still satisfies the 0x3 test
                // in executeBindings.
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
        // Returns false for ids other than newsItem, so the caller learns that this layout has no
        // such variable.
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
            // OR leaves a pending invalidation in place, so 0x2 becomes 0x3 on a new binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0), so only setNewsItem makes this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping in zero under the lock means a setNewsItem during the updates sets a new
            // bit and schedules one more pass.
            mDirtyFlags = 0;
        }
        java.lang.String newsItemPostCategoryName = null;
        java.lang.String newsItemPublishedDateTime = null;
        java.lang.String newsItemPostTitle = null;
        News newsItem = mNewsItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // If the item is null the strings remain null and are still applied, and
                // listingImage is called with null.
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
            // The date view receives the raw published time via YoutubeItem.timeSince, not through
            // setText.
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
