/*
 * Binds one MatchData to an upcoming-match row. It fills in the date and time, two name lines for
 * each side, each side's country flag and player image, and whether each side's card is shown.
 * setMatch or invalidateAll records a dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, reads the match once, and writes every bound
 * view in a single pass. A side with no player but a non-null unallocated fixture number shows
 * "Winner of" and "Match N" instead of first name and surname.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

/**
 * Has no observable fields, so views change only through setMatch or invalidateAll.
 */
public class ItemMatchUpcomingBindingImpl extends ItemMatchUpcomingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression get fixed slots 13 and 14, so the constructor
     * can pick them out of the mapped array; bound views fill slots 0 to 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_tickets, 13);
        sViewsWithIds.put(R.id.button_match_centre, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView11;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView5;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    /**
     * Bit 0x1 means the match changed and bit 0x2 means invalidate-all, and executeBindings tests
     * both with mask 0x3. The constructor's invalidateAll replaces the -1 start value with 0x2, so
     * the first pass sees 0x2 alone. Every read and write of this field happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemMatchUpcomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array: indices 0 to 12 hold the bound views and 13 and 14
        // hold the two buttons listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ItemMatchUpcomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 14 (button_match_centre), slot 13 (button_tickets) and the
        // two player images from slots 2 and 8; a local field count of 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (com.google.android.material.button.MaterialButton) bindings[14], (com.google.android.material.button.MaterialButton) bindings[13], (com.google.android.material.imageview.ShapeableImageView) bindings[2], (com.google.android.material.imageview.ShapeableImageView) bindings[8]);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // mapBindings found these views through their layout tags; clearing each tag leaves it
        // free once the reference is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.card.MaterialCardView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.caverock.androidsvg.SVGImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.card.MaterialCardView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.caverock.androidsvg.SVGImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.playerImage1.setTag(null);
        this.playerImage2.setTag(null);
        // setRootTag links the root view back to this binding before invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so a pending 0x1 bit is dropped; that is
                // harmless because 0x2 alone already makes every view be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter or invalidate call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 belongs to this layout. For any other id nothing is stored, and false
        // tells the caller the variable was not taken.
        if (7 == variableId) {
            setMatch((io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatch(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData Match) {
        this.mMatch = Match;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees the change.
            // notifyPropertyChanged uses the same id 7 that setVariable accepts. A null match is
            // allowed and clears the row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under one lock, so a setMatch made during this pass
            // sets a fresh bit and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass reads mMatch once into a local and works from that single value throughout.
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData match = mMatch;
        java.lang.String matchTime = null;
        java.lang.String dateVal = null;
        java.lang.Integer unallocatedAwayPlayerFixtureNumber = null;
        java.lang.Integer unallocatedHomePlayerFixtureNumber = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer awayPlayer = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer homePlayer = null;
        boolean hasUnallocatedAwayFixture = false;
        boolean hasUnallocatedHomeFixture = false;
        boolean hasAwayPlayer = false;
        boolean hasHomePlayer = false;
        java.lang.String awayCountryCode = null;
        java.lang.String homeCountryCode = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia awayPlayerMedia = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia homePlayerMedia = null;
        int awayPlayerVisibility = 0;
        int homePlayerVisibility = 0;

        // With a null match every read below stays null and both has-flags are false. Both cards
        // then become GONE, every text is cleared, and the image calls receive null media.
        if ((dirtyFlags & 0x3L) != 0) {

                if (match != null) {
                    // read match.time
                    matchTime = match.getTime();
                    // read match.date
                    dateVal = match.getDate();
                    // read match.getUnallocatedAwayPlayerFixtureNumber()
                    unallocatedAwayPlayerFixtureNumber = match.getUnallocatedAwayPlayerFixtureNumber();
                    // read match.getAwayPlayer()
                    awayPlayer = match.getAwayPlayer();
                    // read match.getHomePlayer()
                    homePlayer = match.getHomePlayer();
                    // read match.getUnallocatedHomePlayerFixtureNumber()
                    unallocatedHomePlayerFixtureNumber = match.getUnallocatedHomePlayerFixtureNumber();
                }

                // A fixture number counts as present whenever it is non-null, including 0.
                hasUnallocatedAwayFixture = unallocatedAwayPlayerFixtureNumber != null;
                hasAwayPlayer = awayPlayer != null;
                hasHomePlayer = homePlayer != null;
                hasUnallocatedHomeFixture = unallocatedHomePlayerFixtureNumber != null;
            if((dirtyFlags & 0x3L) != 0) {
                // These branch bits exist only within this pass. Of them, 0x800 (away fixture
                // present) and 0x20 (home fixture present) are read again below to gate the
                // pending checks.
                if(hasUnallocatedAwayFixture) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasAwayPlayer) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasHomePlayer) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasUnallocatedHomeFixture) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (awayPlayer != null) {
                    // read match.awayPlayer.countryCode
                    awayCountryCode = awayPlayer.getCountryCode();
                    // read match.awayPlayer.media
                    awayPlayerMedia = awayPlayer.getMedia();
                }
                if (homePlayer != null) {
                    // read match.homePlayer.countryCode
                    homeCountryCode = homePlayer.getCountryCode();
                    // read match.homePlayer.media
                    homePlayerMedia = homePlayer.getMedia();
                }

                // A card is visible only when that side has an actual player, so a pending slot
                // keeps its card GONE.
                awayPlayerVisibility = hasAwayPlayer ? android.view.View.VISIBLE : android.view.View.GONE;
                homePlayerVisibility = hasHomePlayer ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // A slot still waiting for the winner of another fixture shows "Winner of" / "Match N"
        boolean awayPlayerPending = (dirtyFlags & 0x800L) != 0 && awayPlayer == null;
        // A slot is pending only when it has no player and has a fixture number, so a present
        // player always takes priority. Example: homePlayer is null and the home fixture number is
        // 5, so 0x20 is set and homePlayerPending is true.
        boolean homePlayerPending = (dirtyFlags & 0x20L) != 0 && homePlayer == null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!hasUnallocatedHomeFixture) {
                homePlayerPending = false;
            }
            if (!hasUnallocatedAwayFixture) {
                awayPlayerPending = false;
            }
            // The chosen bits steer the reads below. For home, 0x20000 enables the fixture name;
            // otherwise 0x40 and 0x10000 enable first name and surname. For away, 0x8 enables the
            // fixture name; otherwise 0x4 and 0x4000 enable surname and first name.
            if (homePlayerPending) {
                    dirtyFlags |= 0x20080L;
            }
            else {
                    dirtyFlags |= 0x10040L;
            }
            if (awayPlayerPending) {
                    dirtyFlags |= 0x8008L;
            }
            else {
                    dirtyFlags |= 0x4004L;
            }
        }
        else {
            // With no dirty bit, nothing is written below, so the pending values just need a
            // defined default.
            homePlayerPending = false;
            awayPlayerPending = false;
        }

        // Each value is computed only when its branch bit is set, and is null otherwise or when
        // the player is absent.
        java.lang.String awayPlayerSurname = ((dirtyFlags & 0x4L) != 0 && awayPlayer != null) ? awayPlayer.getSurname() : null;
        java.lang.String homePlayerFirstName = ((dirtyFlags & 0x40L) != 0 && homePlayer != null) ? homePlayer.getFirstName() : null;
        java.lang.String awayPlayerFirstName = ((dirtyFlags & 0x4000L) != 0 && awayPlayer != null) ? awayPlayer.getFirstName() : null;
        java.lang.String homePlayerSurname = ((dirtyFlags & 0x10000L) != 0 && homePlayer != null) ? homePlayer.getSurname() : null;
        // Example: a fixture number of 5 gives "Match 5". The number cannot be null here, because
        // 0x8 and 0x20000 are set only on the pending path, and that path requires a non-null
        // number.
        java.lang.String awayFixtureName = ((dirtyFlags & 0x8L) != 0) ? "Match " + unallocatedAwayPlayerFixtureNumber : null;
        java.lang.String homeFixtureName = ((dirtyFlags & 0x20000L) != 0) ? "Match " + unallocatedHomePlayerFixtureNumber : null;

        java.lang.String awayPlayerSecondLine = null;
        java.lang.String homePlayerFirstLine = null;
        java.lang.String awayPlayerFirstLine = null;
        java.lang.String homePlayerSecondLine = null;
        // A pending side shows "Winner of" over "Match N". Any other side shows first name over
        // surname, and both lines are null when no player is present.
        if ((dirtyFlags & 0x3L) != 0) {
            awayPlayerSecondLine = awayPlayerPending ? awayFixtureName : awayPlayerSurname;
            homePlayerFirstLine = homePlayerPending ? "Winner of" : homePlayerFirstName;
            awayPlayerFirstLine = awayPlayerPending ? "Winner of" : awayPlayerFirstName;
            homePlayerSecondLine = homePlayerPending ? homeFixtureName : homePlayerSurname;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Home lines go to views 3 and 4, with card 5 and flag 6. Away lines go to views 9 and
            // 10, with card 11 and flag 12. Views 1 and 7 hold the date and time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dateVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, awayPlayerSecondLine);
            this.mboundView11.setVisibility(awayPlayerVisibility);
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData.mSetFlagSVG(this.mboundView12, awayCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, homePlayerFirstLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, homePlayerSecondLine);
            this.mboundView5.setVisibility(homePlayerVisibility);
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData.mSetFlagSVG(this.mboundView6, homeCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, matchTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, awayPlayerFirstLine);


            // The home image goes to playerImage1 with "leftSide" and a null seventh argument. The
            // away image goes to playerImage2 with "rightSide" and "away". Both calls share the
            // same size strings and CENTER_CROP.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage1, homePlayerMedia, "leftSide",
                    "82", "64", android.widget.ImageView.ScaleType.CENTER_CROP, null, null);


            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage2, awayPlayerMedia, "rightSide",
                    "82", "64", android.widget.ImageView.ScaleType.CENTER_CROP, "away", null);
        }
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
