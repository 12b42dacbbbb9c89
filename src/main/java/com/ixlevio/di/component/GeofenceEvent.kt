/*
 * Defines the event object that geofence code posts on the EventBus: a message string plus an
 * optional payload, both handed to BaseError through its constructors. The companion constants are
 * the message values; GeofenceListManager's subscriber switches on them, and the constants it
 * posts drive the list screen's progress, labels and refresh.
 */
package com.ixlevio.di.component

import com.ixlevio.errors.BaseError

class GeofenceEvent : BaseError {
    internal constructor(message: String) : super(message)
    internal constructor(message: String, `object`: Any?) : super(message, `object`)

    /**
     * Each value must stay distinct, since subscribers match events by comparing the message
     * string.
     */
    companion object {
        const val ON_GEOFENCE_CREATE_SUCCESS = "on_create_geofence_success"
        const val ON_GEOFENCE_CREATE_FAILURE = "on_create_geofence_failure"
        const val ON_GEOFENCE_LIST_FETCH_SUCCESS = "on_geofence_list_fetch_success"
        const val ON_GEOFENCE_LIST_FETCH_FAILURE = "on_geofence_list_fetch_failure"
        const val ON_GEOFENCE_UPDATE_FAILURE = "on_geofence_update_failure"
        const val ON_GEOFENCE_UPDATE_SUCCESS = "on_geofence_update_success"
        const val INTERNET_UNAVAILABLE = "internet_unavailable"
        const val INTERNET_AVAILABLE = "internet_available"
        const val REFRESH_VISIBLE_LIST = "refresh_visible_list"
        const val NO_SEARCH_RESULT_FOUND = "no_search_result_found"
        const val SHOW_LABEL_NO_GEOFENCE = "show_label_no_geofence"
        const val HIDE_LABEL_NO_GEOFENCE = "hide_label_no_geofence"
        const val SHOW_DEFAULT_SELECTED = "show_default_selected"
        const val HIDE_PROGRESS = "hide_progress"
        const val SHOW_CENTER_PROGRESS = "show_center_progress"
        const val SHOW_BOTTOM_PROGRESS = "show_bottom_progress"
    }

}
