/*
 * Data-binding implementation of LoaderBinding for a layout with a LinearLayout root and a
 * LoadingIndicatorView. It binds no variables and observes no fields. Its dirty flag therefore
 * records only whether the initial pass is still pending, and executeBindings just clears it.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public class ProgressIndicatorBinding extends LoaderBinding {
  private static final ViewDataBinding.IncludedLayouts includedLayouts =
      null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // The progress bar is mapped to slot 1, so mapBindings places it at bindings[1]; the root
    // fills slot 0 of the two-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.boxbash.R.id.progress_bar, 1);
  }

  private long dirtyFlags = -1L;

  public ProgressIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
  }
  private ProgressIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[0]
      , (LoadingIndicatorView) bindings[1]
      );
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit suffices because nothing is bound beyond the initial pass.
      dirtyFlags = 1;
    }
    requestRebind();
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
