/*
 * Decides which tabs the landing pager shows and supplies their fragments. buildTabs calls the add
 * methods in a fixed order. Each one checks permissions, region, asset kind or loaded data and,
 * when these pass, appends a title, stores a fragment under the next position, records that
 * position under a string key and returns the next free position. titles sets the item count and
 * fragments feeds createFragment, so the two must stay aligned, while getters expose the built
 * fragments, keys and some kept fragment references.
 */
package com.ixlevio.landing.landingdashboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlevio.R
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.manager.data.PrepaidCardDataManager
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.documents.fragments.add.DocumentListFragment
import com.ixlevio.dashboard.tabs.binding.CardListFragment
import com.ixlevio.dashboard.banner.inject.DashboardFragment
import com.ixlevio.u.injector.LandingFragmentHolder
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclelist.VehicleListFragment
import com.ixlevio.maintenanceReminders.fragments.MaintenanceReminderFragment
import com.ixlevio.reports.fragment.ReportsFragment

/**
 * Adapter which is used to
 * render the Fragments on the ViewPager2
 * based on the permission granted
 * to the users.
 *
 */
class DashboardPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {
    private var vehicleFragmentHolderOld: DashboardFragment? = null
    private var vehicleFragment: VehicleListFragment? = null
    private val titles = ArrayList<String>()
    /**
     * Maps each position to its fragment; filled at the same positions as titles.
     */
    private val fragments = HashMap<Int, Fragment>()
    private var positions = HashMap<String, Int>()
    private var reportFragment: ReportsFragment? = null


    /**
     * Adds the maintenance reminder tab under the maintenance key when maintenance is enabled and
     * SessionManager does not report a non-vehicle asset.
     */
    private fun addDashboardTab(position: Int): Int {
        var position1 = position

        if (MaintenanceReminderFragment.isMaintenanceEnabled() && !SessionManager.isNonVehicleAsset()) {
            titles.add(getPhrasedString(R.string.landing_maintenance_title))
            fragments[position1] = MaintenanceReminderFragment.createFragment()
            positions["maintenance"] = position1
            position1++
        }
        return position1
    }

    private fun addReportTab(position: Int): Int {
        var position1 = position
        if (ReportsFragment.isVehiclesPermitted()) {
            // Reports need a non-empty vehicle list with at least one GPS install, in addition to
            // the vehicles permission.
            if (!VehicleFragmentDataManager.getInstance().getDataList().isNullOrEmpty() && VehicleFragmentDataManager.getInstance().hasAnyGpsInstalled() && !SessionManager.isNonVehicleAsset()) {
                titles.add(getPhrasedString(R.string.reports_title).upperCaseLocale())
                reportFragment = ReportsFragment.newInstance(0L)
                fragments[position1] = reportFragment as ReportsFragment
                positions["report"] = position1
                position1++
            }

        }
        return position1
    }

    /**
     * True only when no vehicle has GPS and fastag data exists; buildTabs then places the cards
     * tab ahead of the vehicle tab.
     */
    private fun hasFastagData(): Boolean {
        return !VehicleFragmentDataManager.getInstance()
            .hasAnyGpsInstalled() && !FasTagDataManager.getInstance().getDataList()
            .isNullOrEmpty()
    }

    private fun addVahanInfoTab(position: Int): Int {
        var position1 = position

        if (LandingFragmentHolder.isVahanInfoPermitted() && !SessionManager.isNonVehicleAsset()) {
            titles.add(getPhrasedString(R.string.landing_vahan_info_title))
            fragments[position1] = LandingFragmentHolder.newInstance()
            positions["vahan_info"] = position1
            position1++

        }
        return position1
    }

    private fun addVehicleTab(position: Int): Int {
        var position1 = position

        if (VehicleListFragment.hasVehiclesPermission()) {
            vehicleFragment = VehicleListFragment.newInstance()
            titles.add(getPhrasedString(R.string.landing_vehicle_title))
            fragments[position1] = vehicleFragment as VehicleListFragment
            positions["vehicle"] = position1
            position1++
        }
        return position1

    }

