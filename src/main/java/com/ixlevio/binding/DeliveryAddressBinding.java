/*
 * Data binding for a delivery address layout that declares no variables and observes no fields.
 * The constructor maps the layout's views into an array, hands three of them to the parent
 * binding, marks the binding dirty and requests a rebind. executeBindings then only clears the
 * dirty flag, so a rebind sets no view values.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoTextViewBorderButton;

public class DeliveryAddressBinding extends BorderButtonListBinding {

    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, which is why mapBindings
     * is asked for 4 slots.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.ixlevio.R.id.delivery_address_text, 1);
        viewsWithIds.put(com.ixlevio.R.id.delivery_address_rv, 2);
        viewsWithIds.put(com.ixlevio.R.id.add_delivery_address_button, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public DeliveryAddressBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array before the private constructor runs, because the call to
        // super must come first there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, viewsWithIds));
    }
    private DeliveryAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the number of observed local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (LocoTextViewBorderButton) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once it has been mapped, and setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value keeps hasPendingBindings true until
                // executeBindings clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so callers are told every variable was accepted even though
        // nothing is stored.
        return true;
    }
}
