/*
 * Gson model for a notification payload whose JSON uses short keys: t holds the type string and d
 * a nested NotificationItemConfig; a missing key leaves its field null.
 */
package com.ixlevio.notification.model;

import com.google.gson.annotations.SerializedName;

public class NotificationDataConfig {
    @SerializedName("t")
    private String type;
    @SerializedName("d")
    private NotificationItemConfig notificationItemConfig;

    public NotificationItemConfig getNotificationItemConfig() {
        return notificationItemConfig;
    }

    public String getType() {
        return type;
    }

    public void setNotificationItemConfig(NotificationItemConfig notificationItemConfig) {
        this.notificationItemConfig = notificationItemConfig;
    }

    public void setType(String type) {
        this.type = type;
    }
}
