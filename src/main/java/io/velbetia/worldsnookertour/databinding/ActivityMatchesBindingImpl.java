/*
 * Concrete binding for the matches screen. It maps the inflated tree into 9 slots, keeps the
 * tournament in mTournament and, on each rebind, shows either the tournament logo or the
 * tournament name. State lives in mDirtyFlags, where bit 0x1 means the tournament changed and bit
 * 0x2 means everything was invalidated. setTournament and invalidateAll only set bits and request
 * a rebind, and executeBindings consumes those bits. This layout has no nested bindings and no
 * observed fields.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

public class ActivityMatchesBindingImpl extends ActivityMatchesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings needs no include table.
        sIncludes = null;
        // Slots 3 to 8 are views found by id, and slots 0 to 2 are the views this binding writes
        // to. The constructor casts each slot by these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_back, 4);
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.recycler, 6);
        sViewsWithIds.put(R.id.button_view_draw, 7);
        sViewsWithIds.put(R.id.error_fragment, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public ActivityMatchesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 to 8; a smaller size would leave no room for the error
        // container in slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMatchesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            );
        // Clearing these tags removes the binding markers from the three views that
        // executeBindings writes to.
        this.competitionLogo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with bit 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1. executeBindings handles both bits the
                // same way through mask 0x3.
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
        // Any id other than 19 is rejected with false.
        if (19 == variableId) {
            setTournament((io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTournament(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData Tournament) {
        this.mTournament = Tournament;
        synchronized(this) {
            // Bit 0x1 marks the new tournament for the next executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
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
            // Copying and clearing under the lock means changes made during this pass set new bits
            // and cause another rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData tournament = mTournament;
        java.lang.String tournamentAttributesName = null;
        boolean tournamentAttributesTournamentLogoString3 = false;
        int competitionLogoVISIBLEViewGONE = 0;
        java.lang.String tournamentAttributesTournamentLogo = null;
        int mboundView1VISIBLEViewGONE = 0;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes tournamentAttributes = null;

        // The whole block is skipped when neither bit 0x1 nor bit 0x2 is set, leaving the views as
        // they were.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null tournament or null attributes leave both the name and the logo null.
                if (tournament != null) {
                    // read tournament.attributes
                    tournamentAttributes = tournament.getAttributes();
                }


                if (tournamentAttributes != null) {
                    // read tournament.attributes.name
                    tournamentAttributesName = tournamentAttributes.getName();
                    // read tournament.attributes.tournamentLogo
                    tournamentAttributesTournamentLogo = tournamentAttributes.getTournamentLogo();
                }


                // read (tournament.attributes.tournamentLogo) != (null)
                tournamentAttributesTournamentLogoString3 = (tournamentAttributesTournamentLogo) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(tournamentAttributesTournamentLogoString3) {
                        dirtyFlags |= 0x8L /* 0x8 */;
                        dirtyFlags |= 0x20L /* 0x20 */;
                }
                else {
                        dirtyFlags |= 0x4L /* 0x4 */;
                        dirtyFlags |= 0x10L /* 0x10 */;
                }
            }


                // read (tournament.attributes.tournamentLogo) != (null) ? View.VISIBLE : View.GONE
                competitionLogoVISIBLEViewGONE = ((tournamentAttributesTournamentLogoString3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tournament.attributes.tournamentLogo) != (null) ? View.GONE : View.VISIBLE
                mboundView1VISIBLEViewGONE = ((tournamentAttributesTournamentLogoString3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: a non-null tournamentLogo makes the logo VISIBLE and hides the name. A null
        // logo, including one from a null tournament, hides the logo and shows the name view with
        // null text. This screen reads tournamentLogo, not the dark variant that the match-centre
        // binding uses.
        if ((dirtyFlags & 0x3L) != 0) {

            this.competitionLogo.setVisibility(competitionLogoVISIBLEViewGONE);
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes.setTournamentLogo(this.competitionLogo, tournamentAttributesTournamentLogo);
            this.mboundView1.setVisibility(mboundView1VISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tournamentAttributesName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
