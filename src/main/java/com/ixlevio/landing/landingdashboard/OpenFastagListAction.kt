/*
 * Ignores the tabs it receives and posts an open_fastag_list event on the default EventBus for a
 * subscriber to handle.
 */
package com.ixlevio.landing.landingdashboard

import com.ixlevio.initlializer.notify.FastagManagerNotifier
import org.greenrobot.eventbus.EventBus

/**
 * Action to open the fastag list
 */
 internal object OpenFastagListAction : (LandingDashboardTabs) -> Unit {
    override fun invoke(it: LandingDashboardTabs) {
        EventBus.getDefault().post(FastagManagerNotifier("open_fastag_list"))
    }
}
