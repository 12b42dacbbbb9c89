package com.ixlevio.datetimepicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.BR;
import com.ixlevio.datetimepicker.DateTimePickerViewModel;
import com.ixlevio.datetimepicker.R;
import com.squareup.timessquare.CalendarPickerView;

// The data binding of R.layout.date_time_picker.
public class DateTimePickerBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.calendarPickerView, 2);
  }

  @NonNull
  public final CalendarPickerView calendarPickerView;

  @NonNull
  public final TextView selectedTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private DateTimePickerViewModel mViewModel;

  private long mDirtyFlags = -1;

  public DateTimePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DateTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    this.calendarPickerView = (CalendarPickerView) bindings[2];
    this.selectedTime = (TextView) bindings[3];
    this.selectedTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable DateTimePickerViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((DateTimePickerViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x8L;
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
    if (fieldId != BR._all) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    DateTimePickerViewModel viewModel = mViewModel;
    ObservableField<String> timeText = viewModel == null ? null : viewModel.getSelectedTimeText();
    ObservableField<Boolean> showTime = viewModel == null ? null : viewModel.getShowTimePicker();
    updateRegistration(0, timeText);
    updateRegistration(1, showTime);
    selectedTime.setText(timeText == null ? null : timeText.get());
    selectedTime.setVisibility(showTime != null && Boolean.TRUE.equals(showTime.get()) ? View.VISIBLE : View.GONE);
  }
}
