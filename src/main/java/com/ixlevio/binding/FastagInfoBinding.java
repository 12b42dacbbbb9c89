/*
 * Binds a layout of four step cards, each with an image, a title and a text, under a heading text,
 * to the fields of GridCardsBinding. It keeps the root ConstraintLayout in its own field.
 * mapBindings fills an 18-slot array: the root goes in slot 0, and the seventeen IDs from
 * sViewsWithIds go in slots 1 to 17. The private constructor then reorders those slots to match
 * the superclass parameters. There are no variables, so binding only sets and clears a dirty flag.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class FastagInfoBinding extends GridCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each step takes four consecutive slots in the order card, image, title, text: step 1
        // uses 2 to 5, step 2 uses 6 to 9, step 3 uses 10 to 13 and step 4 uses 14 to 17.
        sViewsWithIds.put(R.id.start_using_fastag_text, 1);
        sViewsWithIds.put(R.id.step_1_cv, 2);
        sViewsWithIds.put(R.id.buy_iv, 3);
        sViewsWithIds.put(R.id.buy_title_tv, 4);
        sViewsWithIds.put(R.id.step_1_tv, 5);
        sViewsWithIds.put(R.id.step_2_cv, 6);
        sViewsWithIds.put(R.id.attach_iv, 7);
        sViewsWithIds.put(R.id.attach_title_tv, 8);
        sViewsWithIds.put(R.id.step_2_tv, 9);
        sViewsWithIds.put(R.id.step_3_cv, 10);
        sViewsWithIds.put(R.id.recharge_iv, 11);
        sViewsWithIds.put(R.id.recharge_title_tv, 12);
        sViewsWithIds.put(R.id.step_3_tv, 13);
        sViewsWithIds.put(R.id.step_4_cv, 14);
        sViewsWithIds.put(R.id.ride_iv, 15);
        sViewsWithIds.put(R.id.ride_title_tv, 16);
        sViewsWithIds.put(R.id.step_4_tv, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FastagInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FastagInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order. First come the four image and title pairs from
        // slots 7 and 8, 3 and 4, 11 and 12, then 15 and 16. Next is the heading in slot 1, then
        // each step's card and text as slots 2 and 5, 6 and 9, 10 and 13, 14 and 17. Swapping two
        // indices of the same type here still compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 is not passed to the superclass, so it is stored here, and its tag is cleared
        // before setRootTag links root to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so the first binding pass is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
