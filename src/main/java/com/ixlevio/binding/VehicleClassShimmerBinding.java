/*
 * Binds a shimmer placeholder layout through the data-binding library. It hands the image and
 * title views found by mapBindings to the ImageTextItemBinding constructor and keeps the
 * ShimmerFrameLayout root itself. The layout has no variables or observed fields, so
 * executeBindings only clears mDirtyFlags, which the constructor's call to invalidateAll set.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class VehicleClassShimmerBinding extends ImageTextItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 match the casts in the constructor; slot 0 of the three-slot array is the
        // root.
        sViewsWithIds.put(R.id.vehicle_class_iv, 1);
        sViewsWithIds.put(R.id.vehicle_class_title_tv, 2);
    }
    /**
     * Starts as -1, so hasPendingBindings reports a pending pass; invalidateAll in the constructor
     * then narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;

    public VehicleClassShimmerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VehicleClassShimmerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this root; setRootTag then records this
        // binding on the root view.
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
        // Returns true for every id and keeps no value.
        return true;
    }
}
