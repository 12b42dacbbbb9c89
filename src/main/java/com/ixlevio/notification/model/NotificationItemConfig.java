/*
 * Gson model for the item inside a notification payload, mapping short JSON keys: st to subtype,
 * eid to entityId, bt to buttontype, txt to text and photo to photoUrl. Every field is an object
 * type, so a key absent from the JSON leaves it null, entityId included as a Long.
 */
package com.ixlevio.notification.model;

import com.google.gson.annotations.SerializedName;

public class NotificationItemConfig {
    @SerializedName("st")
    private String subtype;

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    @SerializedName("eid")
    private Long entityId;

    public String getButtontype() {
        return buttontype;
    }

    public void setButtontype(String buttontype) {
        this.buttontype = buttontype;
    }

    @SerializedName("bt")
    private String buttontype;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @SerializedName("txt")
    private String text;
    @SerializedName("photo")
    private String photoUrl;

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }
}
