/*
 * Binds a radio-style option row to the fields of LocoRadioItemBinding and keeps its root
 * ConstraintLayout here. mapBindings fills six slots: the root goes in slot 0, and the five IDs
 * from sViewsWithIds go in 1 to 5. The IDs come from com.ixlevio.R, except tv_flag, which comes
 * from com.boxbash.R. With no variables, a binding pass only clears the dirty flag that
 * invalidateAll sets.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OptionSelectBinding extends LocoRadioItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.ixlevio.R.id.ll_parent, 1);
        sViewsWithIds.put(com.boxbash.R.id.tv_flag, 2);
        sViewsWithIds.put(com.ixlevio.R.id.tv_option, 3);
        sViewsWithIds.put(com.ixlevio.R.id.tv_select, 4);
        sViewsWithIds.put(com.ixlevio.R.id.bottom_line_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OptionSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OptionSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bottom line view in slot 5 is passed first, then slots 1 to 4 in order, to match the
        // superclass parameters rather than the slot numbers.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixlevio.common.widget.LocoTextViewRadioButton) bindings[4]
            );
        // The root is kept here, and its tag is cleared before setRootTag links it to this
        // binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the same lock as invalidateAll keeps hasPendingBindings
        // consistent with it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
