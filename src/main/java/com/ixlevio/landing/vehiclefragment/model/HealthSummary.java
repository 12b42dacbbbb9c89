/*
 * Gson model that pairs the list of Health entries from the health key with the received_at value
 * as a boxed Long. Either field stays null when its key is absent.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HealthSummary {

    @SerializedName("health")
    private List<Health> health;

    @SerializedName("received_at")
    private Long receivedTs;

    public List<Health> getHealth() {
        return health;
    }

    public Long getReceivedTs() {
        return receivedTs;
    }

    public void setHealth(List<Health> health) {
        this.health = health;
    }

    public void setReceivedTs(Long receivedTs) {
        this.receivedTs = receivedTs;
    }
}
