/*
 * Binds the address list item layout through the data-binding library and exposes the separator,
 * checkbox, address text and edit icon that mapBindings finds. The layout has no variables and no
 * observed fields, so the only state is mDirtyFlags. The constructor calls invalidateAll to mark
 * the binding dirty and request a rebind. When that pass runs, executeBindings only clears the
 * flags.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class AddressItemBinding extends ItemDeliveryAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 4 are the array slots that mapBindings fills and the constructor casts
        // below; slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 1);
        sViewsWithIds.put(com.boxbash.R.id.iv_checkbox, 2);
        sViewsWithIds.put(R.id.address_tv, 3);
        sViewsWithIds.put(com.boxbash.R.id.edit_address_iv, 4);
    }
    /**
     * Nonzero means a binding pass is pending; hasPendingBindings reads it under the same lock
     * that invalidateAll and executeBindings use to write it.
     */
    private long mDirtyFlags = -1L;

    public AddressItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AddressItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.ixlevio.common.widget.LocoCustomCheckBox) bindings[2]
            , (android.view.View) bindings[1]
            );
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
}
