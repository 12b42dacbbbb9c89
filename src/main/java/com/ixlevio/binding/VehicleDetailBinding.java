/*
 * Data-binding class for the vehicle detail screen. It maps the layout's views into the
 * ScreenBinding fields, attaches five click listeners and forwards their clicks to the
 * DetailViewModel. Each listener is an ItemClickListener carrying a source id and pointing back to
 * this object, so every click arrives in onItemClick. onItemClick switches on that id to call
 * onHeaderImageClick, or onCardClick with one of four ClickActions action ids. Work is driven by
 * mDirtyFlags: invalidateAll and setViewModel set bits and request a rebind, then executeBindings
 * takes and clears the flags under the same lock and sets the listeners when bit 0x4 is present.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoCardView;
import com.ixlevio.ui.listener.ItemClickListener;
import com.ixlevio.vehicledetail.actions.ClickActions;
import com.ixlevio.vehicledetail.viewmodel.DetailViewModel;

public class VehicleDetailBinding extends ScreenBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views without binding logic their slot in the array from mapBindings, slots 6 to 14
     * here. Slots 0 to 5 hold the root and the five clickable views, whose tags the constructor
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.size_range_layout, 6);
        sViewsWithIds.put(com.boxbash.R.id.tv_vehicle_name, 7);
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.linearLayout6, 9);
        sViewsWithIds.put(com.boxbash.R.id.iv_vehicle, 10);
        sViewsWithIds.put(com.boxbash.R.id.toolbar, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(com.boxbash.R.id.progress_bar, 14);
    }

    // 0x2: view model changed, 0x4: click listeners must be bound
    private long mDirtyFlags = -1L;

    /**
     * Each callback holds a source id set in the constructor, and the number in the field name is
     * not that id; for example, mCallback1 carries 5.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    @Nullable
    private final View.OnClickListener mCallback3;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback2;

    @Nullable
    private final View.OnClickListener mCallback5;

    public VehicleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 15-slot array, one slot per bound view, which the
        // private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private VehicleDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked (the 0 passed here), which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (LocoCardView) bindings[1]
                , (LocoCardView) bindings[2]
                , (LocoCardView) bindings[3]
                , (LocoCardView) bindings[4]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[9]
                , (LoadingIndicatorView) bindings[14]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (androidx.appcompat.widget.Toolbar) bindings[11]
                , (View) bindings[8]
                , (TextView) bindings[7]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.headerImage.setTag(null);
        this.rootLayout.setTag(null);
        this.cardOne.setTag(null);
        this.cardTwo.setTag(null);
        this.cardThree.setTag(null);
        this.cardFour.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 5);
        mCallback3 = new ItemClickListener(this, 3);
        mCallback4 = new ItemClickListener(this, 4);
        mCallback2 = new ItemClickListener(this, 1);
        mCallback5 = new ItemClickListener(this, 2);
        // Marks the listeners as unbound so the first executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flags become exactly 0x4, the only bit executeBindings acts on, whatever was
                // pending before.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has taken and cleared the flags under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        // The model is stored before flagging and rebinding, so onItemClick can read it at once.
        // Passing null turns every click into a no-op.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Reads mViewModel once into a local, so the null check and the call use the same object
        // even if setViewModel runs meanwhile.
        DetailViewModel viewModel1 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Example: tapping cardTwo fires mCallback5, which carries 2, so case 2 calls onCardClick
        // with cardTwoAction. Ids outside 1 to 5 do nothing.
        switch(sourceId) {
            case 5: {
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel1.onHeaderImageClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    // ClickActions.actionIds is a static value that may be null; in that case the
                    // click is dropped, just as with a missing view model.
                    ClickActions.ActionIds actionIds = ClickActions.actionIds;
                    if (actionIds != null) {
                        viewModel1.onCardClick(actionIds.cardOneAction());
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    ClickActions.ActionIds actionIds = ClickActions.actionIds;
                    if (actionIds != null) {
                        viewModel1.onCardClick(actionIds.cardThreeAction());
                    }
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    ClickActions.ActionIds actionIds = ClickActions.actionIds;
                    if (actionIds != null) {
                        viewModel1.onCardClick(actionIds.cardFourAction());
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {
                    ClickActions.ActionIds actionIds = ClickActions.actionIds;
                    if (actionIds != null) {
                        viewModel1.onCardClick(actionIds.cardTwoAction());
                    }
                }
                break;
            }
        }

    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so flags set while the rest of this method
        // runs schedule a later rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are set only when 0x4 is present, that is after invalidateAll. A setViewModel
        // alone (0x2) changes no view here, since clicks read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.headerImage.setOnClickListener(mCallback1);
            this.cardOne.setOnClickListener(mCallback2);
            this.cardTwo.setOnClickListener(mCallback5);
            this.cardThree.setOnClickListener(mCallback3);
            this.cardFour.setOnClickListener(mCallback4);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        // The cast throws ClassCastException if variable is not a DetailViewModel.
        if (com.ixlevio.BR.viewModel == variableId) {
            setViewModel((DetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
