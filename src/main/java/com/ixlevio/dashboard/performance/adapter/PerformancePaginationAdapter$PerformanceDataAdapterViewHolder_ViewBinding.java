/*
 * Looks up the view holder's two text views by id in the item view and assigns them to its fields,
 * then sets them back to null on unbind. The binder keeps the holder in one field, so unbind works
 * once and throws IllegalStateException on a second call.
 */
package com.ixlevio.dashboard.performance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PerformancePaginationAdapter$PerformanceDataAdapterViewHolder_ViewBinding implements Unbinder {
    private PerformancePaginationAdapter.PerformanceDataAdapterViewHolder target;

    public PerformancePaginationAdapter$PerformanceDataAdapterViewHolder_ViewBinding(PerformancePaginationAdapter.PerformanceDataAdapterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, and
        // the quoted field name goes into that error.
        target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
        target.avgText = Utils.findRequiredViewAsType(source, R.id.avg_text, "field 'avgText'", TextView.class);
    }

    @Override
    public void unbind() {
        PerformancePaginationAdapter.PerformanceDataAdapterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vehicleNumber = null;
        target.avgText = null;
    }
}
