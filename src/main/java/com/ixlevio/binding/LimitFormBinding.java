/*
 * Data-binding class for a limit form built on DualInputFormBinding. The constructor maps the view
 * tree into seven slots and passes the button, container, input row and two input fields with
 * their layouts to the base. No variables or observables are declared, so binding work only sets
 * and clears the dirty flag.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LimitFormBinding extends DualInputFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root FrameLayout, so these six ids fill slots 1 to 6 and mapBindings below
    // gets a size of 7.
    sViewsWithIds.put(com.ixlevio.R.id.input_layout_ll, 1);
    sViewsWithIds.put(com.ixlevio.R.id.what, 2);
    sViewsWithIds.put(com.ixlevio.R.id.limitAmountTv, 3);
    sViewsWithIds.put(com.ixlevio.R.id.where, 4);
    sViewsWithIds.put(com.ixlevio.R.id.limitNameTv, 5);
    sViewsWithIds.put(com.ixlevio.R.id.applyLimitButton, 6);
  }

  public LimitFormBinding(@NonNull DataBindingComponent root, @NonNull View rootView) {
    this(root, rootView, mapBindings(root, rootView, 7, sIncludes, sViewsWithIds));
  }
  private LimitFormBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    // The slots are not passed in id order: e.g. bindings[3] (limitAmountTv) and bindings[5]
    // (limitNameTv) are the edit texts, while bindings[2] and bindings[4] are the layouts around
    // them.
    super(root, rootView, 0
        , (com.ixlevio.common.widget.LocoButton) bindings[6]
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (com.ixlevio.common.widget.LocoTextInputEditText) bindings[3]
        , (com.ixlevio.common.widget.LocoTextInputEditText) bindings[5]
        , (com.ixlevio.common.widget.LocoTextInputLayout) bindings[2]
        , (com.ixlevio.common.widget.LocoTextInputLayout) bindings[4]
        );
    // The root is reached through the base's container field, which is bindings[0], rather than
    // through a field of this class.
    this.container.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }
  /**
   * Starts at -1, which is nonzero, so the binding counts as pending from construction.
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
