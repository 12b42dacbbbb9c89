/*
 * Gson model of one labelled series of prices, kept as strings with the newest entry last.
 * getLastNDayPrice reads the entry n steps back from the end, and getLastNChange subtracts the day
 * before it.
 */
package com.ixlevio.fuel.widget.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.core.ui.AmountFormatter;

import java.util.ArrayList;
import java.util.List;

public class Dataset {

    @SerializedName("data")
    private List<String> data = null;
    @SerializedName("label")
    private String label;

    private List<FuelDayPrice> fuelDayPrices = new ArrayList<FuelDayPrice>();

    public List<String> getData() {
        return data;
    }

    public String getLabel() {
        return label;
    }

    /**
     * For example, with data ["100","101","103"] and n = 0, the result is round(103 - 101), which
     * is 2. When n + 1 reaches the list size there is no older day, so the method returns 0.
     */
    double getLastNChange(int n) {
            if (n + 1 >= data.size()) {
                return 0;
            }
            return AmountFormatter.round(Double.parseDouble(getLastNDayPrice(n)) - Double.parseDouble(getLastNDayPrice(n + 1)));
    }

    String getLastNDayPrice(int n) {
        // n = 0 is the last element. An n at or beyond the size makes the index negative, and
        // List.get then throws.
        int index = data.size() - 1 - n;
        return data.get(index);

    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
