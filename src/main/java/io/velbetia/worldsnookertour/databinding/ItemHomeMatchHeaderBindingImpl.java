/*
 * Binds a tournament's attributes to a home-screen match header card and drives two nested
 * bindings, one for the match details and one for the header fixture. The constructor gets a
 * nine-slot array of views and child bindings from mapBindings. It hands the card, logo, match
 * details, recycler and tournament container to the superclass and keeps the rest as private
 * fields. Setting the tournament attributes, or calling invalidateAll, sets dirty bits and
 * requests a rebind. executeBindings then reads the name and dark logo, shows either the logo or
 * the name text, and finally runs both nested bindings.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbetia.worldsnookertour.R;

public class ItemHomeMatchHeaderBindingImpl extends ItemHomeMatchHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total; slots 5 and 6 are filled by included layouts, so they hold
        // nested bindings rather than plain views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 holds the layout_match_details include, whose binding lands in slot 5
        // and becomes matchDetails.
        sIncludes.setIncludes(1, 
            new String[] {"layout_match_details"},
            new int[] {5},
            new int[] {io.velbetia.worldsnookertour.R.layout.layout_match_details});
        // The view in slot 4 holds the fixture include, whose binding lands in slot 6 and becomes
        // mboundView41.
        sIncludes.setIncludes(4, 
            new String[] {"item_home_match_header_fixture"},
            new int[] {6},
            new int[] {io.velbetia.worldsnookertour.R.layout.item_home_match_header_fixture});
        // Views found by id get fixed slots, 7 for the tournament container and 8 for the
        // recycler, so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tournament_container, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @Nullable
    private final io.velbetia.worldsnookertour.databinding.ItemHomeMatchHeaderFixtureBinding mboundView41;

    public ItemHomeMatchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a nine-entry array indexed by the slots
        // declared above; the private constructor only casts those entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeMatchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; only matchDetails is observed, as field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (io.velbetia.worldsnookertour.databinding.LayoutMatchDetailsBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.card.setTag(null);
        this.competitionLogo.setTag(null);
        // Registers matchDetails as a child binding, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.matchDetails);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (io.velbetia.worldsnookertour.databinding.ItemHomeMatchHeaderFixtureBinding) bindings[6];
        setContainedBinding(this.mboundView41);
        setRootTag(root);
        // Schedules the first bind, so the views show the current variables without waiting for a
        // setter call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale; it lies inside the 0x6 mask that
                // executeBindings tests, so the logo and name are reapplied even when
                // tournamentAttributes is null.
                mDirtyFlags = 0x4L;
        }
        // The children keep their own flags, so they must be invalidated separately.
        matchDetails.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then each child is asked in turn; any one pending is
        // enough to return true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (matchDetails.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20, the id setTournamentAttributes announces, is accepted; any other id
        // changes nothing and returns false.
        if (20 == variableId) {
            setTournamentAttributes((io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTournamentAttributes(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes TournamentAttributes) {
        this.mTournamentAttributes = TournamentAttributes;
        synchronized(this) {
            // 0x2 marks tournamentAttributes as changed; with 0x4 it forms the 0x6 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed down to both nested bindings so they observe the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        matchDetails.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the matchDetails child binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMatchDetails((io.velbetia.worldsnookertour.databinding.LayoutMatchDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatchDetails(io.velbetia.worldsnookertour.databinding.LayoutMatchDetailsBinding MatchDetails, int fieldId) {
        // Only field id 0 sets bit 0x1 and counts as a change; 0x1 is outside the 0x6 mask, so the
        // logo and name are not reapplied, but the nested bindings still run at the end of
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so bits set by a setter during the bind
        // are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tournamentAttributesName = null;
        java.lang.String tournamentAttributesTournamentLogoDark = null;
        boolean tournamentAttributesTournamentLogoDarkAvailable = false;
        int tournamentAttributesTournamentLogoDarkBooleanViewGONEViewVISIBLE = 0;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes tournamentAttributes = mTournamentAttributes;
        int tournamentAttributesTournamentLogoDarkBooleanViewVISIBLEViewGONE = 0;

        // Values are computed only when tournamentAttributes changed or everything was
        // invalidated; null attributes leave both name and logo null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (tournamentAttributes != null) {
                    // read tournamentAttributes.name
                    tournamentAttributesName = tournamentAttributes.getName();
                    // read tournamentAttributes.tournamentLogoDark
                    tournamentAttributesTournamentLogoDark = tournamentAttributes.getTournamentLogoDark();
                }


                // read tournamentAttributes.tournamentLogoDark != null
                tournamentAttributesTournamentLogoDarkAvailable = (tournamentAttributesTournamentLogoDark) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(tournamentAttributesTournamentLogoDarkAvailable) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
            }


                // read tournamentAttributes.tournamentLogoDark != null ? View.VISIBLE : View.GONE
                tournamentAttributesTournamentLogoDarkBooleanViewGONEViewVISIBLE = ((tournamentAttributesTournamentLogoDarkAvailable) ? (View.VISIBLE) : (View.GONE));
                // read tournamentAttributes.tournamentLogoDark != null ? View.GONE : View.VISIBLE
                tournamentAttributesTournamentLogoDarkBooleanViewVISIBLEViewGONE = ((tournamentAttributesTournamentLogoDarkAvailable) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: with a dark logo present, the logo is VISIBLE and the name text is GONE; with a
        // null logo or null attributes, the logo is GONE and the name is VISIBLE, so exactly one
        // of the two is shown.
        if ((dirtyFlags & 0x6L) != 0) {

            // The static setTournamentLogo on TournamentAttributes is handed the image view and
            // the dark logo value, which may be null.
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes.setTournamentLogo(this.competitionLogo, tournamentAttributesTournamentLogoDark);
            this.competitionLogo.setVisibility(tournamentAttributesTournamentLogoDarkBooleanViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tournamentAttributesName);
            this.mboundView2.setVisibility(tournamentAttributesTournamentLogoDarkBooleanViewVISIBLEViewGONE);
        }
        // Nested bindings run on every pass, whatever the dirty bits, after this binding's own
        // views are set.
        executeBindingsOn(matchDetails);
        executeBindingsOn(mboundView41);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
