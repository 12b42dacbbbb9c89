// Stand-in for Google Places (not usable here): a session token.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public final class AutocompleteSessionToken {
    private final UUID id;

    private AutocompleteSessionToken(UUID id) { this.id = id; }

    public static AutocompleteSessionToken newInstance() { return new AutocompleteSessionToken(UUID.randomUUID()); }
}
