/*
 * Abstract data binding for the time interval spinner layout that exposes its AppCompatSpinner;
 * the static bind methods let ViewDataBinding build the concrete subclass for an existing view.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public abstract class TimeIntervalSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner intervalInputSpinner;

  protected TimeIntervalSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner intervalInputSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.intervalInputSpinner = intervalInputSpinner;
  }

  public static TimeIntervalSpinnerBinding bind(@NonNull View view) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeIntervalSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_time_interval_spinner, the layout id
    // passed in.
    return (TimeIntervalSpinnerBinding) ViewDataBinding.bind(component, view, R.layout.layout_time_interval_spinner);
  }
}
