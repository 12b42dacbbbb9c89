/*
 * Gson model of one article entry. The @SerializedName keys map the JSON field names onto these
 * getters and setters.
 */
package com.ixlevio.fuel.widget.model;

import com.google.gson.annotations.SerializedName;

public class Article {

    @SerializedName("heading")
    private String heading;
    @SerializedName("image_link")
    private String imageLink;
    @SerializedName("link")
    private String link;
    @SerializedName("published_on")
    private String publishedOn;
    @SerializedName("type")
    private String type;

    public String getHeading() {
        return heading;
    }

    /**
     * When no image link was parsed or set, the getter writes a fixed default address into the
     * field and returns it. From then on the object holds that value rather than null, and a later
     * setImageLink call replaces it as usual.
     */
    public String getImageLink() {
        if (imageLink == null) {
            imageLink = "https://i.stack.imgur.com/N4TSy.jpg";
        }
        return imageLink;
    }

    public String getLink() {
        return link;
    }

    public String getPublishedOn() {
        return publishedOn;
    }

    public String getType() {
        return type;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPublishedOn(String publishedOn) {
        this.publishedOn = publishedOn;
    }

    public void setType(String type) {
        this.type = type;
    }

}
