/*
 * Holds four distance values that Gson reads from the keys last1h, last6h, last12h and last24h.
 * The fields are primitive doubles, so a key missing from the JSON leaves 0.0 instead of null.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;

public class DistanceTravelledIn {
    @SerializedName("last12h")
    private double last12h;

    @SerializedName("last1h")
    private double last1h;

    @SerializedName("last24h")
    private double last24h;

    @SerializedName("last6h")
    private double last6h;


    public double getLast12h() {
        return last12h;
    }

    public double getLast1h() {
        return last1h;
    }

    public double getLast24h() {
        return last24h;
    }

    public double getLast6h() {
        return last6h;
    }

    public void setLast12h(double last12h) {
        this.last12h = last12h;
    }

    public void setLast1h(double last1h) {
        this.last1h = last1h;
    }

    public void setLast24h(double last24h) {
        this.last24h = last24h;
    }

    public void setLast6h(double last6h) {
        this.last6h = last6h;
    }
}
