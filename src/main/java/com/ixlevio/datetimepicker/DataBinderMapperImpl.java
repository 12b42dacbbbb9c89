package com.ixlevio.datetimepicker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.datetimepicker.databinding.DateTimePickerBinding;
import com.ixlevio.datetimepicker.databinding.DateTimeRangePickerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.date_time_picker && "layout/date_time_picker_0".equals(tag)) {
      return new DateTimePickerBinding(component, view);
    }
    if (layoutId == R.layout.date_time_range_picker && "layout/date_time_range_picker_0".equals(tag)) {
      return new DateTimeRangePickerBinding(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/date_time_picker_0".equals(tag)) {
      return R.layout.date_time_picker;
    }
    if ("layout/date_time_range_picker_0".equals(tag)) {
      return R.layout.date_time_range_picker;
    }
    return 0;
  }

  // The variables of these layouts are in com.ixlevio.BR, which the app's mapper names.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
