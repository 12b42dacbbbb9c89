/*
 * Gson root model for the fuel price response. It holds the date and location strings, the list of
 * per-district prices, and the History block used to build day-by-day price lists.
 */
package com.ixlevio.fuel.widget.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FuelPricesResponse {

    @SerializedName("date")
    private String date;
    /**
     * Gson leaves this null when the response has no districts key, so callers must check before
     * iterating.
     */
    @SerializedName("districts")
    private List<District> districts = null;
    @SerializedName("history")
    private History history;
    @SerializedName("location")
    private String location;

    public String getDate() {
        return date;
    }

    public List<District> getDistricts() {
        return districts;
    }

    public History getHistory() {
        return history;
    }

    public String getLocation() {
        return location;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistricts(List<District> districts) {
        this.districts = districts;
    }

    public void setHistory(History history) {
        this.history = history;
    }

    public void setLocation(String location) {
        this.location = location;
    }

}
