package com.ixlevio.landing.landingdashboard

import android.net.Uri
import com.ixlevio.u.injector.LandingFragmentHolder

/**
 * Selects the given tab and passes the deep link's url to the vahan info tab
 */
internal class OpenUrlAction(private val tabKey: String, private val uri: Uri) :
    (LandingDashboardTabs) -> Unit {
    override fun invoke(it: LandingDashboardTabs) {
        it.selectTabByKey(tabKey)
        // The tab is selected first so that the selected fragment can be checked. The url is
        // passed on only when vahan info is permitted and the parameter is non-empty.
        if (LandingFragmentHolder.isVahanInfoPermitted() && uri.getQueryParameter("url")?.isNotEmpty() == true) {
            if (it.getSelectedFragment() != null && it.getSelectedFragment() is LandingFragmentHolder) {
                val f = it.getSelectedFragment() as? LandingFragmentHolder
                // The trim drops leading and trailing whitespace and control characters, such as a
                // trailing newline.
                f?.setUrl(uri.getQueryParameter("url")?.trim { c -> c <= ' ' })
            }
        }
    }
}
