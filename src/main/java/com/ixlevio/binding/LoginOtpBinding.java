/*
 * Connects the login OTP screen's layout to the view fields declared by PinEntryBinding2. The
 * public constructor collects fourteen view slots through mapBindings, with slot 0 holding the
 * ConstraintLayout root and slots 1 to 13 filled by id. It then passes them to the superclass in
 * that class's parameter order. No variables are bound, so setVariable stores nothing and
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.PinEntryEditText;

public class LoginOtpBinding extends PinEntryBinding2 {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps view ids to their index in the bindings array.
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes start at 1 because slot 0 holds the root; the size 14 passed to mapBindings must
        // exceed the largest index here, 13.
        sViewsWithIds.put(R.id.login_box, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.linearLayout5, 3);
        sViewsWithIds.put(R.id.number_text, 4);
        sViewsWithIds.put(R.id.change_number, 5);
        sViewsWithIds.put(R.id.et_otp, 6);
        sViewsWithIds.put(R.id.resend_sms, 7);
        sViewsWithIds.put(R.id.time, 8);
        sViewsWithIds.put(com.boxbash.R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.action_call, 10);
        sViewsWithIds.put(R.id.action_call_value, 11);
        sViewsWithIds.put(R.id.action_email, 12);
        sViewsWithIds.put(R.id.action_email_value, 13);
    }

    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoginOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 14-slot array laid out by the indexes
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order rather than by index: for example
        // slot 10 (action_call) comes first and slot 1 (login_box) comes eighth. The 0 is the
        // count of observed local fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (PinEntryEditText) bindings[6]
                , (LinearLayout) bindings[3]
                , (CardView) bindings[1]
                , (TextView) bindings[4]
                , (LoadingIndicatorView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once even though
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes go under the binding's own lock, matching the reads in hasPendingBindings and the
        // reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings first runs, because
            // invalidateAll sets 0x1 and only executeBindings clears it.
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
        synchronized (this) {
            // Nothing needs binding, so a pass only resets the flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId and keeps no value.
        return true;
    }
}
