/*
 * Applies a TopicCategory to its row. setTopicCategory or setVariable stores the value and sets a
 * dirty bit, and executeBindings later writes the category name to the title and its description
 * to the description view. The topic switch and topic container are located but never touched in
 * executeBindings, so their state comes from the layout or from callers. mDirtyFlags carries
 * pending work from the setter to the binding pass, and it is read or written only under the
 * object lock.
 */
package io.velbetia.worldsnookertour.databinding;

import io.velbetia.worldsnookertour.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
public class ItemNotificationsTopicCategoryBindingImpl extends ItemNotificationsTopicCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The switch and container are found by id and placed in slots 3 and 4; the remaining
        // views are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topic_switch, 3);
        sViewsWithIds.put(R.id.topic_container, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemNotificationsTopicCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 title, 2 description, 3 switch, 4 container, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemNotificationsTopicCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[3]
            );
        // Only the tag-located views have their tags cleared; the switch and container found by id
        // are left as they are.
        this.notificationsDescription.setTag(null);
        this.notificationsTitle.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask, so the next pass rewrites both texts even when
                // no category is set.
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
        // Only id 18 is handled; other ids return false without changing state.
        if (18 == variableId) {
            setTopicCategory((io.velbetia.worldsnookertour.data.models.gamechanger.notifications.TopicCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicCategory(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.notifications.TopicCategory TopicCategory) {
        this.mTopicCategory = TopicCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the property change for the same id before scheduling the rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so this never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicCategoryName = null;
        java.lang.String topicCategoryDescription = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.notifications.TopicCategory topicCategory = mTopicCategory;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null category, both strings stay null and both text views are cleared.
                if (topicCategory != null) {
                    // read topicCategory.name
                    topicCategoryName = topicCategory.getName();
                    // read topicCategory.description
                    topicCategoryDescription = topicCategory.getDescription();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationsDescription, topicCategoryDescription);
            // For example, a category with a name but a null description shows the name in the
            // title and clears the description view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationsTitle, topicCategoryName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topicCategory
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
