package com.ixlevio.vehicle1.renewal.interfaces

// What the renewal steps ask of the dialog that hosts them.
interface RenewalInterface {
    fun setLoading(isLoading: Boolean)
    fun setButtonEnabled(isEnabled: Boolean)
    fun setTitle(title: String)
    fun setSubtitle(subtitle: String)
    fun showToast(message: String)
    fun getTag(): String?
    fun getErrorMessage(): String?
    fun getRange(): Pair<Int, Int>?
    fun getSelectedVehicleIds(): List<Long>?
}
