/*
 * Data-binding class for a payment method layout with no bound variables or expressions. It maps
 * five id-tagged views and the root into slots and passes the five to ContentBaseBinding. Its
 * dirty flags only record that a rebind was requested, and executeBindings just clears them.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentMethodBinding extends com.ixlevio.binding.ContentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a slot in the bindings array. Slot 0 is the root ConstraintLayout, so
        // mapBindings is asked for six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.boxbash.R.id.tv_txn_method_title, 1);
        sViewsWithIds.put(com.boxbash.R.id.tv_txn_conv_fee, 2);
        sViewsWithIds.put(com.boxbash.R.id.tv_txn_method_sub_title, 3);
        sViewsWithIds.put(com.boxbash.R.id.total_amt, 4);
        sViewsWithIds.put(com.ixlevio.R.id.guidance, 5);
    }

    private long mDirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PaymentMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not slot order: 5, 4,
        // 2, 3, 1. Renumbering the ids above requires changing these indexes to match.
        super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The super constructor was told there are zero observed local fields, so no field change
        // is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
