/*
 * Lets callers ask for a map, which may be null.
 */
package com.ixlevio.common.base

import com.google.android.gms.maps.GoogleMap

interface MapProvider {
    fun getGoogleMap2(): GoogleMap?
}
