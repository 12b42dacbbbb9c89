/*
 * Data-binding implementation for a layout that includes partial_appbar_layout and holds content
 * in a frame. mapBindings fills three slots. The constructor passes the frame at slot 2 and the
 * included app bar binding at slot 1 to the superclass, and keeps the LinearLayout at slot 0 as
 * rootContainer. One local field is observed, the included app bar binding, and its changes set a
 * dirty bit through onFieldChange. Invalidation, execution, pending checks and the lifecycle owner
 * are all passed on to that included binding.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.R;

public class LayoutRootContainerBinding extends FrameContentBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(3);
    // The include sits inside the view at slot 0 and is given slot 1.
    sIncludes.setIncludes(0, new String[]{"partial_appbar_layout"},
        new int[]{1}, new int[]{R.layout.partial_appbar_layout});
    sViewsWithIds = new SparseIntArray();
    // The root_container ID maps to slot 2, which the constructor casts to FrameLayout; the field
    // named rootContainer holds the slot 0 view instead.
    sViewsWithIds.put(R.id.root_container, 2);
  }

  private final LinearLayout rootContainer;

  private long dirtyFlags = -1;

  public LayoutRootContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  /**
   * Only fieldId 0, the data-binding code for a change to the whole object, marks the binding
   * dirty; any other field ID returns false.
   */
  private boolean onAppBarChanged(AppBarBinding appBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 records an app bar change and bit 0x2 a full invalidation, so after both the
          // flags are 0x3.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.dirtyFlags = 0x2L;
    }
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
      // Local field 0 is the included app bar binding, matching the field count of 1 passed to the
      // superclass.
      return onAppBarChanged((AppBarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner so its own expressions can observe live data.
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the child runs, so a change that arrives during execution marks
        // the binding dirty again.
        dirtyFlags = 0;
    }
    executeBindingsOn(includedBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
      if (includedBinding.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  private LayoutRootContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
      super(bindingComponent, root, 1, (FrameLayout) bindings[2]
      , (AppBarBinding) bindings[1]
      );
    this.rootContainer = (LinearLayout) bindings[0];
    this.rootContainer.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.includedBinding);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // There are no variables, so any ID is accepted and ignored.
    return true;
  }
}
