/*
 * Data-binding implementation for a layout whose root is a single TextView. mapBindings fills one
 * slot with no include or ID tables, and the constructor hands that TextView to the superclass as
 * legendText. There are no variables or observed fields, so the other methods only track one dirty
 * flag.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleTextViewBinding extends FuelChartLegendBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both tables are null because the only view is the root.
    sViewsWithIds = null;
  }

  /**
   * All bits are set until the constructor's invalidateAll sets the value to 1.
   */
  private long dirtyFlags = -1;

  public SingleTextViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
      return false;
    }
  }

  private SingleTextViewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (TextView) bindings[0]);
    // Clears the mapping tag left on the root text view.
    this.legendText.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable ID is accepted and ignored.
    return true;
  }
}
