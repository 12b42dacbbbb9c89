/*
 * Concrete data-binding class for a card layout that shows one image. mapBindings fills a two-slot
 * array with the root card at slot 0 and the image at slot 1, and the superclass receives the
 * image. executeBindings writes nothing to the views, so the dirty flag only records whether a
 * pass is pending.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class FastagBannerBindingImpl extends ImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 in the bindings array; the count 2 passed to mapBindings covers this slot plus
        // the root at slot 0.
        sViewsWithIds.put(R.id.fastag_banner_new_iv, 1);
    }

    private final CardView rootView;
    private long mDirtyFlags;

    public FastagBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FastagBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.rootView = (CardView) bindings[0];
        // Clears the binding tag that mapping left on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind, so the first executeBindings pass is scheduled right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked, because it holds no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
