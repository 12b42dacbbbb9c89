/*
 * Data-binding implementation for a details layout whose IDs name registration, odometer, device
 * and subscription fields; it has no variables and no observed fields, so binding only maps views.
 * The static viewIdMap gives twenty-one view IDs slots 1 to 21, mapBindings collects them into a
 * 22-slot array, and the private constructor casts each slot into the matching superclass field.
 * invalidateAll sets dirtyFlags nonzero and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

public class ShimmerLayoutBindingImpl extends ShimmerLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1;

    // Maps view IDs to their slot in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.ixlevio.R.id.display_number_tv, 1);
        viewIdMap.put(com.ixlevio.R.id.display_name_et, 2);
        viewIdMap.put(com.ixlevio.R.id.edit_display_number_iv, 3);
        viewIdMap.put(com.ixlevio.R.id.save_button, 4);
        viewIdMap.put(com.ixlevio.R.id.bottom_line_view, 5);
        viewIdMap.put(com.ixlevio.R.id.registration_number_text, 6);
        viewIdMap.put(com.ixlevio.R.id.registration_number_tv, 7);
        viewIdMap.put(com.ixlevio.R.id.odometer_reading_text, 8);
        viewIdMap.put(com.ixlevio.R.id.odometer_reading_tv, 9);
        viewIdMap.put(com.ixlevio.R.id.device_details_text, 10);
        viewIdMap.put(com.ixlevio.R.id.device_type_text, 11);
        viewIdMap.put(com.ixlevio.R.id.device_type_tv, 12);
        viewIdMap.put(com.ixlevio.R.id.serial_number_text, 13);
        viewIdMap.put(com.ixlevio.R.id.serial_number_tv, 14);
        viewIdMap.put(com.ixlevio.R.id.installation_date_text, 15);
        viewIdMap.put(com.ixlevio.R.id.installation_date_tv, 16);
        viewIdMap.put(com.ixlevio.R.id.subscription_details_text, 17);
        viewIdMap.put(com.ixlevio.R.id.subscription_expiry_text, 20);
        viewIdMap.put(com.ixlevio.R.id.subscription_expiry_tv, 21);
        viewIdMap.put(com.ixlevio.R.id.subscription_start_date_text, 18);
        viewIdMap.put(com.ixlevio.R.id.subscription_start_date_tv, 19);
    }


    public ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 22 is one more than the highest mapped slot, 21, because slot 0 is not in the map and is
        // cast to the ConstraintLayout argument.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 22, bindingIncludes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending; the field starts at -1, so a new
            // instance also reports pending until executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private ShimmerLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order and casts must line up with the superclass parameter order; for example slot
        // 4 must be the button and slot 2 the text input, or construction throws
        // ClassCastException.
        super(bindingComponent, view, 0, (View) bindings[5], (ConstraintLayout) bindings[0], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (LocoTextInputEditText) bindings[2], (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[7], (LocoButton) bindings[4], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[17], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[19]);
        this.vehicleDetailsLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
