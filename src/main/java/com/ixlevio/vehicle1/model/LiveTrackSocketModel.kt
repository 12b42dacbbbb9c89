/*
 * Holds one live-tracking position update with latitude, longitude, orientation and speed, all of
 * them nullable.
 */
package com.ixlevio.vehicle1.model

data class LiveTrackSocketModel(
        val latitude: Double?,
        val longitude: Double?,
        val orientation: Float?,
        val speed: Double?
) {
    /**
     * Message key names, each equal to its constant's own name, such as payload and
     * current_coordinate.
     */
    companion object {
        const val action = "action"
        const val message = "message"
        const val payload = "payload"
        const val current_coordinate = "current_coordinate"
    }
}
