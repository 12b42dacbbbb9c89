// Stand-in for Google Places (not usable here): a place lookup by id.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

import java.util.List;

public class FetchPlaceRequest {
    private final String placeId;
    private final List<Place.Field> placeFields;

    private FetchPlaceRequest(String placeId, List<Place.Field> placeFields) {
        this.placeId = placeId;
        this.placeFields = placeFields;
    }

    public String getPlaceId() { return placeId; }

    public static Builder builder(String placeId, List<Place.Field> placeFields) { return new Builder(placeId, placeFields); }

    public static class Builder {
        private final String placeId;
        private final List<Place.Field> placeFields;

        private Builder(String placeId, List<Place.Field> placeFields) {
            this.placeId = placeId;
            this.placeFields = placeFields;
        }

        public FetchPlaceRequest build() { return new FetchPlaceRequest(placeId, placeFields); }
    }
}
