/*
 * Wires the vehicle icon details screen's view tree to a data binding object that owns four
 * included child bindings and one dirty-flag word. The constructor maps seven view slots from
 * static include and id tables, hands them to the superclass, and registers the children, ending
 * with invalidateAll. invalidateAll and the onChange handlers set bits in mDirtyFlags under the
 * instance lock. hasPendingBindings reports those bits or any child's pending work.
 * executeBindings clears the bits and then runs the children's bindings. setLifecycleOwner passes
 * the owner on to each child.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

/**
 * Concrete binding for the vehicle icon details layout, filling the fields declared by
 * ActivityVehicleIconDetailsBinding from the view slots that mapBindings produces.
 */
public class ActivityVehicleIconDetailBinding extends ActivityVehicleIconDetailsBinding {
    /**
     * Describes which layouts are included into which parent slot, so mapBindings can create their
     * child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to their slot index, so mapBindings can still
     * place them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in all, indexes 0 to 6, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 0 holds the includes that land in slots 2 and 5, each paired with the layout
        // resource to inflate for it.
        sIncludes.setIncludes(0,
                new String[]{"partial_appbar_layout", "view_loader"},
                new int[]{2, 5},
                new int[]{com.ixlevio.R.layout.partial_appbar_layout,
                        com.ixlevio.R.layout.view_loader});
        // Slot 1, the LinearLayout later stored in detailsLayout, holds the includes that land in
        // slots 3 and 4.
        sIncludes.setIncludes(1,
                new String[]{"vehicle_details_recyclerview_layout", "vehicle_details_layout"},
                new int[]{3, 4},
                new int[]{com.ixlevio.R.layout.vehicle_details_recyclerview_layout,
                        com.ixlevio.R.layout.vehicle_details_layout});
        // Only the scrollView id is listed, so it lands in slot 6, the last one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.scrollView, 6);
    }

    // views
    @Nullable
    private final LinearLayout detailsLayout;
    // one bit per included binding; 0x20 marks everything dirty
    private long mDirtyFlags = -1;

    /**
     * Public entry point: mapBindings walks the root view and returns a seven-element array
     * indexed as the static tables describe, which the private constructor then unpacks.
     */
    public ActivityVehicleIconDetailBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes,
                sViewsWithIds));
    }

    /**
     * Each cast below relies on the slot layout built in the static block; a slot holding a
     * different type fails here with ClassCastException.
     */
    private ActivityVehicleIconDetailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 passed as the local field count matches the four cases (0 to 3) handled in
        // onFieldChange. The remaining arguments are the slot contents in the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.ixlevio.binding.LoaderBinding) bindings[5]
                , (ScrollView) bindings[6]
                , (com.ixlevio.binding.AppBarBinding) bindings[2]
                , (com.ixlevio.binding.ShimmerLayoutBinding) bindings[4]
                , (com.ixlevio.binding.VehicleDetailsRecyclerBinding) bindings[3]
        );
        // Resets the tags on the root and on the LinearLayout once mapBindings has located them.
        this.constraintRoot.setTag(null);
        // detailsLayout is only reachable through slot 1, so it is kept here rather than in the
        // superclass.
        this.detailsLayout = (LinearLayout) bindings[1];
        this.detailsLayout.setTag(null);
        // Registers each included binding as contained in this one, so its binding work is driven
        // from this parent.
        setContainedBinding(this.loader);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.shimmer);
        setContainedBinding(this.toolbar2);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must run last, after every field is assigned, because invalidateAll dereferences the
        // four child bindings.
        invalidateAll();
    }

    /**
     * Marks this binding and all four children dirty, then schedules a rebind. After the call,
     * hasPendingBindings is true until executeBindings runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any single-child bits set earlier are replaced by
            // 0x20.
            mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        toolbar2.invalidateAll();
        shimmer.invalidateAll();
        loader.invalidateAll();
        // Called after the children are invalidated so the scheduled pass sees them dirty as well.
        requestRebind();
    }

    /**
     * Checks its own flags first, under the lock, then each child outside the lock. Example: right
     * after construction mDirtyFlags is 0x20, so it returns true without asking the children.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (toolbar2.hasPendingBindings()) {
            return true;
        }
        if (shimmer.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the view model in the superclass field mViewModel; nothing else is done here.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * localFieldId selects the child binding by its local field slot, 0 to 3, and the result tells
     * the caller whether the change marked anything dirty. Ids outside 0 to 3 fall through and
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVehicleDetailsRecycler((com.ixlevio.binding.VehicleDetailsRecyclerBinding) object, fieldId);
            case 1:
                return onChangeShimmer((com.ixlevio.binding.ShimmerLayoutBinding) object, fieldId);
            case 2:
                return onChangeAppBar((com.ixlevio.binding.AppBarBinding) object, fieldId);
            case 3:
                return onChangeLoader((com.ixlevio.binding.LoaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets a bit; any other field id returns false and leaves mDirtyFlags
     * untouched.
     */
    private boolean onChangeVehicleDetailsRecycler(
            com.ixlevio.binding.VehicleDetailsRecyclerBinding VehicleDetailsRecycler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: starting from 0, a fieldId of 0 gives mDirtyFlags 0x2 and a true result, so
     * hasPendingBindings now returns true; a fieldId of 5 returns false with the flags still 0.
     */
    private boolean onChangeShimmer(com.ixlevio.binding.ShimmerLayoutBinding Shimmer,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the other handlers, using bit 0x4.
     */
    private boolean onChangeAppBar(com.ixlevio.binding.AppBarBinding AppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the other handlers, using bit 0x8.
     */
    private boolean onChangeLoader(com.ixlevio.binding.LoaderBinding Loader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each child receives the same owner as this binding, so that every child shares one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        toolbar2.setLifecycleOwner(lifecycleOwner);
        shimmer.setLifecycleOwner(lifecycleOwner);
        loader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Clears the flags under the lock before running the children, so a change that arrives while
     * they run sets fresh bits and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings in this order: toolbar, toolbar2,
        // shimmer, loader.
        executeBindingsOn(toolbar);
        executeBindingsOn(toolbar2);
        executeBindingsOn(shimmer);
        executeBindingsOn(loader);
    }

    /**
     * Returns true only for BR.viewModel; any other id yields false, and the value is ignored. A
     * value that is not a VehicleIconDetailsActivityViewModel fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.ixlevio.BR.viewModel == variableId) {
            setViewModel((com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
