/*
 * Gson model of price history, holding labelled Dataset series plus a derived list of FuelDayPrice
 * rows. setFuelDayPrices picks the dataset whose label matches the fuel type, and setList turns
 * that dataset's last seven entries into rows labelled today, 1 day ago, and so on.
 */
package com.ixlevio.fuel.widget.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.R;

import java.util.ArrayList;
import java.util.List;

public class History {

    @SerializedName("datasets")
    private List<Dataset> datasets = null;
    @SerializedName("labels")
    private List<String> labels = null;

    private List<FuelDayPrice> fuelDayPrices = new ArrayList<FuelDayPrice>();

    /**
     * Number of rows built per dataset. The chosen dataset needs at least this many entries, or
     * getLastNDayPrice indexes below zero.
     */
    private final int MAX_DAYS = 7;

    private void setList(Dataset dataset, Context context) {
        // Clearing first means each call replaces the rows instead of appending another seven.
        fuelDayPrices.clear();
        for (int i = 0; i < MAX_DAYS; i++) {
            FuelDayPrice fuelDayPrice = new FuelDayPrice();
            // For i = 6, the change compares the seventh and eighth newest entries. With only
            // seven entries, it falls back to 0.
            fuelDayPrice.setChange(dataset.getLastNChange(i));
            fuelDayPrice.setPrice(dataset.getLastNDayPrice(i));
            if (i == 0) {
                fuelDayPrice.setDay(context.getString(R.string.today));
            } else {
                // For example, i = 3 gives "3 " followed by the day_ago string.
                fuelDayPrice.setDay(i + " " + context.getString(R.string.day_ago));
            }
            fuelDayPrices.add(fuelDayPrice);
        }
    }

    public List<Dataset> getDatasets() {
        return datasets;
    }

    public List<FuelDayPrice> getFuelDayPrices() {
        return fuelDayPrices;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setDatasets(List<Dataset> datasets) {
        this.datasets = datasets;
    }

    public void setFuelDayPrices(String fuelType, Context context) {
        // The label is the fuel type, a space, and the price_text string; it must equal a
        // dataset's label exactly.
        String label = fuelType + " " + context.getString(R.string.price_text);
        for (Dataset dataset : datasets) {
            // The loop does not stop at a match, so if several datasets match, the last one's rows
            // remain. If none match, the previous rows are kept.
            if (label.equals(dataset.getLabel())) {
                setList(dataset, context);
            }
        }
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

}
