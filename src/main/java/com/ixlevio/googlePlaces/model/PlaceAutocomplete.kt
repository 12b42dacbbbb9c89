/*
 * One place suggestion: the searched text with its place id, area and address.
 */
package com.ixlevio.googlePlaces.model

data class PlaceAutocomplete(var searchedString: String, var placeId: CharSequence, var area: CharSequence, var address: CharSequence)
