/*
 * Gathers every permission section of the access-control payload into one object that Gson fills
 * from JSON, with one nullable property per top-level key. Several keys share the same flag type,
 * and each section stays null when its key is missing.
 */
package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

/**
 * A null section means the payload did not include it, which callers must tell apart from a
 * section whose flags are all false.
 */
data class AllPermissions(
    @SerializedName("geofences")
    val geofences: ReadWritePermissions? = null,
    @SerializedName("roles")
    val roles: ReadWritePermissions? = null,
    @SerializedName("users")
    val users: ReadWritePermissions? = null,
    @SerializedName("drivers")
    val drivers: ReadWriteAssignPermissions? = null,
    @SerializedName("trips")
    val trips: TripsPermissions? = null,
    @SerializedName("consigners")
    val consigners: ReadWriteAssignPermissions? = null,
    @SerializedName("routes")
    val routes: ReadWritePermissions? = null,
    @SerializedName("expenses")
    val expenses: ReadWritePermissions? = null,
    @SerializedName("fastags")
    val fastags: FASTagsPermissions? = null,
    @SerializedName("prepaidcards")
    val prepaidCards: ReadWritePermissions? = null,
    @SerializedName("alerts")
    val alerts: AlertsPermissions? = null,
    @SerializedName("analytics")
    val analytics: ReadOnlyPermissions? = null,
    @SerializedName("preferences")
    val preferences: ManagePermissions? = null,
    @SerializedName("password")
    val password: PasswordPermissions? = null,
    @SerializedName("supportissues")
    val supportIssues: ManagePermissions? = null,
    @SerializedName("installations")
    val installations: ReadOnlyPermissions? = null,
    @SerializedName("reports")
    val reports: ReadOnlyPermissions? = null,
    @SerializedName("vendors")
    val vendors: ReadWritePermissions? = null,
    @SerializedName("documents")
    val documents: ReadWritePermissions? = null,
    @SerializedName("maintenance")
    val maintenance: ReadWritePermissions? = null,
)
