/*
 * Fills the dark news card from one News item. Category name and title are set as plain text, the
 * published date goes through YoutubeItem.timeSince, and the hero image through News.heroImage.
 * setNewsItem or invalidateAll sets a dirty bit under the object's lock and requests a rebind.
 * executeBindings then takes and clears the bits, reads the item once, and writes all four views
 * together.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemNewsDarkBindingImpl extends ItemNewsDarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id alone; all five views are located from the layout and fill slots 0
     * to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Bit 0x1 marks a new news item and bit 0x2 an invalidate-all. The constructor's invalidateAll
     * replaces the -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNewsDarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNewsDarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card, which is also the root passed to setRootTag. Slots 3, 4 and 1 are
        // the category, date and image, and slot 2 is the title view, kept privately.
        super(bindingComponent, root, 0, (com.google.android.material.card.MaterialCardView) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[1]);
        this.card.setTag(null);
        this.category.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Only id 10 is accepted, the same id setNewsItem notifies with; any other id returns
        // false and stores nothing.
        if (10 == variableId) {
            setNewsItem((io.velbetia.worldsnookertour.data.models.gamechanger.news.News) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewsItem(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.news.News NewsItem) {
        this.mNewsItem = NewsItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under one lock means a setNewsItem made during this pass is
        // recorded for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsItemPostCategoryName = null;
        java.lang.String newsItemPublishedDateTime = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.news.News newsItem = mNewsItem;
        java.lang.String newsItemPostTitle = null;




        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three strings stay null, so both text views are cleared,
                // and heroImage still receives the null item.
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
            // The date view gets the raw published string; heroImage receives the whole item
            // rather than a single field.
            io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem.timeSince(this.date, newsItemPublishedDateTime);
            io.velbetia.worldsnookertour.data.models.gamechanger.news.News.heroImage(this.image, newsItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, newsItemPostTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never require a rebind.
        return false;
    }
}
