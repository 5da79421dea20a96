/*
 * Binds a TournamentData to the next-event card. Each rebind reads the tournament's attributes
 * once and pushes title, date, location text, a thumbnail and three button visibilities into the
 * views. setTournament stores the value, sets bit 0x1 and schedules a rebind, while invalidateAll
 * resets the flags to bit 0x2. executeBindings later takes and clears the flags and recomputes
 * every value when either bit is present. Each access to mDirtyFlags inside the methods is
 * synchronized on this.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

public class ItemTournamentEventNextBindingImpl extends ItemTournamentEventNextBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots for views that are found by id: label_next_event,
        // button_container and button_text land in slots 8, 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_next_event, 8);
        sViewsWithIds.put(R.id.button_container, 9);
        sViewsWithIds.put(R.id.button_text, 10);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * This view has no public field, so the binding keeps it privately to receive the location
     * string. mboundView0 is the card root in slot 0.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;

    public ItemTournamentEventNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 11-slot array, indices 0 to 10. The private
        // constructor then casts those slots into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTournamentEventNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the marker tags on the bound views once they have been mapped.
        this.buttonBuyTickets.setTag(null);
        this.buttonInformation.setTag(null);
        this.buttonViewEvent.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.title.setTag(null);
        // Links the binding to the root view so that the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Schedules the first full bind, so the views show the null-tournament state until a value
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with the single bit 0x2.
                // executeBindings treats that bit like 0x1 and forces a full recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between a setTournament or invalidateAll call and the next executeBindings,
            // which zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id this binding maps to its tournament, and any other id returns
        // false. A value that is neither null nor a TournamentData makes the cast throw
        // ClassCastException.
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
            // The bit is ORed in so that a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding with the same id 19 that setVariable
        // accepts.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers no observable fields, so a field change
        // can never require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setTournament that arrives during the
        // pass then sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTournament is read once, so every value in this pass comes from the same tournament.
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData tournament = mTournament;
        java.lang.String tournamentAttributesTicketingLink = null;
        java.lang.String tournamentAttributesLocationMtr = null;
        java.lang.String tournamentAttributesInformationPage = null;
        java.lang.String tournamentAttributesDate = null;
        java.lang.String tournamentAttributesName = null;
        int tournamentAttributesMatchesWithStartDateCount = 0;
        java.lang.String tournamentAttributesTournamentListingImage = null;
        int javaLangStringTournamentAttributesTicketingLinkViewVISIBLEViewGONE = 0;
        int iTournamentAttributesMatchesWithStartDateCountInt0Int0 = 0;
        int javaLangStringTournamentAttributesInformationPageViewVISIBLEViewGONE = 0;
        boolean iTournamentAttributesMatchesWithStartDateCountInt0 = false;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes tournamentAttributes = null;
        boolean javaLangStringTournamentAttributesTicketingLink = false;
        boolean javaLangStringTournamentAttributesInformationPage = false;

        // Either bit 0x1 (tournament set) or bit 0x2 (invalidate) leads to the same full
        // recompute. With neither bit set, nothing below touches the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null tournament, or null attributes below, leaves every string null and the
                // count at 0. All three buttons then become GONE and the text views get null text.
                if (tournament != null) {
                    // read tournament.attributes
                    tournamentAttributes = tournament.getAttributes();
                }


                if (tournamentAttributes != null) {
                    // read tournament.attributes.ticketingLink
                    tournamentAttributesTicketingLink = tournamentAttributes.getTicketingLink();
                    // read tournament.attributes.location
                    tournamentAttributesLocationMtr = tournamentAttributes.getLocation();
                    // read tournament.attributes.informationPage
                    tournamentAttributesInformationPage = tournamentAttributes.getInformationPage();
                    // read tournament.attributes.date
                    tournamentAttributesDate = tournamentAttributes.getDate();
                    // read tournament.attributes.name
                    tournamentAttributesName = tournamentAttributes.getName();
                    // read tournament.attributes.matchesWithStartDateCount
                    tournamentAttributesMatchesWithStartDateCount = tournamentAttributes.getMatchesWithStartDateCount();
                    // read tournament.attributes.tournamentListingImage
                    tournamentAttributesTournamentListingImage = tournamentAttributes.getTournamentListingImage();
                }


                // read (tournament.attributes.ticketingLink) != null
                javaLangStringTournamentAttributesTicketingLink = (tournamentAttributesTicketingLink) != (null);
                // read (tournament.attributes.informationPage) != null
                javaLangStringTournamentAttributesInformationPage = (tournamentAttributesInformationPage) != (null);
                // read (tournament.attributes.matchesWithStartDateCount) > (0)
                iTournamentAttributesMatchesWithStartDateCountInt0 = (tournamentAttributesMatchesWithStartDateCount) > (0);
            // Records in the local copy which outcome the ticketing-link test had, using the bit
            // pair from the flag mapping. The information-page and match-count tests below follow
            // the same pattern.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringTournamentAttributesTicketingLink) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringTournamentAttributesInformationPage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(iTournamentAttributesMatchesWithStartDateCountInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (tournament.attributes.ticketingLink) != null ? View.VISIBLE : View.GONE
                javaLangStringTournamentAttributesTicketingLinkViewVISIBLEViewGONE = ((javaLangStringTournamentAttributesTicketingLink) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (tournament.attributes.informationPage) != null ? View.VISIBLE : View.GONE
            javaLangStringTournamentAttributesInformationPageViewVISIBLEViewGONE = ((javaLangStringTournamentAttributesInformationPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (tournament.attributes.matchesWithStartDateCount) > (0) ? View.VISIBLE : View.GONE
            iTournamentAttributesMatchesWithStartDateCountInt0Int0 = ((iTournamentAttributesMatchesWithStartDateCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only a null ticketing link hides the buy-tickets card. The information button
            // follows the same rule with informationPage.
            this.buttonBuyTickets.setVisibility(javaLangStringTournamentAttributesTicketingLinkViewVISIBLEViewGONE);
            this.buttonInformation.setVisibility(javaLangStringTournamentAttributesInformationPageViewVISIBLEViewGONE);
            // The count must be strictly positive: a count of 3 gives View.VISIBLE, while 0 or -1
            // gives View.GONE.
            this.buttonViewEvent.setVisibility(iTournamentAttributesMatchesWithStartDateCountInt0Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, tournamentAttributesDate);
            // Passes the image view and the listing-image string to the static adapter on
            // TournamentAttributes. The string is null when no attributes were read.
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes.setTournamentThumbnail(this.image, tournamentAttributesTournamentListingImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tournamentAttributesLocationMtr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tournamentAttributesName);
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
