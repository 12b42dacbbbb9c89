/*
 * Data-binding implementation for an in-app notification card that maps seven views and the root
 * into superclass fields and binds no variables or observables. The static map gives each view ID
 * a slot, and mapBindings fills an eight-slot array from it. The private constructor casts those
 * slots into the superclass fields. invalidateAll marks work pending and requests a rebind,
 * executeBindings clears the mark, and hasPendingBindings reads it, all under the instance lock.
 */
package com.ixlevio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

public class InAppNotifBinding extends InAppNotificationFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts bindingIncludes = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Starting at -1 means a new instance reports pending bindings until executeBindings first
     * runs; any nonzero value counts as pending.
     */
    private long dirtyFlags = -1L;


    // Maps view IDs to their slot in the bindings array
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(com.boxbash.R.id.timerTv, 1);
        viewIdMap.put(com.ixlevio.R.id.card, 2);
        viewIdMap.put(com.boxbash.R.id.inAppNotifIv, 3);
        viewIdMap.put(com.boxbash.R.id.inAppNotifTitle, 4);
        viewIdMap.put(com.boxbash.R.id.inAppNotifDesc, 5);
        viewIdMap.put(com.boxbash.R.id.cta1, 6);
        viewIdMap.put(com.boxbash.R.id.cta2, 7);
    }


    public InAppNotifBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots hold index 0, which is not in the map, plus the seven mapped IDs at slots 1
        // through 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, bindingIncludes, viewIdMap));
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered, so no field change ever
        // needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    private InAppNotifBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot must hold the type it is cast to; slot 2 must be a CardView and slot 0 a
        // RelativeLayout, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (androidx.cardview.widget.CardView) bindings[2], (LocoButton) bindings[6], (LocoBrandColorTextView) bindings[7], (RelativeLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[1]);
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
