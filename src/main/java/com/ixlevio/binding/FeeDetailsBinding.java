/*
 * Concrete data binding for a fee-summary layout. It maps the root and six id'd TextViews into a
 * seven-slot array and passes them to SummaryBinding. It declares no variables or expressions, so
 * its binding work comes down to setting and clearing a dirty flag under the instance lock.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FeeDetailsBinding extends SummaryBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slot indexes in the array that mapBindings returns; slot 0
    // is the one cast to ConstraintLayout below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.ixlevio.R.id.tag_insurance_fee_text, 1);
    sViewsWithIds.put(com.ixlevio.R.id.tag_insurance_fee_tv, 2);
    sViewsWithIds.put(com.ixlevio.R.id.gst_on_tag_insurance_fee_text, 3);
    sViewsWithIds.put(com.ixlevio.R.id.gst_on_tag_insuance_fee_tv, 4);
    sViewsWithIds.put(com.ixlevio.R.id.delivery_charges_text, 5);
    sViewsWithIds.put(com.ixlevio.R.id.delivery_charges_tv, 6);
  }

  public FeeDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FeeDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the super constructor in the order 5, 6, 4, 3, 0, 1, 2, so changing an index in
    // the static block changes which view each parameter receives.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.container.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind right after construction.
    invalidateAll();
  }
  // Invalidate all binding expressions.
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1L replaces the all-ones start value; any nonzero value makes hasPendingBindings return
      // true until executeBindings clears it.
      dirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variableId and ignores the value.
    return true;
  }
}
