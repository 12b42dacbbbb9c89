/*
 * Base fragment that stubs the search and menu-expansion hooks as no-ops and forwards each
 * activity result to its child fragments after the default handling.
 */
package com.ixlevio.reports.fragment

import android.content.Intent
import androidx.appcompat.widget.SearchView
import com.ixlevio.common.base.LegacyBaseFragment

abstract class BaseSearchFragment: LegacyBaseFragment() {
    override fun initSearch(searchView: SearchView) {
        // no-op
    }

    override fun onMenuItemActionExpand() {
        // no-op
    }

    override fun onMenuItemActionCollapse() {
        // no-op
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every child receives the same request and result codes, so each child must ignore codes
        // it did not start.
        for (fragment in childFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
