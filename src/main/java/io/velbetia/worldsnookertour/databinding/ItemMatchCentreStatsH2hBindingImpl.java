/*
 * Shows two players side by side for a head-to-head row, filling in each one's first name,
 * surname, country flag and profile image. The setters store a PlayerData in an inherited field,
 * set that side's dirty bit and ask for a rebind. executeBindings later takes the bits, reads each
 * player's values through its attributes object and writes to the views of each side that is
 * marked. mDirtyFlags is the state that the setters and the binding pass share, and both touch it
 * only inside synchronized(this).
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemMatchCentreStatsH2hBindingImpl extends ItemMatchCentreStatsH2hBinding {

    /**
     * Both tables are set to null, so mapBindings gets no included layouts and no extra
     * id-to-index entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Each mboundViewN holds the view at index N of the bindings array. Indexes 1 and 5 have no
     * field here because those two views go to the parent type as playerImage1 and playerImage2.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView8;

    public ItemMatchCentreStatsH2hBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 makes mapBindings return one slot for each index from 0 to 8, which matches
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMatchCentreStatsH2hBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[5]
            );
        // -1L sets every bit for a moment. The invalidateAll call at the end of this constructor
        // narrows it to 0x4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each bound view's tag is cleared once the view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.caverock.androidsvg.SVGImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.caverock.androidsvg.SVGImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.playerImage1.setTag(null);
        this.playerImage2.setTag(null);
        // setRootTag ties this binding to the root view so that the binding can later be looked up
        // from that view.
        setRootTag(root);
        // The first bind is scheduled even if no player is ever set, so both sides are written
        // once with whatever values the fields hold, null included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced. Nothing is lost,
                // because 0x4 matches both the away mask 0x5 and the home mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning a setter or invalidateAll has run since
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only ids 2 and 5 are accepted, and any other id returns false. A value of the wrong type
        // for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
        // 2: awayPlayer, 5: homePlayer
        if (2 == variableId) {
            setAwayPlayer((io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData) variable);
        }
        else if (5 == variableId) {
            setHomePlayer((io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAwayPlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData AwayPlayer) {
        // The field is written before the lock is taken, but the flag bit is set under the lock.
        // The property id 2 passed to notifyPropertyChanged matches the id used in setVariable.
        this.mAwayPlayer = AwayPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setHomePlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData HomePlayer) {
        this.mHomePlayer = HomePlayer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count passed to super is 0), so every change
        // is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData awayPlayer = mAwayPlayer;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData homePlayer = mHomePlayer;
        java.lang.String awayPlayerAttributesFirstName = null;
        java.lang.String awayPlayerAttributesSurname = null;
        java.lang.String homePlayerAttributesFirstName = null;
        java.lang.String homePlayerAttributesCountryCode = null;
        java.lang.String homePlayerAttributesSurname = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerAttributes awayPlayerAttributes = null;
        java.lang.String awayPlayerAttributesCountryCode = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia awayPlayerAttributesMedia = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerAttributes homePlayerAttributes = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia homePlayerAttributesMedia = null;

        // 0x5 is the away bit 0x1 plus the shared bit 0x4. For example, after only setAwayPlayer
        // the flags are 0x1: 0x1 & 0x5 = 1, so the away side is read, while 0x1 & 0x6 = 0, so the
        // home side is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // If the player or its attributes are null, all four locals stay null, and those
                // nulls are still passed to the view writes below.
                if (awayPlayer != null) {
                    // read awayPlayer.attributes
                    awayPlayerAttributes = awayPlayer.getAttributes();
                }


                if (awayPlayerAttributes != null) {
                    // read awayPlayer.attributes.surname
                    awayPlayerAttributesSurname = awayPlayerAttributes.getSurname();
                    // read awayPlayer.attributes.countryCode
                    awayPlayerAttributesCountryCode = awayPlayerAttributes.getCountryCode();
                    // read awayPlayer.attributes.media
                    awayPlayerAttributesMedia = awayPlayerAttributes.getMedia();
                    // read awayPlayer.attributes.firstName
                    awayPlayerAttributesFirstName = awayPlayerAttributes.getFirstName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (homePlayer != null) {
                    // read homePlayer.attributes
                    homePlayerAttributes = homePlayer.getAttributes();
                }


                if (homePlayerAttributes != null) {
                    // read homePlayer.attributes.surname
                    homePlayerAttributesSurname = homePlayerAttributes.getSurname();
                    // read homePlayer.attributes.countryCode
                    homePlayerAttributesCountryCode = homePlayerAttributes.getCountryCode();
                    // read homePlayer.attributes.media
                    homePlayerAttributesMedia = homePlayerAttributes.getMedia();
                    // read homePlayer.attributes.firstName
                    homePlayerAttributesFirstName = homePlayerAttributes.getFirstName();
                }
        }
        // The home side goes to views 2, 3 and 4 and to playerImage1. The same reads and writes
        // are repeated for the away side.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homePlayerAttributesFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homePlayerAttributesSurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setFlagSVG(this.mboundView4, homePlayerAttributesCountryCode);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage1, homePlayerAttributesMedia, "profile", null, null, null, null, null);
        }
        // The away side goes to views 6, 7 and 8 and to playerImage2, under the same mask used for
        // reading away values.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, awayPlayerAttributesFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, awayPlayerAttributesSurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setFlagSVG(this.mboundView8, awayPlayerAttributesCountryCode);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage2, awayPlayerAttributesMedia, "profile", null, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awayPlayer
        flag 1 (0x2L): homePlayer
        flag 2 (0x4L): null
    flag mapping end*/
}
