/*
 * Shows a player in the card. setPlayer or setVariable stores a PlayerData and marks it dirty, and
 * executeBindings later reads the player's attributes to load the profile image and fill the first
 * name and surname views. The inner views are private fields, so callers change them only through
 * the player variable. mDirtyFlags links the setter to the binding pass and is accessed under the
 * object lock.
 */
package io.velbetia.worldsnookertour.databinding;

import io.velbetia.worldsnookertour.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
public class ItemPlayerBindingImpl extends ItemPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all four slots are filled from the views' binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root card, 1 the image, 2 the first-name text, 3 the surname text,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Clears the marker tags now that each view is held in a field.
        this.card.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes the next pass rebind everything through the 0x3 check, even
                // while mPlayer is null.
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
        // 12 is the only variable id accepted; anything else returns false and changes nothing.
        if (12 == variableId) {
            setPlayer((io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData Player) {
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under one lock means a setPlayer that races with
            // binding keeps its own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerAttributes playerAttributes = null;
        java.lang.String playerAttributesFirstName = null;
        java.lang.String playerAttributesSurname = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia playerAttributesMedia = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData player = mPlayer;

        if ((dirtyFlags & 0x3L) != 0) {

                // The null checks chain: a null player or null attributes leaves the media and
                // both names null. The texts are then cleared, and setPlayerImage receives null
                // media.
                if (player != null) {
                    // read player.attributes
                    playerAttributes = player.getAttributes();
                }
                
                // For example, attributes with a first name and surname but no media fill both
                // text views, and the image call receives null media along with its fixed
                // arguments.
                if (playerAttributes != null) {
                    // read player.attributes.firstName
                    playerAttributesFirstName = playerAttributes.getFirstName();
                    // read player.attributes.surname
                    playerAttributesSurname = playerAttributes.getSurname();
                    // read player.attributes.media
                    playerAttributesMedia = playerAttributes.getMedia();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.mboundView1, playerAttributesMedia, "profile", "120", "120", android.widget.ImageView.ScaleType.CENTER_CROP, null, null);
            // Names go to views 2 and 3 in that order: first name, then surname.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, playerAttributesFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, playerAttributesSurname);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
