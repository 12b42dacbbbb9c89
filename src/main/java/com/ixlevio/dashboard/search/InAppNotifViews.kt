package com.ixlevio.dashboard.search

import android.view.View
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.notification.InAppNotificationFragment

// The in-app notification shown over a tab: InAppNotificationFragment in the screen's container.
private const val IN_APP_NOTIF_TAG = "in_app_notif"

fun LegacyBaseFragment.showInAppNotif(containerId: Int, screenName: String) {
    if (view?.findViewById<View>(containerId) == null) return
    childFragmentManager.beginTransaction()
        .replace(containerId, InAppNotificationFragment.newInstance(screenName), IN_APP_NOTIF_TAG)
        .commitAllowingStateLoss()
    InAppNotifManager.setActive(true)
}

fun LegacyBaseFragment.removeInAppNotif() {
    val fragment = childFragmentManager.findFragmentByTag(IN_APP_NOTIF_TAG) ?: return
    childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
}

fun LegacyBaseFragment.dismissInAppIfFinished() {
    if (InAppNotifManager.isDismissed()) removeInAppNotif()
}
