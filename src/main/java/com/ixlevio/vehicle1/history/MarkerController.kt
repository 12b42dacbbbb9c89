package com.ixlevio.vehicle1.history

import com.google.android.gms.maps.model.Marker

interface MarkerController {
	fun isActive() : Boolean
	fun getMarker(): Marker?
	val markerIndex: Int
	fun hide()
	fun show()
	fun setMarkerIndex(index : Int)

}
