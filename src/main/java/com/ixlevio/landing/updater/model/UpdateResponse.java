/*
 * Holds the three fields of an update-check reply, which Gson fills from the JSON keys
 * force_update, next_version and update_available. Every field is a boxed type, so any key absent
 * from the JSON stays null and callers must check before unboxing.
 */
package com.ixlevio.landing.updater.model;

import com.google.gson.annotations.SerializedName;

public class UpdateResponse {
    @SerializedName("force_update")
    private Boolean forceUpdate;

    @SerializedName("next_version")
    private Integer nextVersion;

    @SerializedName("update_available")
    private Boolean updateAvailable;

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public Integer getNextVersion() {
        return nextVersion;
    }

    public Boolean getUpdateAvailable() {
        return updateAvailable;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setNextVersion(Integer nextVersion) {
        this.nextVersion = nextVersion;
    }

    public void setUpdateAvailable(Boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }
}
