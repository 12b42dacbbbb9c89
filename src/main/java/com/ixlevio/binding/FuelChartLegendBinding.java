/*
 * Abstract data-binding base for the item_fuel_chart_legend layout, exposing its single legend
 * TextView.
 */
package com.ixlevio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public abstract class FuelChartLegendBinding extends ViewDataBinding {
  public final TextView legendText;

  protected FuelChartLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView legendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendText = legendText;
  }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot is passed through unchanged to
   * the runtime.
   */
  public static FuelChartLegendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates item_fuel_chart_legend and casts whatever binding the runtime maps to that layout to
   * this type.
   */
  @Deprecated
  public static FuelChartLegendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FuelChartLegendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_fuel_chart_legend, root, attachToRoot, component);
  }
}
