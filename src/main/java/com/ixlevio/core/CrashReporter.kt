/*
 * Tags Crashlytics crash reports with the login id, but only when SessionManager reports the India
 * region; in any other region setUserId does nothing.
 */
package com.ixlevio.core

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixlevio.core.ui.SessionManager

object CrashReporter {

    private var crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun setUserId(loginId: String) {
        if (!SessionManager.isIndiaRegion())
            return
        crashlytics.setUserId(loginId)
    }
}
