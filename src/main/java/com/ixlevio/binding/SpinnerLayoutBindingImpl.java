/*
 * Data-binding implementation of a spinner inside a CardView. The id table and the mapBindings
 * call give the spinner view to the SpinnerLayoutBinding base class. There are no observed fields
 * and no variables, so a rebind only clears the dirty flag.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SpinnerLayoutBindingImpl extends SpinnerLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the table is null.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the CardView root and slot 1 is the spinner, which makes two slots in all.
        sViewsWithIds.put(com.ixlevio.R.id.spinner_fuel_tank, 1);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;
    // Bit 0: everything invalidated.
    private long mDirtyFlags = -1L;

    public SpinnerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of two slots, which the private constructor reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpinnerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
        );
        // Clears the root's tag, then stores this binding on the root view.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 0, which counts as pending until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. No view is written during the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled, without storing anything.
        return true;
    }
}
