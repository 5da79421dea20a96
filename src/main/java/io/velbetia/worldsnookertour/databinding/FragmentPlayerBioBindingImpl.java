/*
 * Binds one player's details to the bio layout's views. The constructor maps the inflated tree
 * into an 18-slot array, keeps the ten views that take binding expressions, and calls
 * invalidateAll so that a first binding pass runs. setPlayer stores the player, sets dirty bit 0x1
 * and requests a rebind. Later, executeBindings takes and clears the dirty flags under the
 * object's lock, reads the attributes and career stats with a null check at each level, formats
 * them, and writes them to the views. mDirtyFlags is the only state that the setters and the
 * binding pass share, and every access to it is synchronized on this object.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

public class FragmentPlayerBioBindingImpl extends FragmentPlayerBioBinding  {

    /**
     * Null means the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the views that have ids but no binding expressions to slots 11 to 17 of the bindings
     * array; the superclass constructor receives those slots as its public view fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 11);
        sViewsWithIds.put(R.id.details_grid, 12);
        sViewsWithIds.put(R.id.bio_web_view, 13);
        sViewsWithIds.put(R.id.career_highlights_header, 14);
        sViewsWithIds.put(R.id.table_layout, 15);
        sViewsWithIds.put(R.id.progress_container, 16);
        sViewsWithIds.put(R.id.progressBar, 17);
    }
    /**
     * Slots 1 to 10 hold the views that receive expressions in executeBindings; slot 0 is the root
     * scroll view.
     */
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatTextView mboundView10;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView4;
    @NonNull
    private final AppCompatTextView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView6;
    @NonNull
    private final AppCompatTextView mboundView7;
    @NonNull
    private final AppCompatTextView mboundView8;
    @NonNull
    private final AppCompatTextView mboundView9;
    // dirty flag bits: 0x1 player, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPlayerBioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots because slots 0 to 17 are used: the root, ten bound views and seven
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerBioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that there are no observable local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.GridLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TableLayout) bindings[15]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Clears the tag that identified this view while mapBindings ran, so the view's tag slot
        // is free again; every bound view below gets the same treatment.
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.caverock.androidsvg.SVGImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Sets the root's own tag to the literal "nested", after which setRootTag attaches this
        // binding to the root.
        this.nestedScrollView.setTag("nested");
        setRootTag(root);
        // Without this call no pass would run until setPlayer is called. With a null player, the
        // text fields are set to null, the ranking shows "#0" and the turned-pro view shows "0".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x1 may be lost, but the 0x3 mask in
                // executeBindings treats either bit alike.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including bits set before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for id 12, so a caller can tell that any other variable id is unknown
        // to this layout.
        boolean variableSet = true;
        // 12 is the id of the "player" variable
        if (12 == variableId) {
            setPlayer((io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData Player) {
        // The field is written outside the lock, and only the dirty bit is guarded;
        // executeBindings reads mPlayer after it has taken the flags.
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's player property with the same id that setVariable
        // matches, then schedules executeBindings.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside a PlayerData object do not show until
        // setPlayer or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setPlayer that arrives during the
        // pass sets fresh bits and schedules another pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerAttributesDataTurnedPro = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData playerData = mPlayer;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerAttributes playerAttributesData = null;
        java.lang.String playerAttributesDataFirstName = null;
        java.lang.String playerAttributesDataSurname = null;
        java.lang.String playerAttributesDataCountryCode = null;
        int hasNickname = 0;
        java.lang.String playerAttributesDataCareerStatsCurrentRanking = null;
        int playerAttributesDataCareerStatsCurrentRankingInt0 = 0;
        java.lang.String playerAttributesDataCareerStatsLastTournamentWin = null;
        int nicknameVisibility = 0;
        int playerAttributesDataTurnedProInt0 = 0;
        java.lang.String quotedNickname = null;
        java.lang.String playerAttributesDataNickname = null;
        java.lang.String playerAttributesDataDateOfBirth = null;
        java.lang.String playerAttributesDataCountry = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.CareerStats playerAttributesDataCareerStats = null;

        // 0x3 covers both the player bit and the invalidate-all bit, so either one recomputes
        // every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null player leaves every attribute string null and every int at 0, and the
                // views are still written below.
                if (playerData != null) {
                    // read player.attributes
                    playerAttributesData = playerData.getAttributes();
                }


                // The strings and the turnedPro int are read together here; if attributes is null,
                // nickname stays null and the nickname view is hidden.
                if (playerAttributesData != null) {
                    // read player.attributes.countryCode
                    playerAttributesDataCountryCode = playerAttributesData.getCountryCode();
                    // read player.attributes.firstName
                    playerAttributesDataFirstName = playerAttributesData.getFirstName();
                    // read player.attributes.surname
                    playerAttributesDataSurname = playerAttributesData.getSurname();
                    // read player.attributes.dob
                    playerAttributesDataDateOfBirth = playerAttributesData.getDob();
                    // read player.attributes.country
                    playerAttributesDataCountry = playerAttributesData.getCountry();
                    // read player.attributes.nickname
                    playerAttributesDataNickname = playerAttributesData.getNickname();
                    // read player.attributes.turnedPro
                    playerAttributesDataTurnedProInt0 = playerAttributesData.getTurnedPro();
                    // read player.attributes.careerStats
                    playerAttributesDataCareerStats = playerAttributesData.getCareerStats();
                }


                // read player.attributes.nickname != null
                hasNickname = playerAttributesDataNickname != null ? 1 : 0;
                // read "\"" + player.attributes.nickname
                quotedNickname = ("\"") + (playerAttributesDataNickname);
            // read String.valueOf(player.attributes.turnedPro)
            playerAttributesDataTurnedPro = java.lang.String.valueOf(playerAttributesDataTurnedProInt0);

            if((dirtyFlags & 0x3L) != 0) {
                if(hasNickname != 0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // A null careerStats leaves lastTournamentWin null and the ranking at 0. For
                // example, currentRanking 5 becomes "#5" and a missing careerStats becomes "#0".
                if (playerAttributesDataCareerStats != null) {
                    // read player.attributes.careerStats.lastTournamentWin
                    playerAttributesDataCareerStatsLastTournamentWin = playerAttributesDataCareerStats.getLastTournamentWin();
                    // read player.attributes.careerStats.currentRanking
                    playerAttributesDataCareerStatsCurrentRankingInt0 = playerAttributesDataCareerStats.getCurrentRanking();
                }
            // read player.attributes.nickname != null ? View.VISIBLE : View.GONE
            nicknameVisibility = ((hasNickname) != (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            // read ("\"" + player.attributes.nickname) + ("\"")
            quotedNickname = (quotedNickname) + ("\"");
            // read String.valueOf(player.attributes.careerStats.currentRanking)
            playerAttributesDataCareerStatsCurrentRanking = java.lang.String.valueOf(playerAttributesDataCareerStatsCurrentRankingInt0);
            // read ("#") + (String.valueOf(player.attributes.careerStats.currentRanking))
            playerAttributesDataCareerStatsCurrentRanking = ("#") + (playerAttributesDataCareerStatsCurrentRanking);
        }
        // Writes all views in one block under the same mask. For example, the nickname Ace is
        // shown as "Ace" with its quotes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, playerAttributesDataFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, playerAttributesDataCareerStatsCurrentRanking);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, quotedNickname);
            // GONE, not INVISIBLE, so the nickname row takes no space when nickname is null.
            this.mboundView2.setVisibility(nicknameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, playerAttributesDataSurname);
            // The flag is set by a static method on MatchData, which receives the SVG view and the
            // country code.
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData.mSetFlagSVG(this.mboundView4, playerAttributesDataCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playerAttributesDataCountry);
            // Date of birth and age are both derived from the same dob string by two static
            // methods on PlayerData.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setDateOfBirth(this.mboundView6, playerAttributesDataDateOfBirth);
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setAge(this.mboundView7, playerAttributesDataDateOfBirth);
            // turnedPro is an int, so it is converted with String.valueOf before being set as
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, playerAttributesDataTurnedPro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, playerAttributesDataCareerStatsLastTournamentWin);
        }
    }
}
