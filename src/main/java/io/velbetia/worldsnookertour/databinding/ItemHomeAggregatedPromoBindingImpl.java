/*
 * Fills a promo entry's image, title and description from the aggregatedItem variable, and defers
 * the work through a bitmask of dirty flags. setAggregatedItem and invalidateAll set a flag under
 * the object lock and request a rebind. executeBindings takes and clears the flags, reads the
 * item's attributes with null checks at each step, and writes the three views. Any item or
 * attributes value that is null reaches the views as null.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.worldsnookertour.R;

/**
 * Binds a promo entry of the home feed from an AggregatedFeedItem. Bit 0x1: aggregatedItem changed, 0x2: full refresh.
 */
public class ItemHomeAggregatedPromoBindingImpl extends ItemHomeAggregatedPromoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no views that carry only an id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemHomeAggregatedPromoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, indexes 0 to 3, one for each bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHomeAggregatedPromoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 0 card, 1 image, 2 title view, 3 description view. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.card.setTag(null);
        this.image.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Starts with a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone makes executeBindings do a full pass, because
                // it tests against 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set flag, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so a caller setting variables by id can tell this
        // binding ignored it.
        boolean variableSet = true;
        // 1 is the variable id of aggregatedItem.
        if (1 == variableId) {
            setAggregatedItem((io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAggregatedItem(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem AggregatedItem) {
        // There is no equality check, so passing the same item again still schedules a rebind.
        this.mAggregatedItem = AggregatedItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 matches the id in setVariable, so listeners on this binding hear that aggregatedItem
        // changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: a changed aggregatedItem needs a fresh setAggregatedItem.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the views are written. A set that arrives mid-pass leaves a
            // new flag for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String attributesTitle = null;
        java.lang.String attributesDescription = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem aggregatedItem = mAggregatedItem;
        io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItemAttributes aggregatedItemAttributes = null;
        // dirtyFlags of 0x1, 0x2 or 0x3 all give a nonzero result against 0x3 and trigger the
        // read. Only 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            if (aggregatedItem != null) {
                // read aggregatedItem.attributes
                aggregatedItemAttributes = aggregatedItem.getAttributes();
            }
            if (aggregatedItemAttributes != null) {
                attributesTitle = aggregatedItemAttributes.getTitle();
                attributesDescription = aggregatedItemAttributes.getDescription();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // setImage gets the whole item, possibly null, rather than its attributes. Title and
            // description are set even when they are null.
            io.velbetia.worldsnookertour.data.models.gamechanger.AggregatedFeedItem.setImage(this.image, aggregatedItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, attributesTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, attributesDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): aggregatedItem
        flag 1 (0x2L): null
    flag mapping end*/
}
