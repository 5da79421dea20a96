/*
 * Concrete binding for the onboarding-step layout: it maps the layout into a 2-slot array, hands
 * the image to the superclass and keeps the ConstraintLayout root. setOnboardingStep or
 * setVariable with id 11 stores the step and sets a dirty bit, and invalidateAll sets another.
 * executeBindings consumes both bits under this object's monitor. The pass reads the stored step
 * into a local but writes no view from it, so its visible effect is clearing pending state.
 */
package io.velbetia.worldsnookertour.databinding;

import io.velbetia.worldsnookertour.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
public class FragmentOnboardingStepBindingImpl extends FragmentOnboardingStepBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image takes slot 1; slot 0 is the root, giving the array length of 2 used below.
        sViewsWithIds.put(R.id.image, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOnboardingStepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentOnboardingStepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared. The cast throws ClassCastException if slot 1 is
        // not an AppCompatImageView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The root slot must be a ConstraintLayout. Its tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x2, so hasPendingBindings is true
                // until the first pass.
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
        // 11 is the only accepted variable id, matching the one notified in setOnboardingStep; any
        // other id returns false with no change.
        if (11 == variableId) {
            setOnboardingStep((io.velbetia.worldsnookertour.data.models.app.OnboardingStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnboardingStep(@Nullable io.velbetia.worldsnookertour.data.models.app.OnboardingStep OnboardingStep) {
        this.mOnboardingStep = OnboardingStep;
        synchronized(this) {
            // OR keeps an earlier invalidation pending; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 11 are notified before the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases are needed because the superclass was given zero local fields to observe.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset share the lock, so a setter call during the pass sets a bit that
            // a later pass sees.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The step is read once into a local; no view is updated from it in this pass.
        io.velbetia.worldsnookertour.data.models.app.OnboardingStep onboardingStep = mOnboardingStep;
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onboardingStep
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
