/*
 * Data-binding implementation for the transaction status dialog layout. A static table maps view
 * ids to slots in an array that ViewDataBinding.mapBindings fills from the view tree. The
 * constructor passes those slots to the superclass in its parameter order. The rest of the class
 * tracks a dirty flag under the instance lock. Since there are no variables or expressions to
 * evaluate, executeBindings only clears that flag.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TransactionStatusBinding extends TransactionStatusDialogBinding {

    /**
     * Null means the layout has no included sub-layouts for mapBindings to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slot indices in the bindings array. Slot 0 is the root,
        // so these start at 1, and the array size of 12 passed below covers the eleven views plus
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.l_trasaction_status, 1);
        sViewsWithIds.put(com.ixlevio.R.id.iv_processing_icon, 2);
        sViewsWithIds.put(com.ixlevio.R.id.tv_transaction_status, 3);
        sViewsWithIds.put(com.boxbash.R.id.iv_close, 4);
        sViewsWithIds.put(com.ixlevio.R.id.tv_payment_amount, 5);
        sViewsWithIds.put(com.ixlevio.R.id.tv_transaction_date, 6);
        sViewsWithIds.put(com.ixlevio.R.id.tv_status_msg, 7);
        sViewsWithIds.put(com.ixlevio.R.id.guideLine, 8);
        sViewsWithIds.put(com.ixlevio.R.id.tv_trasaction_id, 9);
        sViewsWithIds.put(com.ixlevio.R.id.call_small, 10);
        sViewsWithIds.put(com.ixlevio.R.id.tv_call_us, 11);
    }

    /**
     * Starts with all bits set, so a binding counts as pending before its first rebind; the
     * constructor's invalidateAll then replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public TransactionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's tree and returns an array in which each view sits at the
        // slot assigned in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TransactionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameters; passing a
        // slot in the wrong position either casts a view to the wrong field or throws
        // ClassCastException. Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
                , (com.ixlevio.common.widget.LocoImageView) bindings[10]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.ixlevio.common.widget.LocoBrandColorTextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
        );
        // Clears this view's tag after mapBindings has read it.
        this.buttonLayout.setTag(null);
        // Associates the root with this binding so the data-binding library can look up the
        // binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, the same lock hasPendingBindings and
        // executeBindings use, so a rebind request cannot interleave with a clear.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means a rebind has been requested but
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to the superclass, so no change notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, running the bindings only clears the flag;
            // hasPendingBindings then returns false until invalidateAll is called again.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
