/*
 * Data-binding class for the wallet balance footer. mapBindings fills a four-slot array from the
 * root plus three tagged ids, and the private constructor hands slots 1 to 3 to FooterBaseBinding.
 * No variables or observed fields are bound, so the dirty flag only tracks whether invalidateAll
 * has run since the last execute.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WalletBalanceBinding extends FooterBaseBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(com.boxbash.R.id.mabTv, 1);
        sViewsWithIds.put(com.ixlevio.R.id.right_divider, 2);
        sViewsWithIds.put(com.boxbash.R.id.addMoneyButton, 3);
    }

    public WalletBalanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the single invalidate bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to the superclass declares no observed fields, so there is never a change
        // to react to.
        return false;
    }

    private WalletBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: per sViewsWithIds, the button is slot 3, the
        // text view slot 1 and the divider slot 2.
        super(bindingComponent, root, 0
                , (com.ixlevio.common.widget.LocoButton) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
