/*
 * Connects a ConstraintLayout root, a FrameLayout and an included include_splash binding to its
 * base binding, and tracks pending work in mDirtyFlags. The static tables tell mapBindings where
 * each view lands in a three-slot array: the root at 0, the included binding at 1 and the
 * flSplashAd FrameLayout at 2. The constructor hands those to the superclass, then invalidates
 * everything so a first rebind is scheduled. A change reported by the included binding sets bit 0
 * and invalidateAll sets bit 1. executeBindings clears the flags and runs only the included
 * binding, as this class binds no expressions of its own.
 */
package com.ixvatia.qmct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvatia.qmct.BR;

public class FragmentSplashAdBindingImpl extends FragmentSplashAdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots; setIncludes(0, ...) says the view at index 0 holds an include named
        // include_splash whose binding goes into index 1, inflated from R.layout.include_splash.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_splash"},
            new int[] {1},
            new int[] {com.ixvatia.qmct.R.layout.include_splash});
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout's id comes from the com.zm.yrts R class; mapBindings puts that view at
        // index 2.
        sViewsWithIds.put(com.zm.yrts.R.id.flSplashAd, 2);
    }

    public FragmentSplashAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSplashAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields observed; field 0 is the included binding, handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            , (com.ixvatia.qmct.databinding.IncludeSplashBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(includeSplash);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-modify-write in
        // onIncludeBindingChanged.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so its pending state is set before this binding
        // requests a rebind.
        includeSplash.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true if either this binding or the included one still has work, so a caller
        // checking pending bindings sees both.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSplash.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSplash.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the only local field, the included binding; any other id returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onIncludeBindingChanged((com.ixvatia.qmct.databinding.IncludeSplashBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeBindingChanged(com.ixvatia.qmct.databinding.IncludeSplashBinding IncludeBinding, int fieldId) {
        switch (fieldId) {
            // Only a whole-binding change (BR._all) from the include marks bit 0; other field ids
            // return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the run, so a change arriving during it sets
        // them again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeSplash);
    }
    // bit 0: included layout changed, bit 1: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
