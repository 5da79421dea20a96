/*
 * Carries out the Topic binding. setTopic or setVariable stores the Topic, marks a dirty bit and
 * requests a rebind; executeBindings later copies the title and description into the two text
 * views and enables the switch only for unlocked topics. mDirtyFlags is the shared state, read and
 * cleared under the object lock so that a change made during binding is kept for the next pass.
 * Construction maps the layout's four views, clears their tags and calls invalidateAll, so the
 * first pass binds even before any Topic is set.
 */
package io.velbetia.worldsnookertour.databinding;

import io.velbetia.worldsnookertour.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
public class ItemNotificationsTopicBindingImpl extends ItemNotificationsTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot in the bindings array is located by the view's binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemNotificationsTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the number of view slots: 0 is the root LinearLayoutCompat, 1 the title, 2 the
        // description and 3 the switch, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotificationsTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.materialswitch.MaterialSwitch) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Tags are cleared after mapping because they served only as markers for locating the
        // views.
        this.topicDescription.setTag(null);
        this.topicSwitch.setTag(null);
        this.topicTitle.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops the topic bit. 0x2 alone still passes the 0x3
                // check in executeBindings, so every view is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the only variable id accepted; any other id leaves the state untouched and returns
        // false.
        if (17 == variableId) {
            setTopic((io.velbetia.worldsnookertour.data.models.gamechanger.notifications.Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopic(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.notifications.Topic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with the same id that setVariable matches, then schedules
        // executeBindings.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false and field changes
        // never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setTopic on another thread
            // during binding sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String topicTitle = null;
        java.lang.String topicDescription = null;
        boolean topicTopicLocked = false;
        boolean topicTopicLockedNot = false;
        io.velbetia.worldsnookertour.data.models.gamechanger.notifications.Topic topic = mTopic;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null Topic leaves both strings null and topicLocked false. The texts are then
                // cleared and the switch stays enabled.
                if (topic != null) {
                    // read topic.title
                    topicTitle = topic.getTitle();
                    // read topic.description
                    topicDescription = topic.getDescription();
                    // read topic.topicLocked
                    topicTopicLocked = topic.getTopicLocked();
                }
                
                // read !topic.topicLocked
                topicTopicLockedNot = !topicTopicLocked;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicDescription, topicDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicTitle, topicTitle);
            // For example, topicLocked true gives topicTopicLockedNot false, which disables the
            // switch; topicLocked false leaves it enabled.
            this.topicSwitch.setEnabled(topicTopicLockedNot);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
