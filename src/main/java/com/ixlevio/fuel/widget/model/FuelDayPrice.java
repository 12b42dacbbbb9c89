package com.ixlevio.fuel.widget.model;

public class FuelDayPrice {
    private String day;
    private String price;
    private double change;

    public void setDay(String day) {
        this.day = day;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setChange(double change) {
        this.change = change;
    }
}
