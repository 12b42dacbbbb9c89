/*
 * Data-binding class for an app bar layout that includes a toolbar layout. It maps the app bar and
 * the included toolbar binding out of the view tree. Invalidation, pending-binding checks, the
 * lifecycle owner and binding execution are all forwarded to the toolbar, so both refresh
 * together. A dirty-flag word, guarded by the instance lock, records outstanding work.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AppBarToolbarBinding extends com.ixlevio.binding.AppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the app bar, includes the toolbar layout under the tag "toolbar", and that
        // binding lands in slot 1. The array size of 2 matches the slot count later given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{com.ixlevio.R.layout.toolbar});
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a change reported by the included toolbar and bit 0x2 marks a full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = -1;

    public AppBarToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AppBarToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        , (com.ixlevio.binding.ToolbarBinding) bindings[1]
        , (com.google.android.material.appbar.AppBarLayout) bindings[0]
        );
        this.setContainedBinding(this.toolbar);
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.ixlevio.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(com.ixlevio.binding.ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
