package com.ixlevio.core.ui

import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.ixlevio.R

class SpeedInfoWindowAdapter(private val infoView: View) : GoogleMap.InfoWindowAdapter {

    /**
     * Returns null here, as [SpeedInfoWindowAdapter.getInfoWindow]
     * should be used if you want to provide the entire window frame.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * Shows the marker title as the speed text and provides the entire window frame.
     */
    override fun getInfoWindow(marker: Marker): View {
        // The marker title is the speed text. A null title leaves the TextView empty.
        infoView.findViewById<TextView>(R.id.speed_tv).text = marker.title
        // The same view is reused, so each call overwrites the text set for the previous marker.
        return infoView
    }
}
