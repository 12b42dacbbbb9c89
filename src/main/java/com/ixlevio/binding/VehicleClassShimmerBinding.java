package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class VehicleClassShimmerBinding extends ImageTextItemBinding {

    @Nullable
    private static final ViewDataBinding.j_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_class_iv, 1);
        sViewsWithIds.put(R.id.vehicle_class_title_tv, 2);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout mboundView0;

    public VehicleClassShimmerBinding(@NonNull androidx.databinding.e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.F(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VehicleClassShimmerBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        R(root);
        B();
    }

    @Override
    public void B() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        L();
    }

    @Override
    public boolean y() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean G(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void p() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}
