/*
 * Implements the stat-row binding with a dirty-flag bitmask. Only inputs that changed are written
 * to the two text views when bindings execute. Construction finds the three views, marks
 * everything dirty and requests a rebind. setLabel and setValue each store their string, set their
 * own bit, notify listeners and request another rebind. executeBindings takes and clears the mask,
 * then updates each text view whose own bit or the full-invalidate bit is set. Every access to
 * mDirtyFlags inside these methods happens within synchronized(this).
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemPlayerStatsStatBindingImpl extends ItemPlayerStatsStatBinding {

    /**
     * Both are null, so mapBindings receives no included layouts and no extra id-mapped views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemPlayerStatsStatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 3 views, matching the casts below: index 0 is the root
        // LinearLayoutCompat, 1 the label and 2 the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPlayerStatsStatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the view tags that mapBindings relied on. setRootTag then associates the root
        // view with this binding.
        this.mboundView0.setTag(null);
        this.statLabel.setTag(null);
        this.statValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both texts even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x4 replaces any pending bits. Nothing is lost, because both
                // text checks include 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids: 6 is label, 21 is value
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A known id given a non-String value throws
        // ClassCastException from the cast.
        if (6 == variableId) {
            setLabel((String) variable);
        }
        else if (21 == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        // Stores the string, then sets only bit 0x1, so the next pass redraws just the label.
        // notifyPropertyChanged(6) informs property listeners before a rebind is scheduled.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        // Mirrors setLabel, using bit 0x2 and property id 21, so only the value text is redrawn.
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed together, so setter calls made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = mLabel;
        java.lang.String value = mValue;

        // 0x5 means label or full invalidate. Example: after only setValue the mask is 0x2. Then
        // 0x2 & 0x5 is 0, so the label is skipped, while 0x2 & 0x6 is 2, so the value is written.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statLabel, label);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statValue, value);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this callback never
        // triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): null
    flag mapping end*/
}
