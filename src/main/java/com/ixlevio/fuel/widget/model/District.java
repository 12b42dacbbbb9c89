/*
 * Gson model of one district's fuel prices: the district name, the current petrol and diesel
 * values, and the previous day's values. Every field is kept as the raw JSON string with no
 * numeric conversion, so callers parse them themselves. A key missing from the JSON leaves its
 * field null.
 */
package com.ixlevio.fuel.widget.model;

import com.google.gson.annotations.SerializedName;

public class District {

    @SerializedName("diesel")
    private String diesel;
    @SerializedName("diesel_yesterday")
    private String dieselYesterday;
    @SerializedName("district")
    private String district;
    @SerializedName("petrol")
    private String petrol;
    @SerializedName("petrol_yesterday")
    private String petrolYesterday;

    /**
     * Returns the string exactly as parsed, or null if it was never set.
     */
    public String getDiesel() {
        return diesel;
    }

    public String getDieselYesterday() {
        return dieselYesterday;
    }

    public String getDistrict() {
        return district;
    }

    public String getPetrol() {
        return petrol;
    }

    public String getPetrolYesterday() {
        return petrolYesterday;
    }

    public void setDiesel(String diesel) {
        this.diesel = diesel;
    }

    public void setDieselYesterday(String dieselYesterday) {
        this.dieselYesterday = dieselYesterday;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setPetrol(String petrol) {
        this.petrol = petrol;
    }

    public void setPetrolYesterday(String petrolYesterday) {
        this.petrolYesterday = petrolYesterday;
    }

}
