/*
 * Data-binding implementation of the passbook empty-state layout, which has no variables to bind.
 * The constructor maps the root and three id-tagged views into a four-slot array and passes them
 * to the parent binding. The dirty-flag methods only track whether a rebind is pending, since
 * executeBindings has nothing to write.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PassbookNoDataBindingImpl extends PassbookNoDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // with these three entries mapBindings is asked for 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.passbook_no_data_iv, 1);
        sViewsWithIds.put(com.ixlevio.R.id.passbook_no_data_main_line_tv, 2);
        sViewsWithIds.put(com.ixlevio.R.id.passbook_no_data_description_line_tv, 3);
    }


    /**
     * Non-zero means a rebind is pending. invalidateAll sets it to 1, and executeBindings clears
     * it under the same lock.
     */
    private long dirtyFlags = -1L;

    public PassbookNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PassbookNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's order, not slot order: bindings[3], the
        // description line text view, comes before bindings[1], the image.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixlevio.common.widget.LocoTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ixlevio.common.widget.LocoTextView) bindings[2]
            );
        this.container.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
