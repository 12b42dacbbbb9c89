package com.ixlevio.vehicle1.duty.model;

import com.google.gson.annotations.SerializedName;

public class Company {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
