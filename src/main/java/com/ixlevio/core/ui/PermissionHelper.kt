/*
 * Wraps Android runtime-permission checks and requests, and logs permission analytics events. The
 * check methods compare ContextCompat.checkSelfPermission with PERMISSION_GRANTED, and some treat
 * pre-M devices as always granted. The request methods hand a requestCode to the system, whose
 * answer comes back to the activity and can be judged with areAllGranted.
 * requestPermissionsIfNeeded requests nothing: it walks the given permissions and, through
 * savePermissionPrompt and getPermissionMessage, logs a granted or default event for each one it
 * knows.
 */
package com.ixlevio.core.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsKeys

object PermissionHelper {

    @JvmField
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    @JvmStatic
    fun requestPermissionsIfNeeded(activity: Activity, permissions: Array<String>) {


        // Below M the skip test is never true, so every permission reaches savePermissionPrompt;
        // on M and above, with camera denied, a permission is skipped unless its rationale would
        // be shown.
        for (permission in permissions) {
            // On M and above, only log when camera is granted or a rationale is shown
            if (SDK_INT >= Build.VERSION_CODES.M
                && !isPermissionGranted(LocoApplication.getInstance(), Manifest.permission.CAMERA)
                && !activity.shouldShowRequestPermissionRationale(permission)
            ) {
                continue
            }

            // Logging happens here whether or not the permission itself is granted; the
            // granted-or-default choice is made later in getPermissionMessage.
            savePermissionPrompt(permission)

        }
    }

    /**
     * Returns the granted event key when the permission is currently granted and the default event
     * key otherwise; reassigning defaultPermission has no other effect.
     */
    private fun getPermissionMessage(permission: String): String {
        var defaultPermission = AnalyticsKeys.getDefaultPermissionEvent()
        return when {
            ActivityCompat.checkSelfPermission(
                LocoApplication.getInstance(),
                permission
            ) == PackageManager.PERMISSION_GRANTED -> {
                defaultPermission = AnalyticsKeys.getPermissionGrantedEvent()
                defaultPermission
            }

            else -> {
                defaultPermission
            }
        }
    }

    /**
     * Stops at the first denied permission; an empty array returns true, unlike areAllGranted.
     */
    @JvmStatic
    fun hasAllPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


    /**
     * Maps a permission to its analytics event and logs it with the granted or default key as the
     * second argument.
     */
    private fun savePermissionPrompt(permission: String) {
        var eventName: String? = null
        var defaultPermission = AnalyticsKeys.getDefaultPermissionEvent()
        // Only these five permissions have events; any other, such as ACCESS_COARSE_LOCATION from
        // locationPermissions, leaves eventName null and logs nothing.
        when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION -> {
                eventName = AnalyticsKeys.getLocationPermissionEvent()
                defaultPermission =
                    getPermissionMessage(Manifest.permission.ACCESS_FINE_LOCATION)

            }

            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                eventName = AnalyticsKeys.getWriteStoragePermissionEvent()
                defaultPermission =
                    getPermissionMessage(Manifest.permission.WRITE_EXTERNAL_STORAGE)

            }

            Manifest.permission.READ_EXTERNAL_STORAGE -> {
                eventName = AnalyticsKeys.getStoragePermissionEvent()
                defaultPermission =
                    getPermissionMessage(Manifest.permission.READ_EXTERNAL_STORAGE)

            }

            Manifest.permission.CAMERA -> {
                eventName = AnalyticsKeys.getCameraPermissionEvent()
                defaultPermission = getPermissionMessage(Manifest.permission.CAMERA)
            }

            Manifest.permission.READ_CONTACTS -> {
                eventName = AnalyticsKeys.getContactsPermissionEvent()
                defaultPermission = getPermissionMessage(Manifest.permission.READ_CONTACTS)
            }

        }
        eventName?.let {
            AnalyticsEvents.logEventWithOptionalProps(
                it, defaultPermission, null
            )
        }

    }


    /**
     * Runtime permissions only exist from M, so older devices report true without checking.
     */
    fun isPermissionAvailable(context: Context, permission: String): Boolean {
        return if (SDK_INT < Build.VERSION_CODES.M) true else {
            ContextCompat.checkSelfPermission(
                context, permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Returns true when the permission is already granted or the device is below M; false means a
     * request for the single permission was just issued and its answer will arrive with
     * requestCode.
     */
    fun requestPermission(activity: Activity, permission: String, requestCode: Int): Boolean {
        var hasPermission = true
        if (SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    activity, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                hasPermission = false
                // Both branches request the same single permission with the same requestCode; the
                // else branch calls the platform method directly, which the surrounding M check
                // allows.
                if(activity.shouldShowRequestPermissionRationale(permission)){
                    activity.let {
                        ActivityCompat.requestPermissions(
                            it,
                            arrayOf(permission),
                            requestCode
                        )
                    }
                }
                else {
                    activity.requestPermissions(
                        arrayOf(permission),
                        requestCode
                    )
                }
            }
        }
        return hasPermission
    }

    /**
     * Check camera permission
     */
    fun hasCameraPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Check storage permission based on Android version
     */
    fun hasStoragePermission(context: Context): Boolean {
        return if (SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ - Only need READ_EXTERNAL_STORAGE for reading
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Android 10 and below - Need both permissions
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Unlike isPermissionAvailable, this has no SDK check and relies only on checkSelfPermission.
     */
    fun isPermissionGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context, permission
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Request storage permission
     */
    fun requestStoragePermission(activity: Activity, requestCode: Int) {
        // From R only READ_EXTERNAL_STORAGE is requested, matching hasStoragePermission; earlier
        // versions ask for read and write together under one requestCode.
        if (SDK_INT >= Build.VERSION_CODES.R) {
            // For reading only on Android 11+
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode
            )
        } else {
            // For both read and write on Android 10 and below
            ActivityCompat.requestPermissions(
                activity, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), requestCode
            )
        }
    }

    fun areAllGranted(grantResults: IntArray): Boolean {
        // An empty result array, such as from an interrupted request, counts as not granted.
        if (grantResults.isEmpty()) {
            return false
        }
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

}
