/*
 * Ignores the tabs it receives and posts an OPEN_REMINDER_LIST_SCREEN MaintenanceDeepLinkEvent on
 * the default EventBus. The event carries the deep link uri, which may be null, for a subscriber
 * to act on.
 */
package com.ixlevio.landing.landingdashboard

import android.net.Uri
import com.ixlevio.maintenanceReminders.models.MaintenanceDeepLinkEvent
import org.greenrobot.eventbus.EventBus

/**
 * Action that opens the reminder list
 */
internal class ReminderListAction(private val uri: Uri?) :
    (LandingDashboardTabs) -> Unit {
    override fun invoke(it: LandingDashboardTabs) {
        EventBus.getDefault().post(MaintenanceDeepLinkEvent("OPEN_REMINDER_LIST_SCREEN", uri))
    }
}
