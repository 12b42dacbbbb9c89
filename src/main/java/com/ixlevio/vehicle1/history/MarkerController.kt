/*
 * Contract for controlling a map marker's playback: visibility, progress, speed factor, reset to
 * play, and info window content.
 */
package com.ixlevio.vehicle1.history

import android.view.View
import com.google.android.gms.maps.model.Marker
import com.ixlevio.user.data.model.UnitModel

interface MarkerController {
	fun isActive() : Boolean
	fun getMarker(): Marker?
	fun getSpeedFactor(): Int
	fun hide()
	fun show()
	fun updateProgress(progress: Int)
	val seekBarProgress: Int?
	fun resetToPlayState()
	fun updateInfoWindow(view: View, time: Long?, speed: UnitModel?)

}
