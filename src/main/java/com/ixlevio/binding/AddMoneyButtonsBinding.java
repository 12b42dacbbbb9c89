/*
 * Binds a five-view button layout to the fields declared by PartialTransactMoneyButtonBinding, and
 * holds no variables. The public constructor has mapBindings collect the views into an array: slot
 * 0 is later read as optionThreeLayout, and the four IDs in sViewsWithIds fill slots 1 to 4. The
 * private constructor then passes those slots to the superclass in its parameter order. Rebinding
 * is tracked by one dirty flag: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it because there are no expressions to evaluate.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class AddMoneyButtonsBinding extends PartialTransactMoneyButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is not listed here, so the 5 passed to mapBindings is the highest slot plus one.
        sViewsWithIds.put(R.id.button_cancel_ll, 1);
        sViewsWithIds.put(R.id.button_cancel_tv, 2);
        sViewsWithIds.put(R.id.button_add_money_ll, 3);
        sViewsWithIds.put(R.id.button_add_money_tv, 4);
    }

    public AddMoneyButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddMoneyButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not the slot order: slots 3 and 4
        // come first, then 1 and 2, then 0. The 0 before them is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixlevio.common.widget.LocoBrandColorTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixlevio.common.widget.LocoBrandColorTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings matched this view by, before setRootTag links root to
        // this binding.
        this.optionThreeLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so a first pass is pending; with no variables, that pass only
        // clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate; clearing the flag under the same lock that invalidateAll
        // uses is what turns hasPendingBindings false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
