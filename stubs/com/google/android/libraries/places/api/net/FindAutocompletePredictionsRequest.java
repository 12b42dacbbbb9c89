// Stand-in for Google Places (not usable here): an autocomplete query.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

public class FindAutocompletePredictionsRequest {
    private final String query;
    private final AutocompleteSessionToken sessionToken;

    private FindAutocompletePredictionsRequest(String query, AutocompleteSessionToken sessionToken) {
        this.query = query;
        this.sessionToken = sessionToken;
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private String query;
        private AutocompleteSessionToken sessionToken;

        public Builder setQuery(String query) { this.query = query; return this; }

        public Builder setSessionToken(AutocompleteSessionToken token) { sessionToken = token; return this; }

        public FindAutocompletePredictionsRequest build() { return new FindAutocompletePredictionsRequest(query, sessionToken); }
    }
}
