/*
 * Fills one fixture-header card from a tournament and a match. setTournament and setMatch store
 * the value, set a dirty bit and request a rebind, and executeBindings later copies what is stored
 * onto the views. Bit 0x1 marks the tournament, 0x2 the match and 0x4 a full invalidate, so the
 * 0x5 mask drives only the location text and the 0x6 mask drives every match-driven view. Inside
 * executeBindings, extra high bits record which side of each condition was taken, and later steps
 * test those bits so only the player names that will be shown are read. mDirtyFlags is read and
 * written under the instance lock.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.worldsnookertour.R;
import io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData;

/**
 * Holds the bound views that have no public field in the parent class; every value it shows comes
 * from mMatch or mTournament, which it inherits.
 */
public class ItemHomeMatchHeaderFixtureBindingImpl extends ItemHomeMatchHeaderFixtureBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression; their indexes 31 and 32 are the ones
        // the private constructor casts and hands to the parent first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_match_centre, 31);
        sViewsWithIds.put(R.id.button_text, 32);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView10;
    /**
     * Shows the home score as text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView14;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView15;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView17;
    /**
     * Visible only when the match status is Scheduled.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView21;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView22;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView25;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView26;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView27;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView28;
    /**
     * Visible only while the status is Live or Suspended, together with mboundView5.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView29;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    /**
     * Home player card, visible only when a home player is present.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView9;

    /**
     * mapBindings walks the inflated tree and returns an array of 33 slots, indexes 0 to 32, one
     * per tagged or id-listed view; the private constructor then casts each slot by its index.
     */
    public ItemHomeMatchHeaderFixtureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ItemHomeMatchHeaderFixtureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is bound, which is why
        // onFieldChange can always return false; the listed slots become the parent's public view
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[24]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the view's tag no
        // longer holds a binding marker.
        this.card.setTag(null);
        this.date.setTag(null);
        this.location.setTag(null);
        this.mboundView10 = (com.caverock.androidsvg.SVGImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.google.android.material.card.MaterialCardView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.caverock.androidsvg.SVGImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.AppCompatTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.google.android.material.card.MaterialCardView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.caverock.androidsvg.SVGImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.google.android.material.card.MaterialCardView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.caverock.androidsvg.SVGImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.card.MaterialCardView) bindings[9];
        this.mboundView9.setTag(null);
        this.playerImage1.setTag(null);
        this.playerImage1Live.setTag(null);
        this.playerImage2.setTag(null);
        this.playerImage2Live.setTag(null);
        this.round.setTag(null);
        this.status.setTag(null);
        this.time.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so one pass refreshes the location and
                // every match-driven view; assigning instead of OR-ing drops the narrower bits,
                // which 0x4 already covers.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a setter since the last pass, means the
            // views lag behind the stored variables.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by numeric id: 19 goes to setTournament and 7 to setMatch. Any other id returns
        // false so the caller knows nothing was bound, and a value of the wrong type for either id
        // throws ClassCastException at the cast.
        if (19 == variableId) {
            setTournament((io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData) variable);
        }
        else if (7 == variableId) {
            setMatch((io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTournament(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData Tournament) {
        // The field is written before the dirty bit, so a pass triggered by the bit sees the new
        // tournament; null is accepted and yields a null location name.
        this.mTournament = Tournament;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 19 before the rebind is queued.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setMatch(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData Match) {
        // Same order as setTournament: store the match, set bit 0x2, notify id 7, then queue the
        // rebind.
        this.mMatch = Match;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock; a setter that runs during
        // this pass sets fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass works from one consistent pair even if a
        // setter replaces one mid-pass.
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData tournament = mTournament;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData match = mMatch;
        // Every derived value starts at null, 0 or false, and these defaults are what reach the
        // views when the match or tournament is null.
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes tournamentAttributes = null;
        java.lang.String tournamentAttributesName = null;
        java.lang.String matchTime = null;
        java.lang.String matchDate = null;
        int matchAwayPlayerScore = 0;
        int matchHomePlayerScore = 0;
        java.lang.String matchRound = null;
        java.lang.Integer matchUnallocatedAwayPlayerFixtureNumber = null;
        java.lang.Integer matchUnallocatedHomePlayerFixtureNumber = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer matchAwayPlayer = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer matchHomePlayer = null;
        java.lang.String matchStatus = null;
        java.lang.String matchAwayPlayerScoreString = null;
        java.lang.String matchHomePlayerScoreString = null;
        boolean matchUnallocatedAwayPlayerFixtureNumberNotNull = false;
        boolean matchUnallocatedHomePlayerFixtureNumberNotNull = false;
        boolean matchAwayPlayerNotNull = false;
        boolean matchHomePlayerNotNull = false;
        java.lang.String matchAwayPlayerCountryCode = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia matchAwayPlayerMedia = null;
        java.lang.String matchHomePlayerCountryCode = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia matchHomePlayerMedia = null;
        boolean matchStatusLive = false;
        boolean matchStatusScheduled = false;
        boolean matchStatusSuspended = false;
        boolean matchStatusLiveOrSuspended = false;
        int matchAwayPlayerVisibility = 0;
        int matchHomePlayerVisibility = 0;
        int matchStatusScheduledVisibility = 0;
        int matchStatusLiveOrSuspendedVisibility = 0;
        java.lang.String statusLabel = null;
        boolean awayPlayerPending = false;
        boolean homePlayerPending = false;
        java.lang.String matchAwayPlayerFirstName = null;
        java.lang.String matchAwayPlayerSurname = null;
        java.lang.String matchHomePlayerFirstName = null;
        java.lang.String matchHomePlayerSurname = null;
        java.lang.String awayPlayerFixtureLabel = null;
        java.lang.String homePlayerFixtureLabel = null;
        java.lang.String awayPlayerFirstNameText = null;
        java.lang.String awayPlayerSurnameText = null;
        java.lang.String homePlayerFirstNameText = null;
        java.lang.String homePlayerSurnameText = null;

        // Runs only when the tournament changed or everything was invalidated; a null tournament
        // or null attributes leaves the name null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (tournament != null) {
                    // read tournament.attributes
                    tournamentAttributes = tournament.getAttributes();
                }


                if (tournamentAttributes != null) {
                    // read tournament.attributes.name
                    tournamentAttributesName = tournamentAttributes.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // When match is null every getter is skipped: both scores stay 0 and display as
                // "0", both players stay null, and the status matches nothing.
                if (match != null) {
                    // read match.time
                    matchTime = match.getTime();
                    // read match.date
                    matchDate = match.getDate();
                    // read match.awayPlayerScore
                    matchAwayPlayerScore = match.getAwayPlayerScore();
                    // read match.round
                    matchRound = match.getRound();
                    // read match.unallocatedAwayPlayerFixtureNumber
                    matchUnallocatedAwayPlayerFixtureNumber = match.getUnallocatedAwayPlayerFixtureNumber();
                    // read match.awayPlayer
                    matchAwayPlayer = match.getAwayPlayer();
                    // read match.homePlayer
                    matchHomePlayer = match.getHomePlayer();
                    // read match.status
                    matchStatus = match.getStatus();
                    // read match.unallocatedHomePlayerFixtureNumber
                    matchUnallocatedHomePlayerFixtureNumber = match.getUnallocatedHomePlayerFixtureNumber();
                    // read match.homePlayerScore
                    matchHomePlayerScore = match.getHomePlayerScore();
                }


                // read String.valueOf(match.awayPlayerScore)
                matchAwayPlayerScoreString = java.lang.String.valueOf(matchAwayPlayerScore);
                // read match.unallocatedAwayPlayerFixtureNumber != null
                matchUnallocatedAwayPlayerFixtureNumberNotNull = matchUnallocatedAwayPlayerFixtureNumber != null;
                // read match.awayPlayer != null
                matchAwayPlayerNotNull = matchAwayPlayer != null;
                // read match.homePlayer != null
                matchHomePlayerNotNull = matchHomePlayer != null;
                // read match.unallocatedHomePlayerFixtureNumber != null
                matchUnallocatedHomePlayerFixtureNumberNotNull = matchUnallocatedHomePlayerFixtureNumber != null;
                // read String.valueOf(match.homePlayerScore)
                matchHomePlayerScoreString = java.lang.String.valueOf(matchHomePlayerScore);
            // Records which branch each condition took in spare high bits, so later steps can test
            // a bit instead of re-evaluating. Here 0x40000 means the away slot has a fixture
            // number and 0x20000 means it has none.
            if((dirtyFlags & 0x6L) != 0) {
                if(matchUnallocatedAwayPlayerFixtureNumberNotNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // 0x10000 or 0x8000 records whether an away player is present; 0x100000 or 0x80000
            // below does the same for the home player.
            if((dirtyFlags & 0x6L) != 0) {
                if(matchAwayPlayerNotNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(matchHomePlayerNotNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(matchUnallocatedHomePlayerFixtureNumberNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // Country code and media are read only for an existing player; otherwise they stay
                // null and are still passed to the flag and image setters.
                if (matchAwayPlayer != null) {
                    // read match.awayPlayer.getCountryCode()
                    matchAwayPlayerCountryCode = matchAwayPlayer.getCountryCode();
                    // read match.awayPlayer.getMedia()
                    matchAwayPlayerMedia = matchAwayPlayer.getMedia();
                }
                if (matchHomePlayer != null) {
                    // read match.homePlayer.getCountryCode()
                    matchHomePlayerCountryCode = matchHomePlayer.getCountryCode();
                    // read match.homePlayer.getMedia()
                    matchHomePlayerMedia = matchHomePlayer.getMedia();
                }


                // A null status makes both comparisons false, which later hides the scheduled and
                // the live blocks alike.
                if (matchStatus != null) {
                    // read match.status.equals("Live")
                    matchStatusLive = matchStatus.equals("Live");
                    // read match.status.equals("Scheduled")
                    matchStatusScheduled = matchStatus.equals("Scheduled");
                }
            // Bit 0x20, meaning not Live, is what later allows the Suspended test to run.
            if((dirtyFlags & 0x6L) != 0) {
                if(matchStatusLive) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(matchStatusScheduled) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }


                // read match.awayPlayer != null ? View.VISIBLE : View.GONE
                matchAwayPlayerVisibility = (matchAwayPlayerNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read match.homePlayer != null ? View.VISIBLE : View.GONE
                matchHomePlayerVisibility = (matchHomePlayerNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                // read match.status.equals("Live") ? label_live_now : label_match_suspended
                statusLabel = this.status.getResources().getString((matchStatusLive) ? (R.string.label_live_now) : (R.string.label_match_suspended));
                // read match.status.equals("Scheduled") ? View.VISIBLE : View.GONE
                matchStatusScheduledVisibility = (matchStatusScheduled) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // a slot still waiting for the winner of another match
        awayPlayerPending = (dirtyFlags & 0x40000L) != 0 && matchAwayPlayer == null;
        // read match.status.equals("Suspended")
        matchStatusSuspended = ((dirtyFlags & 0x20L) != 0 && matchStatus != null) ? matchStatus.equals("Suspended") : false;
        // Same pending rule for the home slot, gated on bit 0x100 from the home fixture-number
        // check.
        homePlayerPending = (dirtyFlags & 0x100L) != 0 && matchHomePlayer == null;

        if ((dirtyFlags & 0x6L) != 0) {

                // Example: status "Suspended" gives Live false, so bit 0x20 is set, the Suspended
                // test returns true, and the live-or-suspended views become visible while
                // statusLabel already holds label_match_suspended.
                matchStatusLiveOrSuspended = matchStatusLive || matchStatusSuspended;
                // Re-applies the fixture-number check, so a slot is pending only if it has a
                // fixture number and no player. For example, home fixture number 12 with
                // homePlayer null gives pending, while a present player always takes precedence
                // over the number.
                homePlayerPending = matchUnallocatedHomePlayerFixtureNumberNotNull && homePlayerPending;
                awayPlayerPending = matchUnallocatedAwayPlayerFixtureNumberNotNull && awayPlayerPending;
            if((dirtyFlags & 0x6L) != 0) {
                if(matchStatusLiveOrSuspended) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Pending sets 0x400 and 0x1000000, which enables the "Match N" label; otherwise
                // 0x200 and 0x800000 enable reading the real first name and surname.
                if(homePlayerPending) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Away slot: pending sets 0x10 for the fixture label, otherwise 0x8 and 0x200000
                // enable reading the surname and first name.
                if(awayPlayerPending) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200000L;
                }
            }

                // read live or suspended ? View.VISIBLE : View.GONE
                matchStatusLiveOrSuspendedVisibility = (matchStatusLiveOrSuspended) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }

        // These reads run only for the branch that will be shown, so a pending slot never reads
        // the player's names.
        if ((dirtyFlags & 0x8L) != 0) {

                if (matchAwayPlayer != null) {
                    // read match.awayPlayer.getSurname()
                    matchAwayPlayerSurname = matchAwayPlayer.getSurname();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (matchHomePlayer != null) {
                    // read match.homePlayer.getFirstName()
                    matchHomePlayerFirstName = matchHomePlayer.getFirstName();
                }
        }
        if ((dirtyFlags & 0x200000L) != 0) {

                if (matchAwayPlayer != null) {
                    // read match.awayPlayer.getFirstName()
                    matchAwayPlayerFirstName = matchAwayPlayer.getFirstName();
                }
        }
        if ((dirtyFlags & 0x800000L) != 0) {

                if (matchHomePlayer != null) {
                    // read match.homePlayer.getSurname()
                    matchHomePlayerSurname = matchHomePlayer.getSurname();
                }
        }
        // Concatenation turns the Integer into text; for example, fixture number 12 gives "Match
        // 12".
        if ((dirtyFlags & 0x10L) != 0) {

                // read "Match " + match.unallocatedAwayPlayerFixtureNumber
                awayPlayerFixtureLabel = ("Match " + matchUnallocatedAwayPlayerFixtureNumber);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

                // read "Match " + match.unallocatedHomePlayerFixtureNumber
                homePlayerFixtureLabel = ("Match " + matchUnallocatedHomePlayerFixtureNumber);
        }

        if ((dirtyFlags & 0x6L) != 0) {

                // Example: a pending away slot with fixture number 12 shows "Winner of" over
                // "Match 12". Otherwise the player's own names are shown, and they stay null when
                // the player is absent.
                awayPlayerSurnameText = (awayPlayerPending) ? (awayPlayerFixtureLabel) : (matchAwayPlayerSurname);
                homePlayerSurnameText = (homePlayerPending) ? (homePlayerFixtureLabel) : (matchHomePlayerSurname);
                homePlayerFirstNameText = (homePlayerPending) ? ("Winner of") : (matchHomePlayerFirstName);
                awayPlayerFirstNameText = (awayPlayerPending) ? ("Winner of") : (matchAwayPlayerFirstName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each player's names and card visibility go to two separate view sets, plus a flag in
            // each set and one score. Home uses mboundView7, 8, 9, 10, 11 and 20, 21, 22, 23; away
            // uses 13, 14, 15, 16, 17 and 25, 26, 27, 28.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, matchDate);
            MatchData.mSetFlagSVG(this.mboundView10, matchHomePlayerCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, matchHomePlayerScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, awayPlayerFirstNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, awayPlayerSurnameText);
            this.mboundView15.setVisibility(matchAwayPlayerVisibility);
            MatchData.mSetFlagSVG(this.mboundView16, matchAwayPlayerCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, matchAwayPlayerScoreString);
            this.mboundView18.setVisibility(matchStatusScheduledVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, homePlayerFirstNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, homePlayerSurnameText);
            this.mboundView22.setVisibility(matchHomePlayerVisibility);
            MatchData.mSetFlagSVG(this.mboundView23, matchHomePlayerCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, awayPlayerFirstNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, awayPlayerSurnameText);
            this.mboundView27.setVisibility(matchAwayPlayerVisibility);
            MatchData.mSetFlagSVG(this.mboundView28, matchAwayPlayerCountryCode);
            // mboundView29 and mboundView5 show only for Live or Suspended, while mboundView18
            // shows only for Scheduled; a status that is neither, or null, hides all three.
            this.mboundView29.setVisibility(matchStatusLiveOrSuspendedVisibility);
            this.mboundView5.setVisibility(matchStatusLiveOrSuspendedVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, homePlayerFirstNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, homePlayerSurnameText);
            this.mboundView9.setVisibility(matchHomePlayerVisibility);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage1, matchHomePlayerMedia, "leftSide", "80", "60", android.widget.ImageView.ScaleType.CENTER_CROP, null, "small");
            // The Live image views get the same media and side as their counterparts and differ
            // only in the two numeric size strings; the away images pass "away" where the home
            // ones pass null.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage1Live, matchHomePlayerMedia, "leftSide", "40", "30", android.widget.ImageView.ScaleType.CENTER_CROP, null, "small");
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage2, matchAwayPlayerMedia, "rightSide", "80", "60", android.widget.ImageView.ScaleType.CENTER_CROP, "away", "small");
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.playerImage2Live, matchAwayPlayerMedia, "rightSide", "40", "30", android.widget.ImageView.ScaleType.CENTER_CROP, "away", "small");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.round, matchRound);
            // statusLabel is label_match_suspended whenever the status is not Live, including
            // Scheduled or null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, matchTime);
        }
        // The location updates independently of the match, and only when bit 0x1 or 0x4 was set.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, tournamentAttributesName);
        }
    }
}
