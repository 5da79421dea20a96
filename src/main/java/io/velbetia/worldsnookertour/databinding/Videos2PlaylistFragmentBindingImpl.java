/*
 * Concrete binding for videos2_playlist_fragment. The constructor asks ViewDataBinding.mapBindings
 * to collect the root and the recycler into an array, then passes the recycler up to the abstract
 * parent. Because the layout has no variables or observable fields, rebinding only clears the
 * dirty flags: the constructor's invalidateAll sets one flag and requests a rebind, and
 * executeBindings resets the flags to zero. The flags are read and written only inside
 * synchronized(this) blocks, so hasPendingBindings sees a consistent value while a rebind is
 * pending.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

/**
 * Concrete binding of videos2_playlist_fragment: no expressions, so executeBindings has nothing to write.
 */
public class Videos2PlaylistFragmentBindingImpl extends Videos2PlaylistFragmentBinding  {

    /**
     * No included layouts, so nothing is passed for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the recycler's ID to slot 1 of the array mapBindings fills; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public Videos2PlaylistFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for the root at index 0 and the recycler at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private Videos2PlaylistFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // bindings[0] is the layout root, which this cast requires to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag the root carried for mapBindings; the binding is recorded on the
        // root separately below.
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag used, 0x1, means a full rebind is due. It replaces the all-ones
                // initial value: after construction the flags read 0x1 until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable ID is rejected, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever treated as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind;
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
