/*
 * Tracks whether named views have changed since the user last saw them. The map holds the current
 * version of each view, and the non-deleting shared preferences hold the version already seen
 * under the same key. hasUnseenVersion compares the two, and saveViewVersion records a new seen
 * version in both places. On the first build ever, every public field name of ViewNames is reset
 * to 0 in preferences and a flag is set so this happens only once. One shared instance is built as
 * soon as the companion loads.
 */
package com.ixlevio.menu

import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.menu.ViewNames.Companion.DASHBOARD_COIN_ICON
import com.ixlevio.menu.ViewNames.Companion.DASHBOARD_DRIVER_ICON
import com.ixlevio.menu.ViewNames.Companion.DASHBOARD_LOAD_MONEY_BUTTON
import com.ixlevio.menu.ViewNames.Companion.DASHBOARD_SERVICE_ICON
import com.ixlevio.menu.ViewNames.Companion.DASHBOARD_STORY_TEXT
import com.ixlevio.menu.ViewNames.Companion.DASHBOARD_TAB_NAME
import com.ixlevio.menu.ViewNames.Companion.DOCUMENTS_TAB_NAME
import com.ixlevio.menu.ViewNames.Companion.HOME_OVERFLOW_GEOFENCE_NAME
import com.ixlevio.menu.ViewNames.Companion.HOME_OVERFLOW_HELPDESK_NAME
import com.ixlevio.menu.ViewNames.Companion.HOME_OVERFLOW_MANAGE_DRIVER_NAME
import com.ixlevio.menu.ViewNames.Companion.HOME_OVERFLOW_NAME
import com.ixlevio.menu.ViewNames.Companion.HOME_OVERFLOW_PROFILE_NAME
import com.ixlevio.menu.ViewNames.Companion.MAINTENANCE_TAB_NAME
import com.ixlevio.menu.ViewNames.Companion.MANAGE_DRIVER_DOCUMENT_ICON
import com.ixlevio.menu.ViewNames.Companion.PAYCARD_TAB_NAME
import com.ixlevio.menu.ViewNames.Companion.PROFILE_EDIT_ICON
import com.ixlevio.menu.ViewNames.Companion.PROFILE_LANGUAGE_ICON
import com.ixlevio.menu.ViewNames.Companion.PROFILE_PHONE_ICON
import com.ixlevio.menu.ViewNames.Companion.REPORTS_TAB_NAME
import com.ixlevio.menu.ViewNames.Companion.VAAHAN_TAB_NAME
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_DOCUMENT_ICON
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_HISTORY_ICON
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_MAP_ICON
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_OVERFLOW_END_DUTY
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_OVERFLOW_ETA
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_OVERFLOW_FIND_NEAREST
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_OVERFLOW_HISTORY
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_OVERFLOW_ICON
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_OVERFLOW_NAVIGATE
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_OVERFLOW_SETTINGS
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_OVERFLOW_SHARE_LOCATION
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_PERFORMANCE_ICON
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_REMINDER_ICON
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_REPORT_ICON
import com.ixlevio.menu.ViewNames.Companion.VEHICLE_TAB_NAME
import com.ixlevio.menu.ViewNames.Companion.VIEW_HISTORY_TEXT

class ViewVersions private constructor() {
    /**
     * Current version for each known view name; names missing from this map never count as unseen.
     */
    private val versions: MutableMap<String, Int> = HashMap()

