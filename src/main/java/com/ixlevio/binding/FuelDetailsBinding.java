/*
 * Data-binding class for the fuel summary layout. It maps sixteen tagged slots, including one
 * included spinner layout, into the fields declared by SummaryBaseBinding, and keeps a dirty-flag
 * word that drives rebinding. The public constructor calls mapBindings, which fills an Object
 * array indexed by the numbers in sIncludes and sViewsWithIds; the private constructor casts those
 * slots into the superclass fields, registers the included binding and invalidates everything. A
 * change reported by the included binding sets bit 1, and executeBindings clears the flags and
 * re-executes the child.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FuelDetailsBinding extends SummaryBaseBinding {

    /**
     * Index 0 is the root view, and the spinner layout included under it lands in slot 1 of the
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slots 2 to 15 hold the
     * plain views, and the size 16 passed to mapBindings must cover the highest slot.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit value 1 marks a change in the included spinner binding and value 2 marks a full
     * invalidate. Starting at -1 sets every bit, so hasPendingBindings reports true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"layout_fuel_tank_spinner"}, new int[]{1}, new int[]{com.ixlevio.R.layout.layout_fuel_tank_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.fuel_capacity_title, 2);
        sViewsWithIds.put(com.ixlevio.R.id.fuel_capacity_tv, 3);
        sViewsWithIds.put(com.ixlevio.R.id.fuel_consumption_ll, 4);
        sViewsWithIds.put(com.ixlevio.R.id.fuel_consumption_tv, 5);
        sViewsWithIds.put(com.ixlevio.R.id.distance_travelled_ll, 6);
        sViewsWithIds.put(com.ixlevio.R.id.distance_travelled_tv, 7);
        sViewsWithIds.put(com.ixlevio.R.id.fuel_efficiency_ll, 8);
        sViewsWithIds.put(com.ixlevio.R.id.fuel_efficiency_tv, 9);
        sViewsWithIds.put(com.ixlevio.R.id.average_speed_ll, 10);
        sViewsWithIds.put(com.ixlevio.R.id.average_speed_tv, 11);
        sViewsWithIds.put(com.ixlevio.R.id.refuel_ll, 12);
        sViewsWithIds.put(com.ixlevio.R.id.refuel_tv, 13);
        sViewsWithIds.put(com.ixlevio.R.id.fuel_theft_ll, 14);
        sViewsWithIds.put(com.ixlevio.R.id.fuel_theft_tv, 15);
    }

    public FuelDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any earlier flags with the invalidate bit.
            // statRow is invalidated too, so both layers rebind.
            mDirtyFlags = 2;
        }
        statRow.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the included spinner binding, the single observed field declared by
        // the 1 passed to the superclass constructor. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeFuelTank((SpinnerLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFuelTank(SpinnerLayoutBinding statRow, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. A change to a single
        // property returns false and triggers no rebind.
        if (fieldId == com.ixlevio.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The included binding gets the same lifecycle owner, so its observations follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(owner);
        statRow.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound at this level, so executing only clears the flags and then
            // runs any pending work in statRow.
            mDirtyFlags = 0;
        }
        executeBindingsOn(statRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (statRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private FuelDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[14]
                , (com.ixlevio.common.widget.LocoBrandColorTextView) bindings[15]
                , (SpinnerLayoutBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[12]
                , (com.ixlevio.common.widget.LocoBrandColorTextView) bindings[13]
        );
        // Registers statRow as a contained child of this binding, so it is executed and
        // invalidated through this one.
        this.setContainedBinding(statRow);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag the layout placed on the root view now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
