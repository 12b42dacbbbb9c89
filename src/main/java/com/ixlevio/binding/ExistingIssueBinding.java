/*
 * Backs the existing issue screen's data-bound layout. It maps the view tree once, wires an
 * included app bar binding, and copies the view model's vehicle name into the title text. Pending
 * work is tracked as bits in dirtyFlags, guarded by synchronizing on this. Setters and
 * invalidation raise bits and request a rebind; executeBindings later clears the mask and applies
 * only the work those bits call for. The included binding is invalidated, checked and executed
 * alongside this one, so both stay in step.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.reportIssue.viewmodels.ExistingIssueActivityViewModel;

public class ExistingIssueBinding extends ExistingIssueActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    static {
        // The mapped array has eight slots: 0 is the root, 2 the included app bar layout, 3 to 7
        // the views in the id table, and 1 a text view that is not in that table.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"partial_appbar_layout"}, new int[]{2}, new int[]{com.ixlevio.R.layout.partial_appbar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixlevio.R.id.tv_create_issue, 3);
        viewsWithIds.put(com.ixlevio.R.id.hv_filters, 4);
        viewsWithIds.put(com.ixlevio.R.id.ll_filters, 5);
        viewsWithIds.put(com.ixlevio.R.id.rv_issues, 6);
        viewsWithIds.put(com.boxbash.R.id.ll_loader, 7);
    }

    private final ConstraintLayout root;
    private long dirtyFlags;

    public ExistingIssueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private ExistingIssueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (HorizontalScrollView) bindings[4], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (RecyclerView) bindings[6], (AppBarBinding) bindings[2]
                , (LocoBrandColorTextView) bindings[3], (TextView) bindings[1]);
        // This value is overwritten at once by invalidateAll at the end of the constructor, which
        // sets the mask to 4.
        this.dirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setContainedBinding(this.itemBinding);
        this.titleTv.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 means a full refresh. executeBindings tests mask 6, so this bit alone makes
            // the title update on the next pass.
            this.dirtyFlags = 4L;
        }
        this.itemBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * Only field id 0 from the included binding is handled. It raises bit 1, which makes
     * hasPendingBindings report true but lies outside the mask executeBindings uses for the title.
     */
    private boolean onChangeAppbarLayout(AppBarBinding AppbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeAppbarLayout((AppBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ExistingIssueActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask in one locked step, so a change made while bindings run sets
        // fresh bits for the next pass instead of being lost. For example, flags 2 give 2 & 6 = 2,
        // so the title is set; flags 1 give 0, so only the included binding runs.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String viewModelVehicleName = null;
        ExistingIssueActivityViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 6L) != 0) {

            // With no view model the name stays null, and the title text is then set to null.
            if (viewModel != null) {
                viewModelVehicleName = viewModel.getVehicleName();
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, viewModelVehicleName);
        }
        ViewDataBinding.executeBindingsOn(this.itemBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.ixlevio.BR.viewModel == variableId) {
            setViewModel((ExistingIssueActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
