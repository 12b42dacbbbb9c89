/*
 * Concrete data binding for the fuel statistics screen. The public constructor has mapBindings
 * walk the view tree into an eleven-slot array, guided by static tables of included layouts and
 * plain views with ids, and the private constructor casts those slots into the superclass fields.
 * Six included child bindings are tracked through mDirtyFlags, one bit per child plus a bit for
 * full invalidation, guarded by synchronizing on this. Child change notices set bits through
 * onFieldChange, executeBindings clears the flags and runs each child, and invalidation and
 * lifecycle owners are passed down to every child.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.R;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public class FuelStatisticsFragmentBinding extends FuelStatisticsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    /**
     * Bits 1 through 32 each mark one changed included binding and 128 marks a full invalidation;
     * after construction it is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;

    static {
        // Slot plan for mapBindings: the root at index 0 includes the app bar, API-failed and
        // loader layouts in slots 2, 6 and 7, while the inner layout at index 1 includes the fuel
        // details, time interval spinner and chart layouts in slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"partial_appbar_layout", "layout_api_failed", "view_loader"}, new int[]{2, 6, 7}, new int[]{R.layout.partial_appbar_layout, R.layout.layout_api_failed, R.layout.view_loader});
        sIncludes.setIncludes(1, new String[]{"layout_fuel_details", "layout_time_interval_spinner", "layout_fuel_statistic_chart"}, new int[]{3, 4, 5}, new int[]{R.layout.layout_fuel_details, R.layout.layout_time_interval_spinner, R.layout.layout_fuel_statistic_chart});
        // Plain views found by id rather than by include go into slots 8 to 10; the casts in the
        // private constructor depend on these numbers matching.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_cv, 8);
        sViewsWithIds.put(R.id.scrollable_layout, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
    }

    public FuelStatisticsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, so the array spans indices 0 to 10 as laid out in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FuelStatisticsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one per included binding handled in onFieldChange;
        // slots 0 and 1 stay here as mboundView0 and mboundView1 instead of going to the
        // superclass.
        super(bindingComponent, root, 6, (IncludedTextsBinding) bindings[6], (SummaryBaseBinding) bindings[3], (ChartLayoutBinding) bindings[5], (TimeIntervalSpinnerBinding) bindings[4], (LoaderBinding) bindings[7], (ScrollView) bindings[9], (CardView) bindings[8], (AppBarBinding) bindings[2], (View) bindings[10]);
        // -1 sets every bit so the binding starts out pending; invalidateAll below then replaces
        // it with 128.
        this.mDirtyFlags = -1;
        setContainedBinding(this.emptyStateLayout);
        setContainedBinding(this.summaryLayout);
        setContainedBinding(this.chartLayout);
        setContainedBinding(this.timeIntervalSpinner);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressLayout);
        setContainedBinding(this.tableLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to fieldId 0; any other field id returns false and leaves
     * the flags alone, while 0 sets this child's bit and returns true.
     */
    private boolean onChangeFuelDetails(SummaryBaseBinding SummaryBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAppBar(AppBarBinding AppBarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeFuelChart(ChartLayoutBinding ChartLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeApiFailed(IncludedTextsBinding IncludedTextsBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeTimeSpinner(TimeIntervalSpinnerBinding TimeIntervalSpinnerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLoader(LoaderBinding LoaderBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, a loader change arriving as index 5 in onFieldChange ORs in 32, so
            // hasPendingBindings reports true until the next executeBindings.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the children run, so a change that arrives while they execute
        // sets a fresh bit instead of being wiped out.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.tableLayout);
        executeBindingsOn(this.summaryLayout);
        executeBindingsOn(this.timeIntervalSpinner);
        executeBindingsOn(this.chartLayout);
        executeBindingsOn(this.emptyStateLayout);
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local bit set, the screen is still pending if any child has its own unexecuted
        // bindings.
        if (this.tableLayout.hasPendingBindings() || this.summaryLayout.hasPendingBindings() || this.timeIntervalSpinner.hasPendingBindings() || this.chartLayout.hasPendingBindings() || this.emptyStateLayout.hasPendingBindings() || this.progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128 rather than ORing it, replacing any single-child bits, then invalidates
            // each child before scheduling a rebind.
            this.mDirtyFlags = 128;
        }
        this.tableLayout.invalidateAll();
        this.summaryLayout.invalidateAll();
        this.timeIntervalSpinner.invalidateAll();
        this.chartLayout.invalidateAll();
        this.emptyStateLayout.invalidateAll();
        this.progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // index identifies the included binding that reported; each case casts to that binding's
        // type, and any other index returns false.
        switch (index) {
            case 0:
                return onChangeFuelDetails((SummaryBaseBinding) object, fieldId);
            case 1:
                return onChangeAppBar((AppBarBinding) object, fieldId);
            case 2:
                return onChangeFuelChart((ChartLayoutBinding) object, fieldId);
            case 3:
                return onChangeApiFailed((IncludedTextsBinding) object, fieldId);
            case 4:
                return onChangeTimeSpinner((TimeIntervalSpinnerBinding) object, fieldId);
            case 5:
                return onChangeLoader((LoaderBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tableLayout.setLifecycleOwner(lifecycleOwner);
        this.summaryLayout.setLifecycleOwner(lifecycleOwner);
        this.timeIntervalSpinner.setLifecycleOwner(lifecycleOwner);
        this.chartLayout.setLifecycleOwner(lifecycleOwner);
        this.emptyStateLayout.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable FuelStatisticsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; returning false tells the caller that any
        // other id does not belong to this layout.
        if (com.ixlevio.BR.viewModel == variableId) {
            setViewModel((FuelStatisticsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
