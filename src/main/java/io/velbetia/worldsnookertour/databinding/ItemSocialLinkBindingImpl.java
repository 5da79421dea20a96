/*
 * Shows one SocialLink in a card: its handle and category as text, and an icon set from the whole
 * link. setSocialLink stores the link, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2. executeBindings copies and clears the bits under the lock, then writes all three views
 * when either bit is present.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSocialLinkBindingImpl extends ItemSocialLinkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: the four bound views are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemSocialLinkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root card, 1 the icon, 2 the name text and 3 the handle text; the
        // super call passes them in the order handle, icon, name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSocialLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.socialLinkHandle.setTag(null);
        this.socialLinkIcon.setTag(null);
        this.socialLinkName.setTag(null);
        setRootTag(root);
        // Called after the fields are set; 0x2 lies in mask 0x3, so the first pass fills the views
        // even if no link is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is accepted; a value that is not a SocialLink throws ClassCastException at
        // the cast.
        if (15 == variableId) {
            setSocialLink((io.velbetia.worldsnookertour.data.models.gamechanger.SocialLink) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSocialLink(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.SocialLink SocialLink) {
        this.mSocialLink = SocialLink;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings zeroes
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed under the lock, so a link set during this pass marks a fresh bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.SocialLink socialLink = mSocialLink;
        java.lang.String socialLinkHandle = null;
        java.lang.String socialLinkName = null;

        // With a null link both strings stay null, and the null link is still handed to setImage
        // below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (socialLink != null) {
                // read socialLink.handle
                socialLinkHandle = socialLink.getHandle();
            }
            // The category string, not a separate name, is what appears in the socialLinkName
            // view.
            if (socialLink != null) {
                // read socialLink.category
                socialLinkName = socialLink.getCategory();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialLinkHandle, socialLinkHandle);
            // setImage receives the link itself, possibly null, rather than a value read here.
            io.velbetia.worldsnookertour.data.models.gamechanger.SocialLink.setImage(this.socialLinkIcon, socialLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.socialLinkName, socialLinkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): socialLink
        flag 1 (0x2L): null
    flag mapping end*/
}
