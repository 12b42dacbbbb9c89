package com.ixlevio.assetlocator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

// ButterKnife's binding of NALRecyclerAdapter.NALRecyclerViewHolder's @BindView fields (the first commit lacks it)
public class NALRecyclerAdapter$NALRecyclerViewHolder_ViewBinding implements Unbinder {
    private NALRecyclerAdapter.NALRecyclerViewHolder target;

    public NALRecyclerAdapter$NALRecyclerViewHolder_ViewBinding(NALRecyclerAdapter.NALRecyclerViewHolder target, View source) {
        this.target = target;

        target.vehicleDistance = Utils.findRequiredViewAsType(source, R.id.vehicle_distance, "field 'vehicleDistance'", TextView.class);
        target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
        target.vehicleTime = Utils.findRequiredViewAsType(source, R.id.vehicle_time, "field 'vehicleTime'", TextView.class);
    }

    @Override
    public void unbind() {
        NALRecyclerAdapter.NALRecyclerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vehicleDistance = null;
        target.vehicleNumber = null;
        target.vehicleTime = null;
    }
}
