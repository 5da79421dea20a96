/*
 * Connects the player-profile layout to a PlayerData value and writes the player's name, first
 * name, surname, photo media and country flag into five views. The constructor maps the inflated
 * hierarchy into a 13-slot array, keeps slots 1 to 5 as private fields, hands the id-found views
 * to the superclass, and then marks everything dirty. setPlayer (or setVariable with id 12) stores
 * the player, sets a dirty bit and requests a rebind. executeBindings later consumes the bits and
 * pushes the player's values into the views. One long bit field guarded by this object's monitor
 * carries the pending work between these calls.
 */
package io.velbetia.worldsnookertour.databinding;

import io.velbetia.worldsnookertour.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
public class ActivityPlayerProfileBindingImpl extends ActivityPlayerProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are registered, so mapBindings fills the array only from tagged
        // views and the id table below.
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots 6 to 12
        // are found by id, slot 0 is the root, and slots 1 to 5 are the views written in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_back, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.bottom_sheet_layout, 9);
        sViewsWithIds.put(R.id.tabs, 10);
        sViewsWithIds.put(R.id.viewpager, 11);
        // error_fragment takes slot 12, the highest index, which is why the array below is sized
        // 13.
        sViewsWithIds.put(R.id.error_fragment, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;
    @NonNull
    private final com.caverock.androidsvg.SVGImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityPlayerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, covering slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields are declared. The id-found slots are cast to their layout
        // types here, so a view of another type in the layout throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Clears the tags that mapBindings used to locate the root and the five bound views.
        this.mainContainer.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.caverock.androidsvg.SVGImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Attaches this binding to the root view so the data-binding runtime can find it from the
        // view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class happens under this monitor.
        synchronized(this) {
                // Assigning replaces the all-ones initial value with the 0x2 flag alone. That flag
                // still falls inside the 0x3 mask in executeBindings, so the first pass writes
                // every view even when no player was ever set.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. A freshly built binding reports pending work from the 0x2 flag
            // until executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id accepted, and it is the same id setPlayer notifies. Other ids
        // return false and change nothing. A non-PlayerData value under id 12 throws
        // ClassCastException.
        if (12 == variableId) {
            setPlayer((io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData Player) {
        // Null is accepted; the next pass then writes null into every bound view.
        this.mPlayer = Player;
        synchronized(this) {
            // OR keeps a pending invalidation; for example, flags 0x2 become 0x3 rather than 0x1.
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable id 12 are told before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the superclass was given zero local fields, so no
        // observed field changes are tracked.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. A setPlayer that lands while the
            // views are being written raises the bit again and causes another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerName = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerAttributes playerAttributes = null;
        java.lang.String playerAttributesFirstName = null;
        java.lang.String playerAttributesSurname = null;
        java.lang.String playerAttributesCountryCode = null;
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerMedia playerAttributesMedia = null;
        // The field is read once into a local, so all five views are set from the same player even
        // if it is replaced mid-pass.
        io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData player = mPlayer;

        // The mask covers both flags. After only setPlayer the snapshot is 0x1, and 0x1 & 0x3 = 1,
        // so values are read and written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null player leaves every local null, including attributes, which skips the
                // next block as well.
                if (player != null) {
                    // read player.name
                    playerName = player.getName();
                    // read player.attributes
                    playerAttributes = player.getAttributes();
                }
                
                // Null attributes leave first name, surname, country code and media null while the
                // name read from the player is kept.
                if (playerAttributes != null) {
                    // read player.attributes.firstName
                    playerAttributesFirstName = playerAttributes.getFirstName();
                    // read player.attributes.surname
                    playerAttributesSurname = playerAttributes.getSurname();
                    // read player.attributes.countryCode
                    playerAttributesCountryCode = playerAttributes.getCountryCode();
                    // read player.attributes.media
                    playerAttributesMedia = playerAttributes.getMedia();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, playerName);
            // The media, possibly null, and the literal "profile" go to PlayerData's static
            // method, with its remaining five arguments passed as null.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setPlayerImage(this.mboundView2, playerAttributesMedia, "profile", null, null, null, null, null);
            // The flag view receives the country code, or null when the player or its attributes
            // are missing.
            io.velbetia.worldsnookertour.data.models.gamechanger.players.PlayerData.setFlagSVG(this.mboundView3, playerAttributesCountryCode);
            // First name and surname go to separate text views, while the first text view received
            // the player's own name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, playerAttributesFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, playerAttributesSurname);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
