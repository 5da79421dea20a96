/*
 * Binds a TournamentData to the past-event card. Each rebind reads the tournament's attributes and
 * fills title, date, location, two winner text views and a thumbnail, then sets the visibility of
 * the information and view-event buttons. setTournament stores the value and raises bit 0x1,
 * invalidateAll resets the flags to bit 0x2, and both schedule a rebind. executeBindings takes and
 * clears the flags under the lock on this and recomputes everything when either bit is present. A
 * missing winner is shown as "Unknown", while every other missing string reaches its view as null.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.R;

public class ItemTournamentEventPastBindingImpl extends ItemTournamentEventPastBinding  {

    /**
     * No included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // winner_container is the only view placed by id rather than by its marker tag, and it
        // lands in slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.winner_container, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * mboundView4 and the two fields after it have no public counterpart. They receive, in order,
     * the location, the tournamentWinner string and the winner-or-Unknown string.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public ItemTournamentEventPastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array, indices 0 to 9, from the inflated tree. The private
        // constructor casts those slots into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTournamentEventPastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        // Clears the marker tags on every bound view once mapping is done.
        this.buttonInformation.setTag(null);
        this.buttonViewEvent.setTag(null);
        this.date.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.title.setTag(null);
        // Lets the binding be found again from its root view.
        setRootTag(root);
        // Requests the first bind, so until a value is set the card shows the null-tournament
        // state: both buttons GONE and the winner as "Unknown".
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit that forces a full
                // recompute. requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only while a set or invalidate has happened and executeBindings has not yet
            // zeroed the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19, the tournament, is accepted, and other ids return false. A value
        // that is neither null nor a TournamentData makes the cast throw.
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
            // ORed in so that a still-pending invalidateAll bit survives.
            mDirtyFlags |= 0x1L;
        }
        // Fires a property change for id 19 to listeners registered on this binding.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock. A setTournament during the
        // pass then raises a new bit and causes another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTournament is read once, so the whole pass works from a single value.
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentData tournament = mTournament;
        java.lang.String tournamentAttributesLocationMtr = null;
        java.lang.String tournamentAttributesWinner = null;
        boolean javaLangStringTournamentAttributesWinner = false;
        java.lang.String tournamentAttributesTournamentWinner = null;
        java.lang.String tournamentAttributesWinnerJavaLangStringUnknown = null;
        java.lang.String tournamentAttributesInformationPage = null;
        java.lang.String tournamentAttributesDate = null;
        java.lang.String tournamentAttributesName = null;
        int javaLangStringTournamentAttributesInformationPageViewVISIBLEViewGONE = 0;
        int tournamentAttributesMatchesWithStartDateCount = 0;
        java.lang.String tournamentAttributesTournamentListingImage = null;
        int iTournamentAttributesMatchesWithStartDateCountInt0Int0 = 0;
        boolean javaLangStringTournamentAttributesInformationPage = false;
        boolean iTournamentAttributesMatchesWithStartDateCountInt0 = false;
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes tournamentAttributes = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null tournament or null attributes leave all strings null and the count at 0.
                if (tournament != null) {
                    // read tournament.attributes
                    tournamentAttributes = tournament.getAttributes();
                }


                if (tournamentAttributes != null) {
                    // read tournament.attributes.location
                    tournamentAttributesLocationMtr = tournamentAttributes.getLocation();
                    // read tournament.attributes.winner
                    tournamentAttributesWinner = tournamentAttributes.getWinner();
                    // read tournament.attributes.tournamentWinner
                    tournamentAttributesTournamentWinner = tournamentAttributes.getTournamentWinner();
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


                // read (tournament.attributes.winner) != null
                javaLangStringTournamentAttributesWinner = (tournamentAttributesWinner) != (null);
                // read (tournament.attributes.informationPage) != null
                javaLangStringTournamentAttributesInformationPage = (tournamentAttributesInformationPage) != (null);
                // read (tournament.attributes.matchesWithStartDateCount) > (0)
                iTournamentAttributesMatchesWithStartDateCountInt0 = (tournamentAttributesMatchesWithStartDateCount) > (0);
            // Marks in the local flags which branch the winner test took. The information-page and
            // match-count tests below do the same with their own bit pairs.
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangStringTournamentAttributesWinner) {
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


                // read (tournament.attributes.informationPage) != null ? View.VISIBLE : View.GONE
                javaLangStringTournamentAttributesInformationPageViewVISIBLEViewGONE = ((javaLangStringTournamentAttributesInformationPage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (tournament.attributes.matchesWithStartDateCount) > (0) ? View.VISIBLE : View.GONE
            iTournamentAttributesMatchesWithStartDateCountInt0Int0 = ((iTournamentAttributesMatchesWithStartDateCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // A non-null winner is shown as is. A null winner, including the no-tournament case,
        // becomes the literal "Unknown".
        if ((dirtyFlags & 0x3L) != 0) {

                // read tournament.attributes.winner != null ? tournament.attributes.winner : "Unknown"
                tournamentAttributesWinnerJavaLangStringUnknown = javaLangStringTournamentAttributesWinner ? tournamentAttributesWinner : "Unknown";
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // A non-null informationPage shows the button, and null hides it with GONE so that it
            // takes no space.
            this.buttonInformation.setVisibility(javaLangStringTournamentAttributesInformationPageViewVISIBLEViewGONE);
            // The button is visible only for a count above 0: a count of 5 shows it, while 0 hides
            // it.
            this.buttonViewEvent.setVisibility(iTournamentAttributesMatchesWithStartDateCountInt0Int0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, tournamentAttributesDate);
            // The image view and the listing-image string, which may be null, go to the static
            // adapter on TournamentAttributes.
            io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.TournamentAttributes.setTournamentThumbnail(this.image, tournamentAttributesTournamentListingImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tournamentAttributesLocationMtr);
            // Unlike the winner string on the next line, the tournamentWinner string has no
            // fallback, so a null value leaves this text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, tournamentAttributesTournamentWinner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, tournamentAttributesWinnerJavaLangStringUnknown);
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
        flag 4 (0x10L): tournament.attributes.winner != null ? tournament.attributes.winner : "Unknown"
        flag 5 (0x20L): tournament.attributes.winner != null ? tournament.attributes.winner : "Unknown"
        flag 6 (0x40L): tournament.attributes.informationPage != null ? View.VISIBLE : View.GONE
        flag 7 (0x80L): tournament.attributes.informationPage != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
