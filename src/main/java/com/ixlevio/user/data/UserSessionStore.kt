/*
 * Saves the fields of a login response to SharedPrefs and identifies the user to the analytics
 * hub. Both steps run inside the apply block on the prefs instance, so if getInstance returns null
 * nothing is stored and no analytics call is made. clearSession wipes the stored preferences.
 */
package com.ixlevio.user.data

import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.logging.AppLogger
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.user.data.model.UserDataResponse

object UserSessionStore {
    fun saveUserSession(
        userDataResponse: UserDataResponse?,
        isSignUp: Boolean
    ) {

        // A null response still writes the sign-up flag, the login flag and the time, plus default
        // values for the count, KYC status and asset type.
        SharedPrefs.getInstance()?.apply {
            putBoolean("IS_SIGN_UP", isSignUp)
            putString("USER_REGION_NAME", userDataResponse?.regionName)
            // Inside this nested apply, number, otpVerified and id are read from the phone object.
            // Nothing is written for the phone when it is null.
            userDataResponse?.phoneNumber?.apply {
                putString("user_number", number)
                putBoolean("is_phone_no_verified", otpVerified)
                putLong("user_phone_id", id)
            }

            val id = userDataResponse?.id
            val loginId = userDataResponse?.loginId
            val entity = userDataResponse?.entity
            val vehiclesCount = userDataResponse?.vehiclesCount
            val name = userDataResponse?.name
            val email = userDataResponse?.alertEmail
            val loginAnalyticId = loginId
            val number = userDataResponse?.contactNumber
            val transporterRole = userDataResponse?.transporterRole
            val transporterType = userDataResponse?.transporterType
            // When absent, the KYC status defaults to 0 and the parent id to
            // AnalyticsKeys.defaultParentId.
            val kycStatus = userDataResponse?.kycStatus ?: 0
            val clientId = userDataResponse?.clientId
            val parentId = userDataResponse?.parentId ?: AnalyticsKeys.defaultParentId
            // The user id is written only when present, converted with toInt.
            if (id != null) {
                putInt("user_id", id.toInt())
            }
            putString("name", name)
            putString("user_email", email)
            putString("username", loginId)
            putString("user_company_name", name)
            putString("authentication_token", userDataResponse?.authenticationToken)
            putString("entity_type", entity)
            // A missing vehicle count is stored as 0.
            putInt("vehicles_count", vehiclesCount ?: 0)
            // The login flag is stored as the string "true", and the login time as the current
            // epoch milliseconds.
            putString("login", "true")
            putLong("last_login_time", System.currentTimeMillis())
            putString("USER_TIMEZONE", userDataResponse?.timezone)
            putString("TRANSPORTER_TYPE", transporterType)
            putInt("kyc_status", kycStatus)
            putString("distance_unit", userDataResponse?.distanceUnit)
            putString("user_currency", userDataResponse?.userCurrency)
            // A missing asset type is stored as "vehicle".
            putString("ASSET_TYPE", userDataResponse?.assetType ?: "vehicle")

            AppLogger.logWarning(loginId)

            // All three analytics calls below go to this one service, in this order: user id, then
            // user properties, then super properties.
            val analyticsService = AnalyticsHub.AnalyticsService.FLURRY
            val analytics = AnalyticsHub.instance
            analytics
                .setUserId(
                    loginAnalyticId,
                    userDataResponse?.slug, isSignUp,
                    analyticsService
                )
            // The same login id is sent as the analytics user id and as a property, along with the
            // device id and the service key.
            analytics.setUserProperties(
                EventProperties()
                    .putString(AnalyticsKeys.loginIdKey, loginAnalyticId)
                    .putString(AnalyticsKeys.emailKey, email)
                    .putString(AnalyticsKeys.nameKey, name)
                    .putString(AnalyticsKeys.contactNumberKey, number)
                    .putString(AnalyticsKeys.entityKey, entity)
                    .putString(AnalyticsKeys.transporterRoleKey, transporterRole)
                    .putString(AnalyticsKeys.transporterTypeKey, transporterType)
                    .putString(AnalyticsKeys.clientIdKey, clientId)
                    .putString(AnalyticsKeys.parentIdKey, parentId)
                    .putString(AnalyticsKeys.deviceIdKey, DeviceUtils.getDeviceId())
                    .putString(AnalyticsKeys.analyticsServiceKey, analytics.getServiceKey(analyticsService)),
                analyticsService
            )
            // Only the client id and the parent id are registered as super properties.
            analytics.registerSuperProperties(
                EventProperties()
                    .putString(AnalyticsKeys.clientIdKey, clientId)
                    .putString(AnalyticsKeys.parentIdKey, parentId),
                analyticsService
            )
        }
    }


    /**
     * Unlike saveUserSession, this calls clear on the instance without a null check.
     */
    fun clearSession() {
        SharedPrefs.getInstance().clear()
    }
}
