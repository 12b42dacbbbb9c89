/*
 * Holds a nullable list of timezone strings, read by Gson from key timezones.
 */
package com.ixlevio.user.data.model

data class TimezoneModel(
    var timezones: List<String>?
)
