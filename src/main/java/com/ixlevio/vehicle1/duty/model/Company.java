package com.ixlevio.vehicle1.duty.model;

import com.google.gson.annotations.SerializedName;

public class Company {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
