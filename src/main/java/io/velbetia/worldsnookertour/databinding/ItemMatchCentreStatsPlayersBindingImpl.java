/*
 * Fills the player header row from two MatchPlayer values, home and away, with a first name,
 * surname, country flag and profile image for each. The setters keep the player in an inherited
 * field, mark a dirty bit under the lock and request a rebind. executeBindings swaps out the bits,
 * reads the four values straight from each marked player and writes them to that side's views.
 * Unlike the head-to-head row, there is no attributes object in between, so each side has one null
 * check.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemMatchCentreStatsPlayersBindingImpl extends ItemMatchCentreStatsPlayersBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Fields hold the views at their bindings array index. Indexes 1 and 5 belong to the parent as
     * playerImage1 and playerImage2.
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

    public ItemMatchCentreStatsPlayersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots, for indexes 0 to 8, which the private constructor then
        // casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMatchCentreStatsPlayersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are watched, which is consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[5]
            );
        // This marks everything dirty, and invalidateAll then sets the flags to 0x4 before the
        // first bind.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Once a view is held in a field, its tag is cleared.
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
        // Links the root view to this binding.
        setRootTag(root);
        // Invalidating here makes sure the first pass writes both sides, even when both players
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the other bits, but 0x4 is covered by both the 0x5 and
                // 0x6 masks, so both sides still rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2 and 5 map to the away and home setters. Any other id returns false, and a value
        // that is not a MatchPlayer throws ClassCastException.
        boolean variableSet = true;
        // 2: awayPlayer, 5: homePlayer
        if (2 == variableId) {
            setAwayPlayer((io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer) variable);
        }
        else if (5 == variableId) {
            setHomePlayer((io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAwayPlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer AwayPlayer) {
        // The field write happens outside the lock, and only the flag update is synchronized.
        // Property id 2 matches the id in setVariable.
        this.mAwayPlayer = AwayPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setHomePlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer HomePlayer) {
        this.mHomePlayer = HomePlayer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are captured and zeroed in one locked step, so bits set during this pass
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer awayPlayer = mAwayPlayer;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer homePlayer = mHomePlayer;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia awayPlayerMedia = null;
        java.lang.String awayPlayerFirstName = null;
        java.lang.String homePlayerSurname = null;
        java.lang.String homePlayerFirstName = null;
        java.lang.String awayPlayerCountryCode = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia homePlayerMedia = null;
        java.lang.String awayPlayerSurname = null;
        java.lang.String homePlayerCountryCode = null;

        // For example, with flags 0x6 after setHomePlayer and invalidateAll, 0x6 & 0x5 = 4 is
        // non-zero, so the away side is also re-read, whatever its own bit.
        if ((dirtyFlags & 0x5L) != 0) {



            // A null player leaves all four away values null, and they are still written to the
            // views below.
            if (awayPlayer != null) {
                // read awayPlayer.media
                awayPlayerMedia = awayPlayer.getMedia();
                // read awayPlayer.firstName
                awayPlayerFirstName = awayPlayer.getFirstName();
                // read awayPlayer.countryCode
                awayPlayerCountryCode = awayPlayer.getCountryCode();
                // read awayPlayer.surname
                awayPlayerSurname = awayPlayer.getSurname();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



            if (homePlayer != null) {
                // read homePlayer.surname
                homePlayerSurname = homePlayer.getSurname();
                // read homePlayer.firstName
                homePlayerFirstName = homePlayer.getFirstName();
                // read homePlayer.media
                homePlayerMedia = homePlayer.getMedia();
                // read homePlayer.countryCode
                homePlayerCountryCode = homePlayer.getCountryCode();
            }
        }
        // Home values go to views 2, 3 and 4 and to playerImage1. The flag and image helpers come
        // from PlayerData, even though the source type is MatchPlayer.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homePlayerFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homePlayerSurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setFlagSVG(this.mboundView4, homePlayerCountryCode);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage1, homePlayerMedia, "profile", null, null, null, null, null);
        }
        // Away values go to views 6, 7 and 8 and to playerImage2.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, awayPlayerFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, awayPlayerSurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setFlagSVG(this.mboundView8, awayPlayerCountryCode);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage2, awayPlayerMedia, "profile", null, null, null, null, null);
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
