/*
 * Data-binding implementation for a fuel detail list item that maps the layout's views into the
 * fields of its AlertItemBinding base. The public constructor collects five views into an array
 * and the private constructor hands them on: slot 0 becomes the root layout and slots 1 to 4 go to
 * the base class. With no variables or observed fields, each rebind only clears the dirty flags.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class FuelDetailItemBinding extends AlertItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        // Each id maps to its slot in the array that mapBindings fills; for example,
        // R.id.divider_view lands at slot 4, which the private constructor casts to View.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_date_and_time, 1);
        viewIds.put(R.id.tv_fuel_quantity, 2);
        viewIds.put(R.id.tv_location, 3);
        viewIds.put(R.id.divider_view, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public FuelDetailItemBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includes, viewIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; no individual bit is read anywhere.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private FuelDetailItemBinding(androidx.databinding.DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (View) objects[4]
                , (android.widget.TextView) objects[1]
                , (android.widget.TextView) objects[2]
                , (android.widget.TextView) objects[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
