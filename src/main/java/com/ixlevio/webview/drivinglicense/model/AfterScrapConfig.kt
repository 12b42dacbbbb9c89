package com.ixlevio.webview.drivinglicense.model

// The licence details read from the Parivahan page, and the phone number entered after.
data class AfterScrapConfig(
    val status: String?,
    val name: String?,
    val dateOfIssue: String?,
    val lastTransactionAt: String?,
    val startDate: String?,
    val endDate: String?,
    val licenseNumber: String?,
    val dateOfBirth: String?,
    var phoneNumber: String? = null
)
