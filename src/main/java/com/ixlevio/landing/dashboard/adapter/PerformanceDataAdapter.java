/*
 * A RecyclerView adapter showing one row per TruckPerformance in a PerformanceSection, each row
 * with a vehicle number and a mileage text. The constructor passes the adapter to the dashboard
 * event listener from AppComponentHolder and takes the section's items. updateData swaps in a new
 * section's items and unit and redraws the list. On every bind, a row looks up its vehicle by
 * truck id in VehicleFragmentDataManager.
 */
package com.ixlevio.landing.dashboard.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.adapter.BaseListAdapter;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection;
import com.ixlevio.landing.dashboard.model.performance.TruckPerformance;

public class PerformanceDataAdapter extends
        BaseListAdapter<PerformanceDataAdapter.PerformanceDataAdapterViewHolder, TruckPerformance> {
    private int displayType;
    private String unitLabel;

    public PerformanceDataAdapter(int displayType, PerformanceSection data) {
        this.displayType = displayType;
        this.unitLabel = data.getUnit();
        AppComponentHolder.getInstance().getDashboardEventListener().onPerformanceData(this);
        // items must be non-null from here on, since getItemCount and onBindViewHolder read it
        // without a check.
        this.items = data.getData();
    }

    @Override
    public void onBindViewHolder(PerformanceDataAdapterViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    @Override
    public PerformanceDataAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_asset_data_list,
                parent, false);
        return new PerformanceDataAdapterViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void updateData(PerformanceSection data) {
        this.items = data.getData();
        this.unitLabel = data.getUnit();
        // No per-item changes are computed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public class PerformanceDataAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avg_text)
        TextView avgText;
        @BindView(R.id.vehicle_number)
        TextView vehicleNumber;

        public PerformanceDataAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills avgText and vehicleNumber from itemView; bind relies on both being set.
            ButterKnife.bind(this, itemView);
        }

        public void bind(TruckPerformance truckPerformance) {
            Vehicle vehicle = VehicleFragmentDataManager.Companion.getInstance()
                    .getVehicleById(truckPerformance.getTruckId());
            // When no vehicle matches the truck id, the number text view is left as it was before
            // this bind.
            if (vehicle != null) {
                String number = vehicle.getVehicleNumber();
                this.vehicleNumber.setText(number);
            }
            this.avgText.setText(truckPerformance.getMileageWithUnit().getStringValueWithUnit());
            // Mileage text is placed at the end edge and centred vertically, and this is reapplied
            // on each bind.
            this.avgText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
    }
}