    private fun addDashboardTab2(position: Int): Int {
        var position1 = position

        if (DashboardFragment.isDashboardPermitted() && !SessionManager.isNonVehicleAsset()) {
            vehicleFragmentHolderOld = DashboardFragment.createInstance()
            titles.add(getPhrasedString(R.string.landing_dash_title))
            fragments[position1] = vehicleFragmentHolderOld as DashboardFragment
            positions["dashboard"] = position1
            position1++

        }
        return position1
    }

    private fun addDocumentsTab(position: Int): Int {
        var position1 = position

        if (DocumentListFragment.hasDocumentsAccess() && !SessionManager.isNonVehicleAsset()) {
            titles.add(getPhrasedString(R.string.documents_title).upperCaseLocale())
            fragments[position1] = DocumentListFragment.newInstance()
            positions["documents"] = position1
            position1++
        }
        return position1
    }

    /**
     * Adds at most one card tab, for vehicle assets in the India region. Its title is the cards
     * title when read-write access is held and prepaid data is loaded, and otherwise the fastag
     * title when fastag access is held. With neither, nothing is added and the position comes back
     * unchanged. Both titles lead to the same CardListFragment.
     */
    private fun addCardsTab(position: Int): Int {
        var position1 = position

        if (SessionManager.isIndiaRegion()) {
            if (!SessionManager.isNonVehicleAsset()) {
                var hasPrepaidAccess = false

                if (CardListFragment.hasReadWriteAccess()) {
                    val prepaidCardDataManager = PrepaidCardDataManager.getInstance()
                    if (!prepaidCardDataManager.getDataList().isNullOrEmpty()) {
                        titles.add(getPhrasedString(R.string.landing_cards_title))
                        hasPrepaidAccess = true
                    }
                }
                if ((hasPrepaidAccess).not()) {
                    if (CardListFragment.hasFastagAccess()) {
                        titles.add(getPhrasedString(R.string.fastag_text).upperCaseLocale())
                    } else {
                        return position
                    }
                }
                fragments[position1] = CardListFragment.create()
                positions["card"] = position1
                position1++
            }
        }
        return position1
    }

    fun getFragments() = fragments

    fun getFragmentAt(position: Int): Fragment? = fragments[position]

    /**
     * Returns the key of the CardListFragment entry, or 0 when there is none, which is also the
     * first tab's position.
     */
    fun getWalletPosition(): Int {
        var position = 0
        for (fragment in fragments) {
            if (fragment.value?.javaClass == CardListFragment::class.java) {
                position = fragment.key
                break
            }
        }
        return position
    }

    fun getTitle(): String? {
        // Null when no report tab was built.
        return reportFragment?.getReportTitle()

    }

    fun getDashboardFragment(): DashboardFragment? {
        return vehicleFragmentHolderOld
    }

    fun getTitles(): List<String> {
        return titles
    }

    fun getPositions() = positions

    fun getVehicleFragment() = vehicleFragment

    fun clearFragments() {
        fragments.clear()
    }

    /**
     * A position with no stored fragment, for example after clearFragments, yields an empty
     * Fragment instead of failing.
     */
    override fun createFragment(position: Int): Fragment = fragments[position] ?: Fragment()

    override fun getItemCount(): Int = titles.size

    /**
     * Positions start at 0 and each add method returns the next free one. The tab order is
     * therefore dashboard, vahan info, vehicle and cards (in the order hasFastagData picks),
     * report, documents, then maintenance. Example: with dashboard and vahan info denied, vehicles
     * permitted and no fastag data, vehicle gets position 0 and cards gets 1.
     */
    fun buildTabs() {

        var position = 0

        position = addDashboardTab2(position)

        position = addVahanInfoTab(position)

        position = if (hasFastagData()) {
            val pos = addCardsTab(position)
            addVehicleTab(pos)
        } else {
            val pos = addVehicleTab(position)
            addCardsTab(pos)
        }

        position = addReportTab(position)

        position = addDocumentsTab(position)

        addDashboardTab(position)

        // Tells the pager that the item count and fragments have changed.
        notifyDataSetChanged()
    }

}
