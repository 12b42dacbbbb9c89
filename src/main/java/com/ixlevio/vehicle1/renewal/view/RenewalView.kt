/*
 * Contract for a renewal screen: setters for title, subtitle, toast, loading and button state,
 * plus getters for selected vehicle ids and a range.
 */
package com.ixlevio.vehicle1.renewal.view

interface RenewalView {
    val tag:String
    val label:String
    fun setTitle(title: String)
    fun setSubtitle(subtitle: String)
    fun showToast(message: String)
    fun setLoading(loading: Boolean)
    fun setButtonEnabled(loading: Boolean)
    fun getSelectedVehicleIds():List<Long>?
    fun getRange():Pair<Int,Int>
}
