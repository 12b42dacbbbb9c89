/*
 * Gson model of a reply holding a fastag object and a success flag; only the fastag has a getter.
 */
package com.ixlevio.fuel;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.fastag.model.FasTag;

public class FastagResponse {
    @SerializedName("fastag")
    private FasTag fastag;
    @SerializedName("success")
    private boolean success;

    public FasTag getFastag() {
        return fastag;
    }
}
