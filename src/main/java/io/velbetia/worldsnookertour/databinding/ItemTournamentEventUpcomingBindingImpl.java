/*
 * Binds one upcoming-tournament list row to a TournamentData value. The row's title, date,
 * location and image come from the tournament's attributes. Three buttons are shown or hidden
 * depending on whether a ticketing link exists, whether an information page exists and whether the
 * match count is positive. setTournament stores the value, raises a dirty bit and schedules a
 * rebind; executeBindings later takes and clears the bits and pushes the computed values into the
 * views. The only state these calls share is mTournament and the mDirtyFlags bitmask, which is
 * guarded by synchronizing on this binding.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.velbetia.worldsnookertour.R;

public class ItemTournamentEventUpcomingBindingImpl extends ItemTournamentEventUpcomingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but carry no binding expression are listed here with the slot they
        // take in the bindings array; the values 8, 9 and 10 must stay below the slot count 11
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_add_to_calendar, 8);
        sViewsWithIds.put(R.id.button_container, 9);
        sViewsWithIds.put(R.id.button_text, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemTournamentEventUpcomingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an 11-slot array, which the private
        // constructor then casts into typed view references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTournamentEventUpcomingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange never reporting a change. The argument order must follow the base class
        // constructor exactly, since each slot is cast to the view type expected in that position.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[8]
            , (MaterialCardView) bindings[7]
            , (LinearLayout) bindings[9]
            , (MaterialButton) bindings[6]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that were used to locate the bound views, so the views carry no leftover
        // tag once their references are held.
        this.buttonBuyTickets.setTag(null);
        this.buttonInformation.setTag(null);
        this.buttonViewEvent.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings pass fills every view even
        // before a tournament is set; with no tournament, all three buttons end up GONE and the
        // texts are bound from null values.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, which tells the caller that this layout has no variable with
        // that id.
        boolean variableSet = true;
        // 19 is the binding id of the "tournament" variable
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
        // The value is stored before the bit is raised, so the scheduled pass reads the new
        // tournament. A null tournament binds null texts and hides all three buttons on the next
        // pass.
        this.mTournament = Tournament;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from a setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment rather than an OR, so it replaces any pending bits with 0x2,
            // which executeBindings treats the same as a tournament change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    // this layout observes no fields, so nothing triggers a rebind here
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock. A setTournament call that arrives while
        // the views are being updated then raises a fresh bit and gets its own later pass, so the
        // change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData tournament = mTournament;
        // temp values read from the bound tournament
        java.lang.String tournamentListingImageTournamentEventUpcomingAttributes = null;
        java.lang.String locationTournamentEventUpcomingAttributes = null;
        java.lang.String nameTournamentEventUpcomingAttributes = null;
        java.lang.String dateTournamentEventUpcomingAttributes = null;
        int matchesWithStartDateCountTournamentEventUpcomingAttributes = 0;
        java.lang.String ticketingLinkTournamentEventUpcomingAttributes = null;
        boolean matchesWithStartDateCountJavaLangIntegerOne = false;
        boolean ticketingLinkNull = false;
        java.lang.String informationPageTournamentEventUpcomingAttributes = null;
        boolean informationPageNull = false;
        int tournamentEventUpcomingInformationPageAttributeNullViewVISIBLEViewGONE = 0;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes tournamentEventUpcomingAttributes = null;
        int tournamentEventUpcomingTicketingLinkAttributeNullViewVISIBLEViewGONE = 0;
        int tournamentEventUpcomingMatchesWithStartDateCountAttributeJavaLangIntegerOneViewVISIBLEViewGONE = 0;

        // only rebind when the tournament was set or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {



                // If the tournament or its attributes are null, every string stays null and the
                // match count stays 0, so these reads are skipped instead of failing.
                if (tournament != null) {
                    // read tournament.attributes
                    tournamentEventUpcomingAttributes = tournament.getAttributes();
                }


                if (tournamentEventUpcomingAttributes != null) {
                    // read tournamentEventUpcoming.attributes.ticketingLink
                    ticketingLinkTournamentEventUpcomingAttributes = tournamentEventUpcomingAttributes.getTicketingLink();
                    // read tournamentEventUpcoming.attributes.location
                    locationTournamentEventUpcomingAttributes = tournamentEventUpcomingAttributes.getLocation();
                    // read tournamentEventUpcoming.attributes.informationPage
                    informationPageTournamentEventUpcomingAttributes = tournamentEventUpcomingAttributes.getInformationPage();
                    // read tournamentEventUpcoming.attributes.date
                    dateTournamentEventUpcomingAttributes = tournamentEventUpcomingAttributes.getDate();
                    // read tournamentEventUpcoming.attributes.name
                    nameTournamentEventUpcomingAttributes = tournamentEventUpcomingAttributes.getName();
                    // read tournamentEventUpcoming.attributes.matchesWithStartDateCount
                    matchesWithStartDateCountTournamentEventUpcomingAttributes = tournamentEventUpcomingAttributes.getMatchesWithStartDateCount();
                    // read tournamentEventUpcoming.attributes.tournamentListingImage
                    tournamentListingImageTournamentEventUpcomingAttributes = tournamentEventUpcomingAttributes.getTournamentListingImage();
                }



                // read ticketingLinkTournamentEventUpcomingAttributes != null
                ticketingLinkNull = (ticketingLinkTournamentEventUpcomingAttributes) != (null);
                // read informationPageTournamentEventUpcomingAttributes != null
                informationPageNull = (informationPageTournamentEventUpcomingAttributes) != (null);
                // read tournamentEventUpcoming.attributes.matchesWithStartDateCount > 0
                matchesWithStartDateCountJavaLangIntegerOne = (matchesWithStartDateCountTournamentEventUpcomingAttributes) > (0);


            // Each branch records, in the local copy only, which side of its condition was taken,
            // using the paired bits listed in the flag mapping below; mDirtyFlags itself is not
            // touched here.
            if((dirtyFlags & 0x3L) != 0) {
                if(ticketingLinkNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(informationPageNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(matchesWithStartDateCountJavaLangIntegerOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read ticketingLinkNull ? View.VISIBLE : View.GONE
                tournamentEventUpcomingTicketingLinkAttributeNullViewVISIBLEViewGONE = ((ticketingLinkNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read informationPageNull ? View.VISIBLE : View.GONE
                tournamentEventUpcomingInformationPageAttributeNullViewVISIBLEViewGONE = ((informationPageNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read matchesWithStartDateCountJavaLangIntegerOne ? View.VISIBLE : View.GONE
                tournamentEventUpcomingMatchesWithStartDateCountAttributeJavaLangIntegerOneViewVISIBLEViewGONE = ((matchesWithStartDateCountJavaLangIntegerOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The views are written only after every value has been computed, so one pass updates all
        // bound views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // read tournamentEventUpcoming.attributes.ticketingLink != null ? View.VISIBLE : View.GONE
            this.buttonBuyTickets.setVisibility(tournamentEventUpcomingTicketingLinkAttributeNullViewVISIBLEViewGONE);
            // read tournamentEventUpcoming.attributes.informationPage != null ? View.VISIBLE : View.GONE
            this.buttonInformation.setVisibility(tournamentEventUpcomingInformationPageAttributeNullViewVISIBLEViewGONE);
            // read tournamentEventUpcoming.attributes.matchesWithStartDateCount > 0 ? View.VISIBLE : View.GONE
            this.buttonViewEvent.setVisibility(tournamentEventUpcomingMatchesWithStartDateCountAttributeJavaLangIntegerOneViewVISIBLEViewGONE);
            // read tournamentEventUpcoming.attributes.date
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateTournamentEventUpcomingAttributes);
            // read tournamentEventUpcoming.attributes.tournamentListingImage
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes.setTournamentThumbnail(this.image, tournamentListingImageTournamentEventUpcomingAttributes);
            // read tournamentEventUpcoming.attributes.location
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, locationTournamentEventUpcomingAttributes);
            // read tournamentEventUpcoming.attributes.name
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, nameTournamentEventUpcomingAttributes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tournament
        flag 1 (0x2L): null
        flag 2 (0x4L): tournament.attributes.matchesWithStartDateCount > 0 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): tournament.attributes.matchesWithStartDateCount > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): tournament.attributes.ticketingLink != null ? View.VISIBLE : View.GONE
        flag 5 (0x20L): tournament.attributes.ticketingLink != null ? View.VISIBLE : View.GONE
        flag 6 (0x40L): tournament.attributes.informationPage != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): tournament.attributes.informationPage != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
