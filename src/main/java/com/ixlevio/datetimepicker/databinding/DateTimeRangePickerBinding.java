package com.ixlevio.datetimepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.BR;
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel;
import com.ixlevio.datetimepicker.R;
import com.squareup.timessquare.CalendarPickerView;

public class DateTimeRangePickerBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.calendarPickerView, 2);
    sViewsWithIds.put(R.id.startTimeButton, 3);
    sViewsWithIds.put(R.id.endTimeButton, 4);
  }

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CalendarPickerView calendarPickerView;

  @NonNull
  public final Button startTimeButton;

  @NonNull
  public final Button endTimeButton;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private DateTimeRangePickerViewModel mViewModel;

  private long mDirtyFlags = -1;

  public DateTimeRangePickerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DateTimeRangePickerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    this.calendarPickerView = (CalendarPickerView) bindings[2];
    this.startTimeButton = (Button) bindings[3];
    this.endTimeButton = (Button) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public DateTimeRangePickerViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(@Nullable DateTimeRangePickerViewModel viewModel) {
    this.mViewModel = viewModel;
    notifyPropertyChanged(BR.viewModel);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((DateTimeRangePickerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
