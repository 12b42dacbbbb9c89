/*
 * Binds the three TextViews of a day-price row to the view holder's fields by id; Utils fails if a
 * required view is missing or of the wrong type. unbind clears those fields and the stored target,
 * so a second call throws IllegalStateException.
 */
package com.ixlevio.fuel.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class DayFuelPricesAdapter$DayFuelPricesViewHolder_ViewBinding implements Unbinder {
    private DayFuelPricesAdapter.DayFuelPricesViewHolder target;

    public DayFuelPricesAdapter$DayFuelPricesViewHolder_ViewBinding(DayFuelPricesAdapter.DayFuelPricesViewHolder target, View source) {
        this.target = target;

        target.dayName = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'dayName'", TextView.class);
        target.change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'change'", TextView.class);
        target.dayPrice = Utils.findRequiredViewAsType(source, R.id.tv_day_price, "field 'dayPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        DayFuelPricesAdapter.DayFuelPricesViewHolder target = this.target;
        // The first unbind nulls target, so this check rejects any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dayName = null;
        target.change = null;
        target.dayPrice = null;
    }
}
