/*
 * Data-binding implementation of the phone-verification layout on top of
 * FragmentVerifyPhoneNoBinding. Static tables map the layout's root, included phone widget and
 * tagged views to slots 0 through 5. The constructor pulls each view from the array that
 * mapBindings returns. Dirty flags record invalidation, and a rebind only forwards to the included
 * phone-number binding, because no variables are bound.
 */
package com.ixlevio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SendOtpBinding extends FragmentVerifyPhoneNoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for six slots. The include sits under slot 0, the root, and its
        // binding goes in slot 1, inflated from widget_phone_number.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"widget_phone_number"}, new int[]{1}, new int[]{com.ixlevio.R.layout.widget_phone_number});
        // Maps the view ids to slots 2 through 5. These slots, along with slots 0 and 1, are the
        // array indices the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.title, 2);
        sViewsWithIds.put(com.ixlevio.R.id.textView, 3);
        sViewsWithIds.put(com.ixlevio.R.id.send_otp, 4);
        sViewsWithIds.put(com.boxbash.R.id.progress_bar, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Bit 0: the included phone number binding changed; bit 1: everything invalidated.
    private long mDirtyFlags = -1L;

    public SendOtpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns one element for each of the six slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SendOtpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included phone binding. The
        // array slots must line up with the superclass constructor's parameter order.
        super(bindingComponent, root, 1
                , (com.ixlevio.binding.WidgetPhoneNumberBinding) bindings[1]
                , (com.ixlevio.common.animation.indicators.LoadingIndicatorView) bindings[5]
                , (com.ixlevio.common.widget.LocoButton) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // Links the included binding to this one so that its rebinds run through this binding.
        this.setContainedBinding(this.headerLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag and stores this binding on the root view, so that the
        // binding can later be found from that view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty so that the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with bit 1. The included binding is invalidated as
                // well before the rebind is scheduled.
                mDirtyFlags = 0x2L;
        }
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the included phone binding has work left.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field, so every other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePhoneNumber((com.ixlevio.binding.WidgetPhoneNumberBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneNumber(com.ixlevio.binding.WidgetPhoneNumberBinding PhoneNumber, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and triggers a rebind. Any other field
        // id returns false.
        if (fieldId == com.ixlevio.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so that a change arriving during
            // the run sets new bits.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and reports it as handled, without storing it or requesting a
        // rebind.
        return true;
    }
}
