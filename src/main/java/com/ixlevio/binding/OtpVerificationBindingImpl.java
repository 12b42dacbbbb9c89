/*
 * Concrete data-binding class for an OTP entry screen. mapBindings scans the ConstraintLayout root
 * and fills an eight-slot array: slot 0 is the root, and slots 1 to 7 hold the views registered in
 * sViewsWithIds. The constructor hands those views to the superclass in the order its parameters
 * expect, which differs from the slot order. executeBindings writes nothing to the views, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.PinEntryEditText;

public class OtpVerificationBindingImpl extends PinEntryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 1);
        sViewsWithIds.put(R.id.number_text, 2);
        sViewsWithIds.put(R.id.change_number, 3);
        sViewsWithIds.put(R.id.et_otp, 4);
        sViewsWithIds.put(R.id.resend_sms, 5);
        sViewsWithIds.put(R.id.time, 6);
        // This id is taken from another package's R class; the progress view must carry that id
        // for slot 7 to be filled.
        sViewsWithIds.put(com.boxbash.R.id.progress_bar, 7);
    }

    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    public OtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 8 is the slot count: the root plus the seven ids registered above. Registering an id at
        // slot 8 would need a count of 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private OtpVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // Slots are passed out of numeric order to match the superclass parameter list; for
        // example, slot 3 (change_number) comes first and slot 1 (textView2) sixth. Reordering
        // either side swaps views between fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (PinEntryEditText) bindings[4]
                , (TextView) bindings[2]
                , (LoadingIndicatorView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
        );
        // Set to all bits before invalidateAll, which then narrows it to 0x1.
        this.mDirtyFlags = -1L;
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
