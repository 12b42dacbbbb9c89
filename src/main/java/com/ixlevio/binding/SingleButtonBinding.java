/*
 * Concrete data binding for a layout with a CoordinatorLayout root and one LocoButton, extending
 * ItemButtonBinding. The constructor maps views into a two-slot array, with the root at index 0
 * and the button at index 1, then marks everything dirty. With no variables or observed fields,
 * executeBindings only clears the dirty flag.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;

public class SingleButtonBinding extends ItemButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 of the bindings array is the button; index 0 is taken by the root, which is why a
    // slot count of 2 is passed to mapBindings.
    sViewsWithIds.put(com.ixlevio.R.id.single_button, 1);
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll runs in
   * the constructor.
   */
  private long mDirtyFlags = -1L;

  public SingleButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (LocoButton) bindings[1]
        );
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Writes share the lock that hasPendingBindings and executeBindings use, so reads of the
        // flag see the latest value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
