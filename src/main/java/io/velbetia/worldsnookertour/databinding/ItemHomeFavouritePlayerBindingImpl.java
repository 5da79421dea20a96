/*
 * Fills the favourite player card's first name, surname, flag and picture from the player
 * variable, and defers the work through a bitmask of dirty flags. setPlayer and invalidateAll set
 * a flag under the object lock and request a rebind. executeBindings takes and clears the flags,
 * walks player to attributes with null checks, and writes the four views. The profile button, tabs
 * and pager are mapped by id only and are never written here.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.worldsnookertour.R;

/**
 * Binds the favourite player card from a PlayerData. Bit 0x1: player changed, 0x2: full refresh.
 */
public class ItemHomeFavouritePlayerBindingImpl extends ItemHomeFavouritePlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Three views are located by id because they have ids but
        // no bound values.
        sIncludes = null;
        // Views with ids but no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // button_profile maps to index 5, tabs to 6 and viewpager to 7, after the bound views at 0
        // to 4. The constructor reads these indexes for the matching fields.
        sViewsWithIds.put(R.id.button_profile, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemHomeFavouritePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: bound views at 0 to 4 and id-only views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeFavouritePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index mapping: 0 root layout, 1 player image, 2 first name, 3 surname, 4 flag, 5 profile
        // button, 6 tabs, 7 pager.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.caverock.androidsvg.SVGImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Only the bound views have their tags cleared; the id-only views at 5 to 7 are left as
        // they are.
        this.playerFirstname.setTag(null);
        this.playerFlag.setTag(null);
        this.playerImage.setTag(null);
        this.playerSurname.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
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
        // 12 is the variable id of player.
        if (12 == variableId) {
            // The cast throws ClassCastException if variable is not a PlayerData; null passes
            // through.
            setPlayer((io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData Player) {
        // There is no equality check, so passing the same player again still schedules a rebind.
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 matches the id in setVariable, so listeners on this binding hear that player changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields: a changed player needs a fresh setPlayer.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before the views are written. A setPlayer that arrives mid-pass
            // leaves a new flag for the next rebind.
            mDirtyFlags = 0;
        }
        java.lang.String playerAttributesFirstName = null;
        java.lang.String playerAttributesSurname = null;
        java.lang.String playerAttributesCountryCode = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia playerAttributesMedia = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData player = mPlayer;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerAttributes playerAttributes = null;
        // dirtyFlags of 0x1, 0x2 or 0x3 all give a nonzero result against 0x3. When player or its
        // attributes are null, all four values stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (player != null) {
                // read player.attributes
                playerAttributes = player.getAttributes();
            }
            if (playerAttributes != null) {
                playerAttributesFirstName = playerAttributes.getFirstName();
                playerAttributesSurname = playerAttributes.getSurname();
                playerAttributesCountryCode = playerAttributes.getCountryCode();
                playerAttributesMedia = playerAttributes.getMedia();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerFirstname, playerAttributesFirstName);
            // setFlagSVG is a static helper on PlayerData and receives the country code, which may
            // be null.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setFlagSVG(this.playerFlag, playerAttributesCountryCode);
            // The media may be null, and setPlayerImage receives it as is. The string "profile"
            // and the five nulls are fixed for every call from this binding.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage, playerAttributesMedia, "profile", null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerSurname, playerAttributesSurname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
    flag mapping end*/
}
