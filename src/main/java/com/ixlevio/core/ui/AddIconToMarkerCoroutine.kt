/*
 * Runs as a coroutine block that looks up a vehicle's icon bitmap, prepares it in one of two ways
 * and sets it on a map marker. Custom icons go through the helper with the rotation and leave the
 * marker unrotated; other icons are scaled and the marker itself is rotated.
 */
package com.ixlevio.core.ui

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.ixlevio.core.helper.scaleBitmap
import com.ixlevio.vehicle1.icon.cache.VehicleIconManager
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import kotlinx.coroutines.CoroutineScope

// Builds the vehicle icon bitmap and applies it, with the rotation, to the marker.
internal class AddIconToMarkerCoroutine(
    private val detail: VehicleIconDetail?,
    private val number: Int?,
    private val marker: Marker,
    private val rotation: Float?,
    private val helper: GoogleMapHelper
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = if (detail != null && number != null) {
            VehicleIconManager.getInstance().getIconBitmap(detail, number)
        } else null

        val scaledBitmap = if (detail!!.isCustom) {
            marker.rotation = 0f
            bitmap?.let { helper.getMarkerIconWithCircle(rotation, bitmap, number) }
        } else {
            marker.rotation = rotation ?: 0f
            bitmap?.scaleBitmap(50)
        }
        // Without a bitmap the marker keeps its old icon, and the helper's last detail, color and
        // rotation stay unchanged.
        scaledBitmap?.let {
            try {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
            helper.vehicleIconDetail = detail
            helper.setLastColor(number)
            helper.setLastRotation(rotation)
        }
    }
}
