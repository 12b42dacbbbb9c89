/*
 * Lists fuel prices by day in a RecyclerView, one row per FuelPriceItem. Each row's view holder
 * binds its TextViews with ButterKnife and fills them from the item: a day label, the size of the
 * price change and the formatted price. An up or down arrow is chosen by the sign of the change.
 * The adapter's Context, captured in the constructor, supplies the strings used in every row.
 */
package com.ixlevio.fuel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.adapter.BaseListAdapter;
import com.ixlevio.core.ui.AmountFormatter;
import com.ixlevio.fuel.widget.prices.FuelPriceItem;

import java.util.List;

public class DayFuelPricesAdapter extends BaseListAdapter<DayFuelPricesAdapter.DayFuelPricesViewHolder, FuelPriceItem> {

    private Context context;

    DayFuelPricesAdapter(Context context, List<FuelPriceItem> priceList) {
        this.context = context;
        // Stores the caller's list as the adapter's items; the item count and each bind read from
        // it directly.
        this.items = priceList;
    }

    @Override
    public void onBindViewHolder(DayFuelPricesViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.bind(items.get(position));
    }

    @Override
    public DayFuelPricesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_fuel_day_price, parent, false);
        return new DayFuelPricesViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * An inner, non-static class, so bind can reach the adapter's context field.
     */
    public class DayFuelPricesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        TextView dayName;
        @BindView(R.id.tv_change)
        TextView change;
        @BindView(R.id.tv_day_price)
        TextView dayPrice;

        DayFuelPricesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(FuelPriceItem priceItem) {
            // A value of 0 shows the today string; any other count is prefixed, so 2 gives "2 "
            // followed by the day_ago string.
            if (priceItem.getDaysAgo() == 0) {
                dayName.setText(context.getResources().getString(R.string.today));
            } else {
                dayName.setText(priceItem.getDaysAgo() + " " + context.getResources().getString(R.string.day_ago));
            }
            // Only the size of the change is shown: a change of -1.5 is formatted from 1.5, and
            // the arrow set below carries the sign.
            change.setText("" + AmountFormatter.formatAmount(Math.abs(priceItem.getChange())));
            dayPrice.setText(String.format(context.getString(R.string.price_format), priceItem.getPrice()));

            // Zero counts as a rise, so a change of 0 shows the up arrow.
            if (priceItem.getChange() < 0) {
                change.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_down_arrow, 0, 0, 0);
            } else {
                change.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_up_arrow, 0, 0, 0);
            }
        }
    }
}
