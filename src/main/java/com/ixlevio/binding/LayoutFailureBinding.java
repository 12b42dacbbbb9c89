/*
 * Data-binding implementation for a failure layout with no variables and no included layouts.
 * mapBindings fills five slots: slot 0 is the RelativeLayout root, and slots 1 to 4 are the three
 * text views and the reload button listed in the static table. The constructor passes these to the
 * superclass fields. The remaining methods only keep a single dirty flag, so a rebind does no view
 * work.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public class LayoutFailureBinding extends IncludedTextsBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no included layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here decide the casts in the private constructor: slots 1 to 3 become
    // TextViews and slot 4 the button.
    sViewsWithIds.put(R.id.tv_failure_cause, 1);
    sViewsWithIds.put(R.id.tv_oops, 2);
    sViewsWithIds.put(R.id.tv_try_reload, 3);
    sViewsWithIds.put(R.id.reload_button, 4);
  }

  /**
   * All bits are set until the constructor's invalidateAll reduces the value to 1.
   */
  private long dirtyFlags = -1;

  public LayoutFailureBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // There is nothing to bind, so executing only clears the flag.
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

  private LayoutFailureBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 0, (RelativeLayout) bindings[0],
      (LocoButton) bindings[4],
      (TextView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      );
    // Clears the mapping tag so it does not stay on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable ID is accepted and ignored.
    return true;
  }
}
