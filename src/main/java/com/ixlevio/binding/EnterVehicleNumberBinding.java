/*
 * Data-binding class for the vehicle number entry form. The constructor maps the inflated view
 * tree into an array and passes the five tagged views to the InputFormBinding base. No variables
 * or observables are declared, so the dirty flag only moves between pending, after invalidateAll,
 * and clean, after executeBindings.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EnterVehicleNumberBinding extends InputFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the array slot that mapBindings fills for that id; slot 0 holds the root, so
    // with slots 1 to 5 used the size passed below is 6.
    sViewsWithIds.put(com.ixlevio.R.id.enter_vehicle_number_tv, 1);
    sViewsWithIds.put(com.ixlevio.R.id.vehicle_number_input_layout, 2);
    sViewsWithIds.put(com.ixlevio.R.id.vehicle_number_et, 3);
    sViewsWithIds.put(com.ixlevio.R.id.edit_vehicle_number_iv, 4);
    sViewsWithIds.put(com.ixlevio.R.id.save_button, 5);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public EnterVehicleNumberBinding(@NonNull DataBindingComponent root, @NonNull View rootView) {
    this(root, rootView, mapBindings(root, rootView, 6, sIncludes, sViewsWithIds));
  }
  private EnterVehicleNumberBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    // The local field count is 0 because nothing observable is tracked, and the casts pick slots
    // by the numbers above; e.g. bindings[4] is edit_vehicle_number_iv and bindings[1] is
    // enter_vehicle_number_tv.
    super(root, rootView, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (com.ixlevio.common.widget.LocoButton) bindings[5]
        , (com.ixlevio.common.widget.LocoTextInputEditText) bindings[3]
        , (com.ixlevio.common.widget.LocoTextInputLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root layout, then setRootTag records this binding on the root view so
    // the binding can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }
  /**
   * Starts at -1, a nonzero value, so the binding counts as pending even before invalidateAll sets
   * it to 1.
   */
  private long mDirtyFlags = -1;
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    // requestRebind schedules a later binding pass, and that pass runs executeBindings, which
    // clears the flag.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
