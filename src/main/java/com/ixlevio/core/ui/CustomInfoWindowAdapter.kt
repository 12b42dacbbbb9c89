/*
 * Makes every marker's info window the same supplied view; getInfoContents returns null because
 * getInfoWindow supplies the whole frame.
 */
package com.ixlevio.core.ui

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoWindowAdapter(private val infoView: View) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View {
        return infoView
    }

}
