/*
 * Data-binding implementation for the fuel statistics screen, whose root ConstraintLayout includes
 * the chart layout as a nested ChartLayoutBinding. The nested binding is registered as local field
 * 0. hasPendingBindings, invalidateAll, executeBindings and setLifecycleOwner each forward to it,
 * so the parent and the included chart stay in step. The view model is stored for the base class
 * but is not read in executeBindings.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public class FuelStatisticsLayoutBindingImpl extends FuelStatisticsLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Uses two slots, the root at 0 and the included chart binding at 1; setIncludes(0, ...) marks
    // the root view as the parent that holds that include.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"layout_fuel_statistic_chart"},
            new int[] {1},
            new int[] {com.ixlevio.R.layout.layout_fuel_statistic_chart});
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public FuelStatisticsLayoutBindingImpl(@NonNull DataBindingComponent root, @NonNull View rootView) {
    this(root, rootView, mapBindings(root, rootView, 2, sIncludes, sViewsWithIds));
  }
  private FuelStatisticsLayoutBindingImpl(DataBindingComponent root, View rootView, Object[] bindings) {
    // A local field count of 1 reserves a slot for observing the included chart binding, which
    // setContainedBinding then registers.
    super(root, rootView, 1
        , (ChartLayoutBinding) bindings[1]
        );
    setContainedBinding(this.layoutFuelStatisticChart);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }
  private long mDirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included chart may still be pending even when this binding's own flags are clear, so it
    // is checked as well.
    if (layoutFuelStatisticChart.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the flags to 4, which is nonzero, so hasPendingBindings returns true until
      // executeBindings clears them; the chart is invalidated too so that both rebind.
      mDirtyFlags = 4;
    }
    layoutFuelStatisticChart.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeChartLayout((ChartLayoutBinding) object, fieldId);
      }
    }
    return false;
  }
  /**
   * Field id 0 is treated as a change to the included binding: bit 0x1 is set, and returning true
   * tells the framework a rebind is needed; any other field id is ignored and returns false.
   */
  private boolean onChangeChartLayout(ChartLayoutBinding ChartLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
              mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included chart's pending bindings after this binding's own flags are cleared.
    executeBindingsOn(layoutFuelStatisticChart);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutFuelStatisticChart.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable FuelStatisticsViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the viewModel id from BR is accepted; any other id returns false so the caller knows
    // the variable does not belong to this layout.
    if (com.ixlevio.BR.viewModel == variableId) {
      setViewModel((FuelStatisticsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
