/*
 * Concrete data-binding class for a sensor information screen. Its root has an included app bar, a
 * content layout holding seven included shimmer placeholders, and four plain views. mapBindings
 * fills fourteen slots described by sIncludes and sViewsWithIds. The constructor passes the plain
 * views and the app-bar binding to the superclass and keeps the shimmer bindings itself.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the app
 * bar and all seven shimmers, so the included layouts refresh with this one.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

public class SensorInformationFragmentBindingImpl extends SensorInformationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots: 0 is the root, 1 the content layout, 2 the app bar, 3 to 9 the shimmers, and
    // 10 to 13 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    // Slot 0, the root, contains the app-bar include, whose binding goes to slot 2.
    sIncludes.setIncludes(
        0,
        new String[]{"partial_appbar_layout"},
        new int[]{2},
        new int[]{com.ixlevio.R.layout.partial_appbar_layout});
    // Slot 1, the content layout, contains seven copies of the same shimmer layout, bound to slots
    // 3 through 9 in layout order.
    sIncludes.setIncludes(
        1,
        new String[]{"layout_sensor_info_shimmer", "layout_sensor_info_shimmer",
            "layout_sensor_info_shimmer", "layout_sensor_info_shimmer",
            "layout_sensor_info_shimmer", "layout_sensor_info_shimmer",
            "layout_sensor_info_shimmer"},
        new int[]{3, 4, 5, 6, 7, 8, 9},
        new int[]{com.ixlevio.R.layout.layout_sensor_info_shimmer,
            com.ixlevio.R.layout.layout_sensor_info_shimmer,
            com.ixlevio.R.layout.layout_sensor_info_shimmer,
            com.ixlevio.R.layout.layout_sensor_info_shimmer,
            com.ixlevio.R.layout.layout_sensor_info_shimmer,
            com.ixlevio.R.layout.layout_sensor_info_shimmer,
            com.ixlevio.R.layout.layout_sensor_info_shimmer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.ixlevio.R.id.swipeRefreshLayout, 10);
    sViewsWithIds.put(com.ixlevio.R.id.vehicle_display_number_tv, 11);
    sViewsWithIds.put(com.ixlevio.R.id.last_updated_tv, 12);
    sViewsWithIds.put(com.ixlevio.R.id.sensor_data_rv, 13);
  }

  private final ConstraintLayout rootView;
  private final ImageTextBinding sensorInfoShimmer1;
  private final ImageTextBinding sensorInfoShimmer2;
  private final ImageTextBinding sensorInfoShimmer3;
  private final ImageTextBinding sensorInfoShimmer4;
  private final ImageTextBinding sensorInfoShimmer5;
  private final ImageTextBinding sensorInfoShimmer6;
  private final ImageTextBinding sensorInfoShimmer7;
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 4.
   */
  private long mDirtyFlags = -1L;

  public SensorInformationFragmentBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private SensorInformationFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // localFieldCount 1 reserves observed field 0, which onFieldChange treats as the app-bar
    // binding. bindings[1] is the content layout that holds the shimmers.
    super(bindingComponent,
        root,
        1,
        (TextView) bindings[12],
        (LinearLayout) bindings[1],
        (RecyclerView) bindings[13],
        (SwipeRefreshLayout) bindings[10],
        (AppBarBinding) bindings[2],
        (TextView) bindings[11]);
    // contentLayout is set by the superclass from slot 1, and its binding tag is cleared like the
    // root's.
    this.contentLayout.setTag(null);
    this.rootView = (ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.sensorInfoShimmer1 = (ImageTextBinding) bindings[3];
    // Registering each included binding as contained routes its rebind requests through this
    // binding.
    setContainedBinding(this.sensorInfoShimmer1);
    this.sensorInfoShimmer2 = (ImageTextBinding) bindings[4];
    setContainedBinding(this.sensorInfoShimmer2);
    this.sensorInfoShimmer3 = (ImageTextBinding) bindings[5];
    setContainedBinding(this.sensorInfoShimmer3);
    this.sensorInfoShimmer4 = (ImageTextBinding) bindings[6];
    setContainedBinding(this.sensorInfoShimmer4);
    this.sensorInfoShimmer5 = (ImageTextBinding) bindings[7];
    setContainedBinding(this.sensorInfoShimmer5);
    this.sensorInfoShimmer6 = (ImageTextBinding) bindings[8];
    setContainedBinding(this.sensorInfoShimmer6);
    this.sensorInfoShimmer7 = (ImageTextBinding) bindings[9];
    setContainedBinding(this.sensorInfoShimmer7);
    // The app-bar binding, stored by the superclass, is registered the same way.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x4, while app-bar changes set 0x1; either bit makes hasPendingBindings return
      // true.
      mDirtyFlags = 4;
    }
    // Each included binding is invalidated as well, so a full refresh reaches the app bar and
    // every shimmer.
    this.toolbarBinding.invalidateAll();
    this.sensorInfoShimmer1.invalidateAll();
    this.sensorInfoShimmer2.invalidateAll();
    this.sensorInfoShimmer3.invalidateAll();
    this.sensorInfoShimmer4.invalidateAll();
    this.sensorInfoShimmer5.invalidateAll();
    this.sensorInfoShimmer6.invalidateAll();
    this.sensorInfoShimmer7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own flags; any included binding with work pending makes the
    // whole screen report pending.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (sensorInfoShimmer1.hasPendingBindings()) {
      return true;
    }
    if (sensorInfoShimmer2.hasPendingBindings()) {
      return true;
    }
    if (sensorInfoShimmer3.hasPendingBindings()) {
      return true;
    }
    if (sensorInfoShimmer4.hasPendingBindings()) {
      return true;
    }
    if (sensorInfoShimmer5.hasPendingBindings()) {
      return true;
    }
    if (sensorInfoShimmer6.hasPendingBindings()) {
      return true;
    }
    if (sensorInfoShimmer7.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the app-bar binding, is observed; any other id returns false.
    switch (localFieldId) {
      case 0:
        return onAppBarChanged((AppBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onAppBarChanged(AppBarBinding AppBar, int fieldId) {
    // Only fieldId 0 counts here: it sets bit 0x1 and reports the change. Any other property id is
    // ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwarded to every included binding so that their lifecycle-aware observations follow the
    // same owner.
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    this.sensorInfoShimmer1.setLifecycleOwner(lifecycleOwner);
    this.sensorInfoShimmer2.setLifecycleOwner(lifecycleOwner);
    this.sensorInfoShimmer3.setLifecycleOwner(lifecycleOwner);
    this.sensorInfoShimmer4.setLifecycleOwner(lifecycleOwner);
    this.sensorInfoShimmer5.setLifecycleOwner(lifecycleOwner);
    this.sensorInfoShimmer6.setLifecycleOwner(lifecycleOwner);
    this.sensorInfoShimmer7.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared first. This binding writes nothing to its own views and only runs each
      // child's pending bindings.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarBinding);
    ViewDataBinding.executeBindingsOn(sensorInfoShimmer1);
    ViewDataBinding.executeBindingsOn(sensorInfoShimmer2);
    ViewDataBinding.executeBindingsOn(sensorInfoShimmer3);
    ViewDataBinding.executeBindingsOn(sensorInfoShimmer4);
    ViewDataBinding.executeBindingsOn(sensorInfoShimmer5);
    ViewDataBinding.executeBindingsOn(sensorInfoShimmer6);
    ViewDataBinding.executeBindingsOn(sensorInfoShimmer7);
  }

  @Override
  public void setViewModel(SensorInformationViewModel viewModel) {
    // Only stores the view model; no dirty bit is set and no rebind is requested here.
    this.mViewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted, and other ids return false. The value is cast, so a wrong
    // type throws ClassCastException.
    if (com.ixlevio.BR.viewModel == variableId) {
      setViewModel((SensorInformationViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
