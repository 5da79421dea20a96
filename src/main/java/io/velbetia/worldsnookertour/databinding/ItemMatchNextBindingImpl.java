/*
 * Fills the next-match card from one MatchData: dates, player names, country codes, player media
 * and frame counts are copied into text views, SVG views and player images. The constructor stores
 * the views that mapBindings located and then calls invalidateAll. setMatch and setVariable store
 * a match, set a dirty bit and request a rebind. executeBindings later takes and clears the dirty
 * bits under the lock and writes every view in one pass. mDirtyFlags is the only mutable state
 * shared by these calls, and it is guarded by synchronizing on this.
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
 * Only the match variable is bound, so the dirty mask needs just two bits: 0x1 for a new match and
 * 0x2 for a forced full pass.
 */
public class ItemMatchNextBindingImpl extends ItemMatchNextBinding  {

    /**
     * No included layouts, so mapBindings creates no nested bindings for this item.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 13 to 20 of the bindings array, after slots 0 to 12, which hold
        // the views that carry expressions; the views found this way get no data from this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 13);
        sViewsWithIds.put(R.id.match_status, 14);
        sViewsWithIds.put(R.id.points_container, 15);
        sViewsWithIds.put(R.id.points_home, 16);
        sViewsWithIds.put(R.id.points_away, 17);
        sViewsWithIds.put(R.id.button_tickets, 18);
        sViewsWithIds.put(R.id.status, 19);
        sViewsWithIds.put(R.id.button_match_centre, 20);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * These views have no ID in the layout, so they are reachable only through these private
     * fields, and executeBindings is the only method that writes them.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    /**
     * Receives the away player's country code through MatchData.mSetFlagSVG; mboundView5 gets the
     * home code the same way.
     */
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView5;

    /**
     * The array has 21 slots because the highest index used, in sViewsWithIds and in the tagged
     * views, is 20.
     */
    public ItemMatchNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 0 means no observable objects are watched; the casts are passed in
     * the superclass constructor's parameter order, so a reordered slot would fail with
     * ClassCastException.
     */
    private ItemMatchNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Tags on views that carry bindings are cleared once the views are in the array.
        this.frameTotal.setTag(null);
        this.framesAway.setTag(null);
        this.framesHome.setTag(null);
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
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.caverock.androidsvg.SVGImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.playerImage1.setTag(null);
        this.playerImage2.setTag(null);
        // Stores this binding on the root view, so later lookups on the same root find it.
        setRootTag(root);
        // Called last, after every field is assigned, because the pass it schedules reads all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the all-ones start value of the field is replaced
                // by just the bit that forces a full pass.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setMatch or invalidateAll until executeBindings clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 (match) is recognised; any other id returns false and changes
        // nothing, and a non-MatchData value for id 7 throws ClassCastException; null is accepted.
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
        // The field is written before the flag is set, so the pass triggered by the flag sees the
        // new match.
        this.mMatch = Match;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll instead of dropping it.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 7 changed before the views are refreshed.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, this is never a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setMatch that arrives during the
        // pass sets its bit again and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views show when the match or a player is null: null text,
        // and "0" for each count.
        java.lang.String matchDateGetDate = null;
        java.lang.String playerAwaySurname = null;
        java.lang.String playerHomeCountryCode = null;
        java.lang.String playerHomeFirstName = null;
        java.lang.String playerHomeSurname = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia matchHomePlayerMedia = null;
        int matchNumberOfFrames = 0;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer matchHomePlayer = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchPlayer matchAwayPlayer = null;
        java.lang.String playerAwayCountryCode = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia matchAwayPlayerMedia = null;
        java.lang.String matchAwayPlayerScoreString = null;
        int matchAwayPlayerScore = 0;
        int matchHomePlayerScore = 0;
        java.lang.String playerAwayFirstName = null;
        java.lang.String matchHomePlayerScoreString = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData match = mMatch;
        java.lang.String matchNumberOfFramesStringValueOf = null;
        java.lang.String matchNumberOfFramesStringValueOf1 = null;
        java.lang.String matchNumberOfFramesStringValueOfBuildString = null;

        // 0x3 covers both bits, so either a new match or invalidateAll leads to the same full
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null match both players stay null and every count stays 0.
                    if (match != null) {
                        // read match.awayPlayer
                        matchAwayPlayer = match.getAwayPlayer();
                        // read match.homePlayer
                        matchHomePlayer = match.getHomePlayer();
                        // read match.numberOfFrames
                        matchNumberOfFrames = match.getNumberOfFrames();
                        // read match.date
                        matchDateGetDate = match.getDate();
                        // read match.awayPlayerScore
                        matchAwayPlayerScore = match.getAwayPlayerScore();
                        // read match.homePlayerScore
                        matchHomePlayerScore = match.getHomePlayerScore();
                    }


                    // Each player is checked on its own, so a match with no away player blanks
                    // only the away side.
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
                        // read String.valueOf(match.numberOfFrames)
                        matchNumberOfFramesStringValueOf = java.lang.String.valueOf(matchNumberOfFrames);
                        // read String.valueOf(match.awayPlayerScore)
                        matchAwayPlayerScoreString = java.lang.String.valueOf(matchAwayPlayerScore);
                        // read String.valueOf(match.homePlayerScore)
                        matchHomePlayerScoreString = java.lang.String.valueOf(matchHomePlayerScore);

                    // For example, numberOfFrames 9 becomes "9", then "(9", then "(9)"; a null
                    // match gives "(0)".
                    matchNumberOfFramesStringValueOf1 = "(" + matchNumberOfFramesStringValueOf;
                    matchNumberOfFramesStringValueOfBuildString = matchNumberOfFramesStringValueOf1 + ")";
        }
        // Same mask as above, so every view is written whenever the values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            // frameTotal is set directly, while the other text views go through
            // TextViewBindingAdapter.setText, which skips the write when the text is unchanged.
            this.frameTotal.setText(matchNumberOfFramesStringValueOfBuildString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.framesAway, matchAwayPlayerScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.framesHome, matchHomePlayerScoreString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, matchDateGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, playerAwayFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, playerAwaySurname);
            // The country code may be null here when the away player is absent.
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData.mSetFlagSVG(this.mboundView12, playerAwayCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, playerHomeFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playerHomeSurname);
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData.mSetFlagSVG(this.mboundView5, playerHomeCountryCode);
            // Home media goes to playerImage1 and away media to playerImage2; the two calls differ
            // only in the side string and in the "away" argument passed to the second.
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
