package com.ixlevio.core.ui.permission

import android.content.Context
import com.ixlevio.core.ui.PermissionHelper

/** Whether the location permissions the app runs on are granted. */
fun hasPermission(context: Context): Boolean =
    PermissionHelper.hasAllPermissions(context, PermissionHelper.locationPermissions)
