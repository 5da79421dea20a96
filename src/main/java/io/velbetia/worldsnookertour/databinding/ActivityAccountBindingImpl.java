/*
 * Concrete binding for activity_account that turns one CognitoAuth variable into view state. The
 * constructor maps the layout into a 19-slot array, hands the views to the parent constructor and
 * calls invalidateAll. setCognitoAuth and invalidateAll only set bits in mDirtyFlags and request a
 * rebind; executeBindings later reads and clears those bits, derives visibility and greeting text,
 * and applies them. Each method reads or writes mDirtyFlags only inside synchronized(this).
 */
package io.velbetia.worldsnookertour.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.velbetia.worldsnookertour.BR;
import io.velbetia.worldsnookertour.R;

public class ActivityAccountBindingImpl extends ActivityAccountBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions, mapped to slots 7 to 18 of the bindings
        // array; slots 0 to 6 hold the views the expressions update.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_back, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.main_container, 10);
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.login_button, 12);
        sViewsWithIds.put(R.id.register_button, 13);
        sViewsWithIds.put(R.id.standard_bottom_sheet, 14);
        sViewsWithIds.put(R.id.drag_handle, 15);
        sViewsWithIds.put(R.id.button_notifications, 16);
        sViewsWithIds.put(R.id.button_fcm_token, 17);
        sViewsWithIds.put(R.id.button_privacy_policy, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 to 18, matching the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a view by slot in the order the parent constructor expects; for example,
     * buttonDeleteAccount comes from slot 6 and username from slot 2.
     */
    private ActivityAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that were used to locate the views in slots 0 to 6, leaving them
        // untagged once bound.
        this.buttonDeleteAccount.setTag(null);
        this.buttonFavoritePlayer.setTag(null);
        this.buttonLogout.setTag(null);
        this.loggedInContainer.setTag(null);
        this.loggedOutContainer.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.username.setTag(null);
        // Stores this binding on the root so a later lookup of the root's binding finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with flag 1, which the 0x3 mask in
                // executeBindings treats the same as a cognitoAuth change.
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
        // Only BR.cognitoAuth is accepted; any other id returns false so callers can tell that
        // this layout has no such variable.
        if (BR.cognitoAuth == variableId) {
            setCognitoAuth((io.velbetia.worldsnookertour.auth.CognitoAuth) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCognitoAuth(@Nullable io.velbetia.worldsnookertour.auth.CognitoAuth CognitoAuth) {
        this.mCognitoAuth = CognitoAuth;
        synchronized(this) {
            // Flag 0 marks cognitoAuth as changed; the bit is ORed in so a pending full
            // invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cognitoAuth);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter call that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cognitoAuthIsUserLoggedInViewGONEViewVISIBLE = 0;
        io.velbetia.worldsnookertour.auth.CognitoAuth cognitoAuth = mCognitoAuth;
        boolean cognitoAuthIsUserLoggedIn = false;
        java.lang.String cognitoAuthUsername = null;
        int cognitoAuthIsUserLoggedInViewGONEViewVISIBLE1 = 0;
        java.lang.String javaLangStringCognitoAuthUsername = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null CognitoAuth the username stays null and isUserLoggedIn stays false,
                // so the greeting becomes "Hi null" and only the logged-out container is visible.
                if (cognitoAuth != null) {
                    // read cognitoAuth.username
                    cognitoAuthUsername = cognitoAuth.getUsername();
                    // read cognitoAuth.isUserLoggedIn()
                    cognitoAuthIsUserLoggedIn = cognitoAuth.isUserLoggedIn();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(cognitoAuthIsUserLoggedIn) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }
                // Plain string concatenation: for example, a username of "player1" gives "Hi
                // player1".
                javaLangStringCognitoAuthUsername = ("Hi " + cognitoAuthUsername);
            // read cognitoAuth.isUserLoggedIn() ? View.GONE : View.VISIBLE
            cognitoAuthIsUserLoggedInViewGONEViewVISIBLE = ((cognitoAuthIsUserLoggedIn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read cognitoAuth.isUserLoggedIn() ? View.VISIBLE : View.GONE
            cognitoAuthIsUserLoggedInViewGONEViewVISIBLE1 = ((cognitoAuthIsUserLoggedIn) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonDeleteAccount.setVisibility(cognitoAuthIsUserLoggedInViewGONEViewVISIBLE1);
            this.buttonFavoritePlayer.setVisibility(cognitoAuthIsUserLoggedInViewGONEViewVISIBLE1);
            this.buttonLogout.setVisibility(cognitoAuthIsUserLoggedInViewGONEViewVISIBLE1);
            this.loggedInContainer.setVisibility(cognitoAuthIsUserLoggedInViewGONEViewVISIBLE1);
            this.loggedOutContainer.setVisibility(cognitoAuthIsUserLoggedInViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, javaLangStringCognitoAuthUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cognitoAuth
        flag 1 (0x2L): null
    flag mapping end*/
}
