/*
 * Abstract data binding base for the fuel statistics layout, holding its included chart binding
 * and the current view model; getViewModel returns whatever the subclass's setViewModel last
 * stored in mViewModel, or null before any call.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public abstract class FuelStatisticsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ChartLayoutBinding layoutFuelStatisticChart;

  protected FuelStatisticsViewModel mViewModel;

  protected FuelStatisticsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartLayoutBinding layoutFuelStatisticChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFuelStatisticChart = layoutFuelStatisticChart;
  }

  public FuelStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FuelStatisticsViewModel viewModel);
}
