/*
 * Implements the commentary row binding. Each of the three setters stores a variable, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits in one
 * synchronized step and pushes new values into the views. The event title depends on all three
 * variables, while the icon and clock time depend only on the match event, so each group of views
 * refreshes only when one of its inputs changed. mDirtyFlags is shared between the setters and the
 * binding pass and is read or written only under the object's lock.
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.data.models.app.MatchEvent;

public class ItemMatchCentreCommentaryBindingImpl extends ItemMatchCentreCommentaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no extra ID-only views, so mapBindings collects just
        // the four tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemMatchCentreCommentaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a four-slot array with the bound views,
        // indexed by the tags the layout assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMatchCentreCommentaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, which is why onFieldChange always returns false.
        // Slot 2 holds the icon and slot 1 the minute text.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.minute.setTag(null);
        // Marks the root view with this binding, so a later bind call on the same view can find
        // it.
        setRootTag(root);
        // The initial dirty state forces the first binding pass to fill every view, even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the flag with no variable. It falls inside both masks used in
                // executeBindings (0x8 & 0xc and 0x8 & 0xf are nonzero), so every view group
                // refreshes.
                mDirtyFlags = 0x8L;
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
        // 8, 16 and 9 are the same IDs the setters pass to notifyPropertyChanged. Any other ID
        // returns false to signal that this binding does not own that variable.
        if (8 == variableId) {
            setMatchData((io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData) variable);
        }
        else if (16 == variableId) {
            setStatistics((io.velbetia.worldsnookertour.StatisticsSubscription.Statistics) variable);
        }
        else if (9 == variableId) {
            setMatchEvent((io.velbetia.worldsnookertour.data.models.app.MatchEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMatchData(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData MatchData) {
        this.mMatchData = MatchData;
        synchronized(this) {
            // Bit 0x1 lies only in the 0xf mask (0x1 & 0xc = 0), so new match data refreshes the
            // event title but not the icon or clock time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are applied in a single pass.
        super.requestRebind();
    }
    public void setStatistics(@Nullable io.velbetia.worldsnookertour.StatisticsSubscription.Statistics Statistics) {
        this.mStatistics = Statistics;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setMatchEvent(@Nullable io.velbetia.worldsnookertour.data.models.app.MatchEvent MatchEvent) {
        this.mMatchEvent = MatchEvent;
        synchronized(this) {
            // Bit 0x4 lies in both masks (0x4 & 0xc = 0x4 and 0x4 & 0xf = 0x4), so a new match
            // event refreshes the icon, clock time and title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setter that runs meanwhile sets a
        // fresh bit and triggers another pass, instead of its change being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.tournaments.MatchData matchData = mMatchData;
        io.velbetia.worldsnookertour.StatisticsSubscription.Statistics statistics = mStatistics;
        io.velbetia.worldsnookertour.data.models.app.MatchEvent matchEvent = mMatchEvent;
        java.lang.String matchEventEventTitle = null;
        java.lang.String matchEventClockTime = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // With a null match event the title stays null, and the text view is then set to
                // null, which clears it.
                if (matchEvent != null) {
                    // read matchEvent.getEventTitle(matchData, statistics)
                    matchEventEventTitle = matchEvent.getEventTitle(matchData, statistics);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {


                if (matchEvent != null) {
                    // read matchEvent.getClockTime()
                    matchEventClockTime = matchEvent.getClockTime();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Called even when matchEvent is null, so setEventIcon receives null whenever no event
            // is set.
            MatchEvent.setEventIcon(this.icon, matchEvent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minute, matchEventClockTime);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, matchEventEventTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchData
        flag 1 (0x2L): statistics
        flag 2 (0x4L): matchEvent
        flag 3 (0x8L): null
    flag mapping end*/
}
