/*
 * Binds the match-centre layout's views to a TournamentData value and drives two nested layout
 * bindings, one for match details and one for match events. The constructor maps the inflated tree
 * into a 19-slot array, hands the typed views to the superclass and then invalidates everything,
 * which schedules a first executeBindings pass. Setters, invalidation and child change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later consumes those bits,
 * shows either the tournament logo or the tournament name, and then flushes the two nested
 * bindings. The lifecycle owner and invalidation are passed down to both nested bindings so they
 * stay in step with this one.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

public class ActivityMatchCentreBindingImpl extends ActivityMatchCentreBinding  {

    /**
     * Include table for the 19 mapped views: the view at slot 3 hosts two nested layouts whose
     * bindings land in slots 7 and 8, which the constructor then casts to the details and events
     * binding types.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(3, 
            new String[] {"layout_match_details", "layout_match_events"},
            new int[] {7, 8},
            new int[] {R.layout.layout_match_details,
                R.layout.layout_match_events});
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. The constructor reads each slot by these numbers, so a slot changed here
        // must be changed there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.match_countdown, 5);
        sViewsWithIds.put(R.id.bottom_sheet, 6);
        sViewsWithIds.put(R.id.main_container, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbar_back, 11);
        sViewsWithIds.put(R.id.toolbar_orientation, 12);
        sViewsWithIds.put(R.id.coordinator_layout, 13);
        sViewsWithIds.put(R.id.button_close, 14);
        sViewsWithIds.put(R.id.match_container, 15);
        sViewsWithIds.put(R.id.swipe_refresh, 16);
        sViewsWithIds.put(R.id.frames_recycler, 17);
        sViewsWithIds.put(R.id.error_fragment, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Text view that shows the tournament name whenever no dark logo is available; executeBindings
     * always gives it the opposite visibility of competitionLogo.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Container at slot 3 that holds the two included layouts.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView4;

    public ActivityMatchCentreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 19 slots, using the two static
        // tables to resolve the included layouts and the id lookups; the private constructor then
        // unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMatchCentreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two ids handled in
        // onFieldChange. Slots 5 and 6 are wrapped with bind() only when the view exists, so those
        // fields can be null. Slots 7 and 8 already hold the binding objects created for the
        // includes.
        super(bindingComponent, root, 2
            , (bindings[6] != null) ? io.velbetia.worldsnookertour.databinding.BottomSheetMatchCentreBinding.bind((android.view.View) bindings[6]) : null
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (bindings[5] != null) ? io.velbetia.worldsnookertour.databinding.LayoutMatchCountdownBinding.bind((android.view.View) bindings[5]) : null
            , (io.velbetia.worldsnookertour.databinding.LayoutMatchDetailsBinding) bindings[7]
            , (io.velbetia.worldsnookertour.databinding.LayoutMatchEventsBinding) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            );
        // Clearing the tag removes the binding marker that the layout put on this view; the same
        // is done for every view this binding writes to.
        this.competitionLogo.setTag(null);
        // Registers the included binding as contained by this one, so its pending work is run
        // through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.matchDetails);
        setContainedBinding(this.matchEvents);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for the same view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with the invalidation bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x8 marks a full invalidation. It is assigned rather than OR-ed, and executeBindings
        // treats it like the tournament bit 0x4 because both fall inside mask 0xc.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The nested bindings keep their own flags, so they have to be invalidated explicitly.
        matchDetails.invalidateAll();
        matchEvents.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The same lock guards every read and write of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding also counts, because executeBindings flushes both
        // of them as part of this binding.
        if (matchDetails.hasPendingBindings()) {
            return true;
        }
        if (matchEvents.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is recognised. Any other id returns false and leaves the binding
        // unchanged.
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
        // The value is stored first, then bit 0x4 marks it as changed. notifyPropertyChanged(19)
        // reports the same id that setVariable accepts, and requestRebind schedules
        // executeBindings.
        this.mTournament = Tournament;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the nested layouts observe lifecycle-aware data with the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        matchDetails.setLifecycleOwner(lifecycleOwner);
        matchEvents.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the match-details binding and 1 is the match-events binding, matching
        // the count of 2 passed to the superclass. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMatchDetails((io.velbetia.worldsnookertour.databinding.LayoutMatchDetailsBinding) object, fieldId);
            case 1 :
                return onChangeMatchEvents((io.velbetia.worldsnookertour.databinding.LayoutMatchEventsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) sets bit 0x1 and returns true, which asks for a
     * rebind; changes to a single property return false.
     */
    private boolean onChangeMatchDetails(io.velbetia.worldsnookertour.databinding.LayoutMatchDetailsBinding MatchDetails, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeMatchDetails, but using bit 0x2 for the events binding.
     */
    private boolean onChangeMatchEvents(io.velbetia.worldsnookertour.databinding.LayoutMatchEventsBinding MatchEvents, int fieldId) {
        // field id 0 means any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData tournament = mTournament;
        java.lang.String tournamentAttributesName = null;
        int competitionLogoVISIBLEViewGONE = 0;
        int mboundView1VISIBLEViewGONE = 0;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes tournamentAttributes = null;
        java.lang.String tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull = null;
        boolean tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull2 = false;

        // Mask 0xc covers the tournament bit 0x4 and the invalidation bit 0x8. If neither is set,
        // the views keep their current values and only the nested bindings are flushed.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null tournament or null attributes leave both the name and the logo null,
                // which the code below treats as having no logo.
                if (tournament != null) {
                    // read tournament.attributes
                    tournamentAttributes = tournament.getAttributes();
                }


                if (tournamentAttributes != null) {
                    // read tournament.attributes.name
                    tournamentAttributesName = tournamentAttributes.getName();
                    // read tournament.attributes.tournamentLogoDark
                    tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull = tournamentAttributes.getTournamentLogoDark();
                }


                // read (tournament.attributes.tournamentLogoDark) != (null)
                tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull2 = (tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull) != (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull2) {
                        dirtyFlags |= 0x20L /* 0x20 */;
                        dirtyFlags |= 0x80L /* 0x80 */;
                }
                else {
                        dirtyFlags |= 0x10L /* 0x10 */;
                        dirtyFlags |= 0x40L /* 0x40 */;
                }
            }


                // read (tournament.attributes.tournamentLogoDark) != (null) ? View.VISIBLE : View.GONE
                competitionLogoVISIBLEViewGONE = ((tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (tournament.attributes.tournamentLogoDark) != (null) ? View.GONE : View.VISIBLE
                mboundView1VISIBLEViewGONE = ((tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: attributes with a non-null tournamentLogoDark make the logo VISIBLE and the
        // name text GONE. A null tournament makes the logo GONE and the name view VISIBLE with
        // null text. After each pass, exactly one of the two views is visible.
        if ((dirtyFlags & 0xcL) != 0) {

            this.competitionLogo.setVisibility(competitionLogoVISIBLEViewGONE);
            // Visibility is set first; the logo string is then handed to the static adapter on
            // TournamentAttributes, even when it is null.
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes.setTournamentLogo(this.competitionLogo, tournamentAttributesTournamentLogoDarkCompetitionLogoAndroidStringNull);
            this.mboundView1.setVisibility(mboundView1VISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tournamentAttributesName);
        }
        // The nested bindings are flushed on every pass, whatever bits were set, so their own
        // pending changes are applied together with this layout's.
        executeBindingsOn(matchDetails);
        executeBindingsOn(matchEvents);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
