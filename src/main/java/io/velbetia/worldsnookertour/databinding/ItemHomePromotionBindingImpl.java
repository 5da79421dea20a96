/*
 * Binds one HomepagePromo to a promotion card. setPromo stores the promo, sets bit 0x1 and
 * requests a rebind; executeBindings then copies the title, text and link text into the card, and
 * the image setter receives the whole promo. Bit 0x2 marks a full invalidate, so the 0x3 mask
 * covers both triggers and every view is refreshed together.
 */
package io.velbetia.worldsnookertour.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemHomePromotionBindingImpl extends ItemHomePromotionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is listed by id alone, so mapBindings finds every view through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ItemHomePromotionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 5 covers indexes 0 to 4: root card 0, image 1, the two texts 2 and 3, and
        // the button 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHomePromotionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.buttonPromotion.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone still passes the 0x3 test, so the next pass rebinds every
                // view.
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
        // Only id 13 is handled; any other id returns false, and a value that is not a
        // HomepagePromo throws at the cast.
        if (13 == variableId) {
            setPromo((io.velbetia.worldsnookertour.data.models.gamechanger.HomepagePromo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromo(@Nullable io.velbetia.worldsnookertour.data.models.gamechanger.HomepagePromo Promo) {
        // The field is written before the bit, so the pass triggered by the bit sees the new
        // promo.
        this.mPromo = Promo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setPromo during the pass sets a fresh bit and
        // causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.velbetia.worldsnookertour.data.models.gamechanger.HomepagePromo promo = mPromo;
        java.lang.String promoTitle = null;
        java.lang.String promoText = null;
        java.lang.String promoLinkText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null promo leaves all three strings null, and those nulls are what the button
                // and both text views receive.
                if (promo != null) {
                    // read promo.title
                    promoTitle = promo.getTitle();
                    // read promo.text
                    promoText = promo.getText();
                    // read promo.linkText
                    promoLinkText = promo.getLinkText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPromotion, promoLinkText);
            // Receives the promo itself, null included, rather than a string derived from it.
            io.velbetia.worldsnookertour.data.models.gamechanger.HomepagePromo.setImage(this.image, promo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, promoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, promoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promo
        flag 1 (0x2L): null
    flag mapping end*/
}
