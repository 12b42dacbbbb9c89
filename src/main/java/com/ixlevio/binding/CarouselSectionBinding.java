/*
 * Binds a carousel layout whose title text, icon list and dot row are found by id and handed to
 * the VehicleDetailsRecyclerBinding base, with dirty flags that the rebind cycle reads and clears.
 * The constructor maps the views, tags the root, then calls invalidateAll, which marks the binding
 * dirty and asks for a rebind. executeBindings later resets the flags, so hasPendingBindings
 * reports true only between those two points. No variables or observed fields are tracked, so
 * nothing is copied into the views.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

public class CarouselSectionBinding extends VehicleDetailsRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 holds the root,
        // so the three ids plus the root need the count of 4 passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.carousel_title, 1 );
        sViewsWithIds.put(R.id.icons_recycler_view, 2 );
        sViewsWithIds.put(R.id.dots_linear_layout, 3 );
    }

    /**
     * -1 has every bit set, so a new instance reports pending bindings even before invalidateAll
     * narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CarouselSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CarouselSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the title is slot 1, the
        // recycler slot 2 and the dot layout slot 3.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // The tag is cleared first and the root tag set afterwards, so the binding tag survives
        // even when rootLayout is the root view itself.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
