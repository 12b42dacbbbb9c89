package com.ixlevio.core.ui

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * A non-null getInfoWindow means the same infoView is shown as the full frame for every marker.
 */
class InfoViewWindowAdapter(private val infoView: View) : GoogleMap.InfoWindowAdapter {

    /**
     * Return null here, as [InfoViewWindowAdapter.getInfoWindow]
     * should be used if you want to provide the entire window frame.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * Provides the entire window frame.
     */
    override fun getInfoWindow(marker: Marker): View {
        return infoView
    }
}
