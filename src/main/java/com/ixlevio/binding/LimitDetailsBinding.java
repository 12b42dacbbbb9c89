/*
 * Binds a 13-slot layout whose slot 1 view holds an included bottom_bar layout, passing every slot
 * to LimitActiveFragmentBinding. mapBindings fills slot 0 with the root, slot 2 with the included
 * BottomBarBinding, and the remaining slots from sViewsWithIds. No variables are bound, so the
 * dirty flags track only invalidation and changes reported by the included binding. Executing
 * bindings just clears the flags and runs the included binding.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.BR;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public class LimitDetailsBinding extends LimitActiveFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the slot 1 view and its binding is stored in slot 2, which is
        // why slot 2 is absent from sViewsWithIds.
        sIncludes.setIncludes(1, new String[]{"bottom_bar"},
                new int[]{2},
                new int[]{R.layout.bottom_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limitNameTv, 3);
        sViewsWithIds.put(R.id.limitAmountTv, 4);
        sViewsWithIds.put(R.id.activeSinceTitleTv, 5);
        sViewsWithIds.put(R.id.activeSinceTv, 6);
        sViewsWithIds.put(R.id.horizontalLine3, 7);
        sViewsWithIds.put(R.id.usedTillNowTitleTv, 8);
        sViewsWithIds.put(R.id.usedTillNowTv, 9);
        sViewsWithIds.put(R.id.textView10, 10);
        sViewsWithIds.put(R.id.limitTransactionsRv, 11);
        sViewsWithIds.put(R.id.progressBar, 12);
    }

    private long mDirtyFlags = -1L;

    public LimitDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LimitDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                1,
                (TextView) bindings[5],
                (TextView) bindings[6],
                (FrameLayout) bindings[0],
                (View) bindings[7],
                (BottomBarBinding) bindings[2],
                (TextView) bindings[4],
                (CardView) bindings[1],
                (TextView) bindings[3],
                (RecyclerView) bindings[11],
                (LocoProgressBar) bindings[12],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        this.container.setTag(null);
        // Links the included bottom bar binding to this one so the two are rebound together;
        // invalidateAll, hasPendingBindings and executeBindings below also consult it.
        setContainedBinding(this.headerBinding);
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation and is separate from bit 0x1, which
            // onChangeBottomBar sets. The included binding is invalidated as well.
            mDirtyFlags = 2;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. This binding counts as pending when either its own flags or
        // the included binding have work.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included bottom bar and the only observed field, matching the count
        // of 1 given to the superclass. For example, a BR._all change sets bit 0x1, so
        // hasPendingBindings returns true until executeBindings clears it.
        switch (localFieldId) {
            case 0:
                return onChangeBottomBar((BottomBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBottomBar(BottomBarBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