    init {
        // The !! calls require the non-deleting preferences to exist when the object is first
        // built; otherwise construction throws.
        val isVersioningEnabled = SharedPrefs.getNonDeletingInstance()!!.getBoolean("view_versions",false)
        if(!isVersioningEnabled) {
            // The keys written here are the field names from reflection, not the constants'
            // values.
            for(viewVer in ViewNames::class.java.fields) {
                SharedPrefs.getNonDeletingInstance()!!.putInt(viewVer.name, 0)
            }
            SharedPrefs.getNonDeletingInstance()!!.putBoolean("view_versions", true)
        }

        // Raising a number here marks that view as changed, so users whose stored version is lower
        // see it as unseen again.
        versions[DASHBOARD_TAB_NAME] =0
        versions[VEHICLE_TAB_NAME] =1
        versions[VAAHAN_TAB_NAME] =1
        versions[REPORTS_TAB_NAME] =0
        versions[PAYCARD_TAB_NAME] =0
        versions[DOCUMENTS_TAB_NAME] =1
        versions[MAINTENANCE_TAB_NAME] =1

        versions[HOME_OVERFLOW_NAME] =1
        versions[HOME_OVERFLOW_PROFILE_NAME] =2
        versions[HOME_OVERFLOW_GEOFENCE_NAME] =0
        versions[HOME_OVERFLOW_MANAGE_DRIVER_NAME] =0
        versions[HOME_OVERFLOW_HELPDESK_NAME] =0

        versions[PROFILE_PHONE_ICON] =0
        versions[PROFILE_EDIT_ICON] =1
        versions[PROFILE_LANGUAGE_ICON] =1

        versions[VEHICLE_OVERFLOW_ETA] =0
        versions[VEHICLE_OVERFLOW_FIND_NEAREST] =0
        versions[VEHICLE_OVERFLOW_HISTORY] =2
        versions[VEHICLE_OVERFLOW_ICON] =2
        versions[VEHICLE_OVERFLOW_NAVIGATE] =0
        versions[VEHICLE_OVERFLOW_SHARE_LOCATION] =0
        versions[VEHICLE_OVERFLOW_SETTINGS] =0
        versions[VEHICLE_OVERFLOW_END_DUTY] =0

        versions[VEHICLE_REMINDER_ICON] =1
        versions[VEHICLE_PERFORMANCE_ICON] =0
        versions[VEHICLE_REPORT_ICON] =0
        versions[VEHICLE_DOCUMENT_ICON] =1
        versions[VEHICLE_MAP_ICON] =0
        versions[VEHICLE_HISTORY_ICON] =1

        versions[DASHBOARD_COIN_ICON] =0
        versions[DASHBOARD_DRIVER_ICON] =0
        versions[DASHBOARD_LOAD_MONEY_BUTTON] =0
        versions[DASHBOARD_SERVICE_ICON] =0
        versions[DASHBOARD_STORY_TEXT] =0
        versions[VIEW_HISTORY_TEXT] =1

        versions[MANAGE_DRIVER_DOCUMENT_ICON] =1
    }

    companion object {
        /**
         * Built eagerly when the companion is first used, so peekInstance already returns a value
         * without any getInstance call.
         */
        private var instance: ViewVersions? = ViewVersions()

        fun peekInstance(): ViewVersions? {
            return instance
        }

        /**
         * The locked branch only builds a new object while instance is null; setInstance accepts
         * only non-null values.
         */
        fun getInstance(): ViewVersions {
            if (instance == null) {
                synchronized(ViewVersions::class.java) {
                    if (instance == null) {
                        setInstance(ViewVersions())
                    }
                }
            }
            return instance!!
        }

        fun setInstance(t: ViewVersions) {
            instance = t
        }
    }

    /**
     * For example, VEHICLE_TAB_NAME maps to 1. A stored value of 0 gives 0 < 1, which is true;
     * after saveViewVersion(VEHICLE_TAB_NAME, 1) it gives 1 < 1, which is false.
     */
    fun hasUnseenVersion(viewName: String): Boolean {
        // If the preferences are missing, the stored version counts as 0, so every view mapped
        // above 0 reports unseen.
        val currentVer = SharedPrefs.getNonDeletingInstance()?.getInt(viewName, 0) ?: 0

        return versions.containsKey(viewName) && currentVer < versions[viewName]!!
    }

    /**
     * The map is updated only after the preferences write reports success. A failed or missing
     * store returns false and leaves the in-memory version unchanged.
     */
    fun saveViewVersion(viewName: String, versionNumber: Int): Boolean {
        val saveSucceeded = SharedPrefs.getNonDeletingInstance()?.putInt(viewName, versionNumber) ?: false

        if (saveSucceeded) {
            // This overwrites the current version for the session, so saving a lower number also
            // stops the view reporting unseen.
            versions[viewName] = versionNumber
        }
        return saveSucceeded
    }
}
