/*
 * Feeds a RecyclerView with rows of truck performance data plus a load-more row. View type 0 is a
 * data row showing a vehicle number and a mileage value, and any other type is a progress or retry
 * row. The base adapter holds the items and decides each position's view type. This subclass maps
 * each type to a layout and a holder, then binds it. Each data row looks up its vehicle by truck
 * id in a shared vehicle manager.
 */
package com.ixlevio.dashboard.performance.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.common.base.BaseRecyclerAdapter;
import com.ixlevio.holder.LoadMoreViewHolder;
import com.ixlevio.u.h.cards.VehicleFragmentDataManager;
import com.ixlevio.landing.dashboard.model.performance.TruckPerformance;

// adapter with load more and retry options
public class PerformancePaginationAdapter extends BaseRecyclerAdapter<TruckPerformance> {
    private int performanceType;
    private Context context;
    private String performanceFilter;

    public PerformancePaginationAdapter(Context context, int performanceType, String performanceFilter) {
        this.context = context;
        this.performanceType = performanceType;
        this.performanceFilter = performanceFilter;
    }

    @Override
    public int getItemLayout(int inflateType) {
        // Type 0 gets the data-row layout, and every other type, including the load-more row, gets
        // the progress layout.
        switch (inflateType) {
            case 0:
                return R.layout.item_asset_data_list;
            default:
                return R.layout.item_transaction_progress;
        }
    }

    @Override
    public RecyclerView.ViewHolder createHolder(int type, View view) {
        // Type 1 and any unknown type both get a LoadMoreViewHolder, so the holder always matches
        // the layout chosen in getItemLayout.
        switch (type) {
            case 0:
                return new PerformanceDataAdapterViewHolder(view);
            case 1:
                return new LoadMoreViewHolder(view);
            default:
                return new LoadMoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below relies on the view type, so it must agree with createHolder; a mismatch
        // would throw ClassCastException.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                PerformanceDataAdapterViewHolder itemHolder = (PerformanceDataAdapterViewHolder) holder;
                itemHolder.bind(getItem(position));
                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // Passes the base adapter's retry flag to the footer row, which the controller
                // sets through refreshRetry when no rows arrive.
                loadMoreViewHolder.showError(isRetryVisible());
                break;
            default:

        }
    }

    public class PerformanceDataAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vehicle_number)
        TextView vehicleNumber;
        @BindView(R.id.avg_text)
        TextView avgText;

        public PerformanceDataAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * When the truck id has no vehicle in the shared manager, nothing is set, so a recycled
         * holder keeps the text it showed before.
         */
        public void bind(TruckPerformance model) {
            if (VehicleFragmentDataManager.Companion.getInstance().getVehicleById(model.getTruckId()) != null) {
                String vehicleNumber1 = VehicleFragmentDataManager.Companion.getInstance().getVehicleById(model.getTruckId()).getVehicleNumber();
                vehicleNumber.setText(vehicleNumber1);
                String s = model.getMileageWithUnit().getStringValueWithUnit();
                avgText.setText(s);
                avgText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
        }
    }
}
