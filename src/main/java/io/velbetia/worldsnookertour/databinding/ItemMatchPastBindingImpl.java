/*
 * Fills the past-match card from one MatchData: names, country codes, media, final scores and the
 * date, plus one view shown only for a suspended match. setMatch and setVariable store the match,
 * set a dirty bit and request a rebind. executeBindings then takes and clears the bits under the
 * lock, reads everything from the match and writes all views at once. The constructor ends with
 * invalidateAll, so a freshly created binding owes one pass even before a match is set.
 * mDirtyFlags is the only mutable shared state, guarded by synchronizing on this.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

/**
 * Bit 0x1 marks a new match and bit 0x2 a forced pass; nothing else is tracked.
 */
public class ItemMatchPastBindingImpl extends ItemMatchPastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 13 to 15 hold the two player cards and the button, which are found by ID only and
        // given no data.
        sViewsWithIds.put(R.id.player_home_card, 13);
        sViewsWithIds.put(R.id.player_away_card, 14);
        sViewsWithIds.put(R.id.button_match_centre, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    /**
     * 16 slots: 0 to 12 for views with expressions and 13 to 15 for the views found by ID.
     */
    public ItemMatchPastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemMatchPastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 15, 14 and 13 are passed in reverse order of sViewsWithIds, to match
        // buttonMatchCentre, playerAwayCard and playerHomeCard; the player images come from slots
        // 3 and 9.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.caverock.androidsvg.SVGImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.caverock.androidsvg.SVGImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Tags on bound views are cleared after the views are stored.
        this.playerImage1.setTag(null);
        this.playerImage2.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, because the scheduled pass reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit that forces a pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setMatch or invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 7 returns false; a value for id 7 that is not a MatchData throws
        // ClassCastException.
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
        // Stored before the flag is set, so the scheduled pass reads this match.
        this.mMatch = Match;
        synchronized(this) {
            // ORing preserves a pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 7.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one locked step means a setMatch made during the pass
        // marks the flags again and triggers a fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String matchDateGetDate = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer matchHomePlayer = null;
        java.lang.String playerAwaySurname = null;
        java.lang.String playerHomeCountryCode = null;
        java.lang.String playerHomeFirstName = null;
        boolean matchStatusStringSuspended = false;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer matchAwayPlayer = null;
        int matchStatusStringSuspendedViewVISIBLEViewGONE = 0;
        java.lang.String playerHomeSurname = null;
        // The match is read once into a local, so one pass shows one match even if setMatch runs
        // meanwhile.
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData match = mMatch;
        java.lang.String playerAwayCountryCode = null;
        java.lang.String playerAwayFirstName = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia matchHomePlayerMedia = null;
        java.lang.String matchAwayPlayerScoreString = null;
        int matchAwayPlayerScore = 0;
        java.lang.String matchStatus = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia matchAwayPlayerMedia = null;
        int matchHomePlayerScore = 0;
        java.lang.String matchHomePlayerScoreString = null;

        // Either bit leads to the full read; no view is updated on its own.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null match leaves status null, both players null and both scores 0.
                    if (match != null) {
                        // read match.awayPlayer
                        matchAwayPlayer = match.getAwayPlayer();
                        // read match.homePlayer
                        matchHomePlayer = match.getHomePlayer();
                        // read match.status
                        matchStatus = match.getStatus();
                        // read match.date
                        matchDateGetDate = match.getDate();
                        // read match.awayPlayerScore
                        matchAwayPlayerScore = match.getAwayPlayerScore();
                        // read match.homePlayerScore
                        matchHomePlayerScore = match.getHomePlayerScore();
                    }


                    // The two players are read independently, so one absent player leaves the
                    // other side filled.
                    if (matchAwayPlayer != null) {
                        // read match.awayPlayer.surname
                        playerAwaySurname = matchAwayPlayer.getSurname();
                        // read match.awayPlayer.countryCode
                        playerAwayCountryCode = matchAwayPlayer.getCountryCode();
                        // read match.awayPlayer.media
                        matchAwayPlayerMedia = matchAwayPlayer.getMedia();
                        // read match.awayPlayer.firstName
                        playerAwayFirstName = matchAwayPlayer.getFirstName();
                    }
                    if (matchHomePlayer != null) {
                        // read match.homePlayer.surname
                        playerHomeSurname = matchHomePlayer.getSurname();
                        // read match.homePlayer.countryCode
                        playerHomeCountryCode = matchHomePlayer.getCountryCode();
                        // read match.homePlayer.firstName
                        playerHomeFirstName = matchHomePlayer.getFirstName();
                        // read match.homePlayer.media
                        matchHomePlayerMedia = matchHomePlayer.getMedia();
                    }


                    // read match.status == 'Suspended'
                    matchStatusStringSuspended = ("Suspended").equals(matchStatus);

                            // read match.status == 'Suspended' ? View.VISIBLE : View.GONE
                        matchStatusStringSuspendedViewVISIBLEViewGONE = ((matchStatusStringSuspended) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read String.valueOf(match.awayPlayerScore)
                        matchAwayPlayerScoreString = java.lang.String.valueOf(matchAwayPlayerScore);
                        // read String.valueOf(match.homePlayerScore)
                        matchHomePlayerScoreString = java.lang.String.valueOf(matchHomePlayerScore);
        }
        // The status only changes the visibility of mboundView2: "Suspended" gives VISIBLE, while
        // "suspended", any other value or null gives GONE, because equals is case-sensitive and is
        // called on the literal.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null date shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, matchDateGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, playerAwayFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, playerAwaySurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData.mSetFlagSVG(this.mboundView12, playerAwayCountryCode);
            // Set every pass, so a match whose status changes away from "Suspended" hides the view
            // again.
            this.mboundView2.setVisibility(matchStatusStringSuspendedViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playerHomeFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playerHomeSurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData.mSetFlagSVG(this.mboundView6, playerHomeCountryCode);
            // Home score goes to mboundView7 and away score to mboundView8; with a null match both
            // show "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, matchHomePlayerScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, matchAwayPlayerScoreString);
            // Home media goes to playerImage1 and away media to playerImage2; only the side string
            // and the "away" argument differ between the two calls.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage1, matchHomePlayerMedia, "leftSide", "82", "64", ImageView.ScaleType.CENTER_CROP, null, null);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage2, matchAwayPlayerMedia, "rightSide", "82", "64", ImageView.ScaleType.CENTER_CROP, "away", null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): match
        flag 1 (0x2L): null
    flag mapping end*/
}
