/*
 * Fills a YouTube list item from a YoutubeItem: the title comes from its snippet, a relative date
 * from its content details, and the thumbnail from the whole item. setYoutubeItem stores the item,
 * raises bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2. executeBindings takes
 * and clears the bits under a lock and then writes the three views. The constructor calls
 * invalidateAll, so the first pass runs even before an item is set.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class ItemYoutubeBindingImpl extends ItemYoutubeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so all four slots are located through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemYoutubeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root card, 1 for the image, 2 for the title text and 3 for
        // the date.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemYoutubeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            );
        // Clears the tags that were used to find each view, now that typed references are held.
        this.card.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the binding id of the "youtubeItem" variable
        if (22 == variableId) {
            setYoutubeItem((io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setYoutubeItem(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem YoutubeItem) {
        // The item is stored before the bit is raised, so the scheduled pass reads the new item;
        // null is allowed and binds null values.
        this.mYoutubeItem = YoutubeItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x2; either bit passes the 0x3 mask in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    // this layout observes no fields, so nothing triggers a rebind here
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are reset inside the lock, so a setter called while the views are being
            // updated raises a new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem youtubeItem = mYoutubeItem;
        // temp values read from the bound item
        java.lang.String videoPublishedAtContentDetailsYoutubeItem = null;
        java.lang.String titleSnippetYoutubeItem = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.youtube.Snippet snippetYoutubeItem = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.youtube.ContentDetails contentDetailsYoutubeItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is checked for null separately. For example, an item with a snippet
                // but no content details still gets its title, and timeSince then receives null.
                if (youtubeItem != null) {
                    // read youtubeItem.snippet
                    snippetYoutubeItem = youtubeItem.getSnippet();
                    // read youtubeItem.contentDetails
                    contentDetailsYoutubeItem = youtubeItem.getContentDetails();
                }


                if (snippetYoutubeItem != null) {
                    // read youtubeItem.snippet.title
                    titleSnippetYoutubeItem = snippetYoutubeItem.getTitle();
                }
                if (contentDetailsYoutubeItem != null) {
                    // read youtubeItem.contentDetails.videoPublishedAt
                    videoPublishedAtContentDetailsYoutubeItem = contentDetailsYoutubeItem.getVideoPublishedAt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // timeSince gets only the published-at string, while setImage is handed the whole
            // item, which may be null.
            io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem.timeSince(this.date, videoPublishedAtContentDetailsYoutubeItem);
            io.velbetia.worldsnookertour.data.models.gamechanger.youtube.YoutubeItem.setImage(this.image, youtubeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleSnippetYoutubeItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): youtubeItem
        flag 1 (0x2L): null
    flag mapping end*/
}
