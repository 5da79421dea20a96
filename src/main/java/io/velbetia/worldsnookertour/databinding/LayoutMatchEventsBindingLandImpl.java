/*
 * Binds home and away match players to the landscape match-events layout, filling the same seven
 * name, flag and image views as the portrait binding. Its array has 40 slots, and the extra ones
 * hold frame count, frame time, points and current-break views. Those views are only found through
 * sViewsWithIds and passed to the LayoutMatchEventsBinding superclass; this class writes nothing
 * into them. Setters store a player, mark one dirty bit and request a rebind. executeBindings
 * consumes the bits under the object lock and reads names, country code and media only for a side
 * whose bit, or the invalidateAll bit, is set.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutMatchEventsBindingLandImpl extends LayoutMatchEventsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 39 are assigned here by view ID. Slots 0 to 8 keep the portrait numbering for
        // the root and bound views, while the ID slots after them shift; for example ott_title is
        // slot 12 here but slot 9 in portrait.
        sViewsWithIds = new android.util.SparseIntArray();
        // The frame, points and current-break entries (slots 9 to 11, 24 to 27 and 29 to 32)
        // appear only in this landscape map.
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.frame_current, 9);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.frame_total, 10);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.frame_time, 11);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_title, 12);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_points, 13);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_red_ball, 14);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_red_label, 15);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_yellow_label, 16);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_green_label, 17);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_brown_label, 18);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_blue_label, 19);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_pink_label, 20);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_black_label, 21);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_pots_recycler, 22);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.player_home_card, 23);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.home_frames, 24);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.home_points, 25);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.home_current_break_container, 26);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.home_current_break, 27);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.player_away_card, 28);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.away_frames, 29);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.away_points, 30);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.away_current_break_container, 31);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.away_current_break, 32);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.ott_playing_container, 33);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.animation_constraint, 34);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.animation_card, 35);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.animation_lottie, 36);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.middle, 37);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.animation_large, 38);
        sViewsWithIds.put(io.velbetia.worldsnookertour.R.id.animation_waiting, 39);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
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

    public LayoutMatchEventsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the array length, one past the highest slot, 39.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private LayoutMatchEventsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter list. The sixth through sixteenth positions,
        // null in the portrait binding, here take the current-break views and containers, frame
        // and point counters and frame labels from their slots. The leading 0 again means no
        // observed fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[38]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (com.airbnb.lottie.LottieAnimationView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (com.google.android.material.card.MaterialCardView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[28]
            , (com.google.android.material.card.MaterialCardView) bindings[23]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            );
        // The root here is a LinearLayoutCompat, not the portrait binding's LinearLayout, so this
        // cast relies on the landscape layout using that class.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 2 and 3 receive the home first name and surname and slot 4 the home flag; slots 6
        // to 8 are the same three for the away player, as executeBindings writes them.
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
        // playerImage1 and playerImage2 are superclass fields filled from slots 1 and 5, and they
        // are the only superclass views this class writes into.
        this.playerImage1.setTag(null);
        this.playerImage2.setTag(null);
        // After the root is tied to this binding, invalidateAll sets the flags to 0x4, so the
        // first executeBindings fills both sides even when no player has been set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the initial all-ones value and any pending
                // player bits are replaced by 0x4, which on its own satisfies both side masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the moment a setter or invalidateAll marks a bit until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // IDs 2 and 5 match the property numbers notified by setAwayPlayer and setHomePlayer. An
        // unknown ID returns false without touching state, and a value that is not a MatchPlayer
        // fails the cast.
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
        // The player is stored outside the lock and only the bit change is synchronized.
        // executeBindings reads the field after clearing the bits, so it sees this player or one
        // set later.
        this.mAwayPlayer = AwayPlayer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 2 is reported to listeners at once, while the view update waits for
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setHomePlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer HomePlayer) {
        // Mirrors setAwayPlayer with bit 0x2 and property 5; passing null sends null name, flag
        // and media values to the home views on the next pass.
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
        // Copying and zeroing the flags in one locked step lets setters on other threads keep
        // marking bits while the views are updated, and no change from either side is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // awayPlayer
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer awayPlayer = mAwayPlayer;
        // homePlayer
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer homePlayer = mHomePlayer;
        // awayPlayer.media
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia awayPlayerMedia = null;
        // awayPlayer.countryCode
        java.lang.String awayPlayerCountryCode = null;
        // awayPlayer.surname
        java.lang.String awayPlayerSurname = null;
        // awayPlayer.firstName
        java.lang.String awayPlayerFirstName = null;
        // homePlayer.firstName
        java.lang.String homePlayerFirstName = null;
        // homePlayer.countryCode
        java.lang.String homePlayerCountryCode = null;
        // homePlayer.surname
        java.lang.String homePlayerSurname = null;
        // homePlayer.media
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia homePlayerMedia = null;

        // Example: after invalidateAll the flags are 0x4. Both 0x4 & 0x5 and 0x4 & 0x6 are
        // non-zero, so both players are read and both sides are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                // The null check guards the getters, and a missing away player leaves all four
                // away values null.
                if (awayPlayer != null) {
                    // read awayPlayer.media
                    awayPlayerMedia = awayPlayer.getMedia();
                    // read awayPlayer.countryCode
                    awayPlayerCountryCode = awayPlayer.getCountryCode();
                    // read awayPlayer.surname
                    awayPlayerSurname = awayPlayer.getSurname();
                    // read awayPlayer.firstName
                    awayPlayerFirstName = awayPlayer.getFirstName();
                }
        }
        // Only bit 0x2 or 0x4 reaches the home getters, so a call to setAwayPlayer alone (0x1)
        // skips them.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null home player leaves the four home values null, and they are then passed to
                // the home views.
                if (homePlayer != null) {
                    // read homePlayer.firstName
                    homePlayerFirstName = homePlayer.getFirstName();
                    // read homePlayer.countryCode
                    homePlayerCountryCode = homePlayer.getCountryCode();
                    // read homePlayer.surname
                    homePlayerSurname = homePlayer.getSurname();
                    // read homePlayer.media
                    homePlayerMedia = homePlayer.getMedia();
                }
        }
        // Uses the same 0x6 mask as the read step, so home views are only written with values read
        // in this pass, never with defaults from a skipped read.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, homePlayerFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homePlayerSurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setFlagSVG(this.mboundView4, homePlayerCountryCode);
            // setPlayerImage gets the home media plus the fixed arguments "profile", "80", "62"
            // and three nulls, the same call made for the away image from slot 5.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage1, homePlayerMedia, "profile", "80", "62", null, null, null);
        }
        // Away writes to slots 6, 7 and 8 and to playerImage2 happen only under the 0x5 mask, so a
        // home-only change leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, awayPlayerFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, awayPlayerSurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setFlagSVG(this.mboundView8, awayPlayerCountryCode);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage2, awayPlayerMedia, "profile", "80", "62", null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): awayPlayer
        flag 1 (0x2L): homePlayer
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
