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

public class FuelStatisticsBinding2 extends FuelStatisticsLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"layout_fuel_statistic_chart"},
            new int[] {1},
            new int[] {com.ixlevio.R.layout.layout_fuel_statistic_chart});
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public FuelStatisticsBinding2(@NonNull DataBindingComponent root, @NonNull View rootView) {
    this(root, rootView, mapBindings(root, rootView, 2, sIncludes, sViewsWithIds));
  }
  private FuelStatisticsBinding2(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 1
        , (ChartLayoutBinding) bindings[1]
        );
    O(this.chartBinding);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    R(rootView);
    B();
  }
  private long mDirtyFlags = -1;
  @Override
  public boolean y() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (chartBinding.y()) {
      return true;
    }
    return false;
  }

  @Override
  public void B() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    chartBinding.B();
    L();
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
  protected void p() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    r(chartBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    chartBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setViewModel(@Nullable FuelStatisticsViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

}
