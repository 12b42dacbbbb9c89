/*
 * Two-way data binding for the report-issue screen, backed by ReportIssueActivityViewModel. The
 * constructor maps 17 view slots, including three included layouts that get their own nested
 * bindings, and then marks everything dirty. executeBindings copies remarks and vehicle name from
 * the view model into two text views, installs a text watcher once so edits flow back through
 * setRemarks, and then executes the nested bindings. The shared mDirtyFlags bits are 0x1, 0x2 and
 * 0x4 for changes reported by the three nested bindings, 0x8 for a new view model and 0x10 for a
 * full invalidation.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixlevio.reportIssue.viewmodels.ReportIssueActivityViewModel;

public class ReportIssueBinding extends ReportIssueActivityBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots: slot 0 is the root, slots 1 to 3 are views tagged for binding, 4 to 6 are
        // included layouts, and 7 to 16 are views found by id.
        INCLUDES = new IncludedLayouts(17);
        // These includes sit directly in the root (slot 0): the app bar layout lands in slot 4 and
        // the loader in slot 6.
        INCLUDES.setIncludes(
                    0, new String[] {"partial_appbar_layout", "view_loader"},
                    new int[] {4, 6},
                    new int[] {com.ixlevio.R.layout.partial_appbar_layout, com.ixlevio.R.layout.view_loader});
        // The phone number widget is included inside the view in slot 2, which becomes
        // phoneNumberContainer.
        INCLUDES.setIncludes(
                    2, new String[] {"widget_phone_number"},
                    new int[] {5},
                    new int[] {com.ixlevio.R.layout.widget_phone_number});
        // Views found by id only; executeBindings never touches slots 7 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.tv_existing_issues, 7);
        sViewsWithIds.put(com.ixlevio.R.id.rv_issues, 8);
        sViewsWithIds.put(com.ixlevio.R.id.view, 9);
        sViewsWithIds.put(com.ixlevio.R.id.tv_enter_details, 10);
        sViewsWithIds.put(com.ixlevio.R.id.tv_phone_no, 11);
        sViewsWithIds.put(com.ixlevio.R.id.tv_screenshot, 12);
        sViewsWithIds.put(com.ixlevio.R.id.input_layout_remarks, 13);
        sViewsWithIds.put(com.ixlevio.R.id.ib_edit, 14);
        sViewsWithIds.put(com.ixlevio.R.id.tv_submit, 15);
        sViewsWithIds.put(com.ixlevio.R.id.view_inactive, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout phoneNumberContainer;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener remarksInverseListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.remarks
            //         is viewModel.setRemarks(newValue)
            java.lang.String newValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchText);
            ReportIssueActivityViewModel viewModel = ReportIssueBinding.this.mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // True when a view model is present; only then is the new text written back.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setRemarks(newValue);
            }
        }
    };

    public ReportIssueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, sViewsWithIds));
    }
    private ReportIssueBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, which are the three nested bindings that
        // onFieldChange handles as ids 0 to 2; the slots are cast to the parent's field types in
        // the parent's parameter order.
        super(bindingComponent, root, 3
            , (WidgetPhoneNumberBinding) bindings[5]
            , (com.ixlevio.common.widget.LocoTextInputEditText) bindings[3]
            , (android.widget.ImageButton) bindings[14]
            , (com.ixlevio.common.widget.LocoTextInputLayout) bindings[13]
            , (LoaderBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (AppBarBinding) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.ixlevio.common.widget.LocoBrandColorTextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.ixlevio.common.widget.LocoButton) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[16]
            );
        // Makes this binding the container of the nested toolbar binding; loader and header are
        // linked the same way below.
        this.setContainedBinding(this.toolbar);
        // Views that take binding expressions have their layout tags cleared once they are mapped:
        // searchText, the root, the phone number container and footerText.
        this.searchText.setTag(null);
        this.setContainedBinding(this.loader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneNumberContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.phoneNumberContainer.setTag(null);
        this.setContainedBinding(this.header);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit, which makes executeBindings refresh both
                // texts and install the text watcher; the nested bindings are invalidated too,
                // because this class executes them from executeBindings.
                mDirtyFlags = 0x10L;
        }
        header.invalidateAll();
        toolbar.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding or any of the three nested ones has work; the checks stop at
        // the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ReportIssueActivityViewModel viewModel) {
        // The model is stored before bit 0x8 is set, so executeBindings, which reads mViewModel,
        // sees the new one; setting null later clears both texts on the next pass.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all three nested bindings so they use the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 map to the phone number, app bar and loader bindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneNumberLayout((WidgetPhoneNumberBinding) object, fieldId);
            case 1 :
                return onChangeAppbarLayout((AppBarBinding) object, fieldId);
            case 2 :
                return onChangeViewLoader((LoaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneNumberLayout(WidgetPhoneNumberBinding phoneNumberLayout, int fieldId) {
        // Only field id 0 of the nested binding marks this one dirty, with bit 0x1; other field
        // ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAppbarLayout(AppBarBinding appbarLayout, int fieldId) {
        // Same rule for the app bar binding, using bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewLoader(LoaderBinding viewLoader, int fieldId) {
        // Same rule for the loader binding, using bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes that arrive while binding runs
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarks = null;
        java.lang.String viewModelVehicleName = null;
        ReportIssueActivityViewModel viewModel = this.mViewModel;

        // 0x18 combines 0x8 (new view model) and 0x10 (full invalidation); for example, after
        // setViewModel the flags hold 0x8, and 0x8 & 0x18 = 0x8 is nonzero, so both getters run,
        // while bits 0x1, 0x2 or 0x4 alone read nothing.
        if ((dirtyFlags & 0x18L) != 0) {
                // With no view model both strings stay null, and null is what gets passed to the
                // two text views.
                if (viewModel != null) {
                    // read viewModel.remarks
                    viewModelRemarks = viewModel.getRemarks();
                    // read viewModel.vehicleName
                    viewModelVehicleName = viewModel.getVehicleName();
                }
        }
        // The same bits gate the writes, so the texts are refreshed only when the values above
        // were re-read.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, viewModelRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelVehicleName);
        }
        // The watcher is attached only on a full invalidation (0x10), which the constructor
        // triggers through invalidateAll, so it is not re-added on each view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarksInverseListener);
        }
        // Nested bindings are executed after this binding's own views, even when none of this
        // binding's own bits were set.
        executeBindingsOn(header);
        executeBindingsOn(toolbar);
        executeBindingsOn(loader);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged, and a value that is not a ReportIssueActivityViewModel makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (com.ixlevio.BR.viewModel == variableId) {
            setViewModel((ReportIssueActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
