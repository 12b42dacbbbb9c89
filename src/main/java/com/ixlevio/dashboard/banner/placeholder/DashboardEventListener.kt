/*
 * Declares a Dagger subcomponent built with TimestampPlaceholder as its module. Every method takes
 * one object and returns Unit, which in Dagger makes it a members-injection method: calling it
 * fills that object's @Inject fields from this graph. There are twelve such methods, one per
 * target type, so each of those classes is injected through its own call.
 */
package com.ixlevio.dashboard.banner.placeholder

import com.ixlevio.dashboard.banner.inject.DashboardFragment
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestController
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment
import com.ixlevio.dashboard.moneyrequest.fragment.IxlevioAccountDetailController
import com.ixlevio.dashboard.performance.fragment.PerformanceController
import com.ixlevio.helpdesk.SupportController
import com.ixlevio.h0.helpdesk.HelpdeskFragment
import com.ixlevio.landing.dashboard.adapter.PerformanceDataAdapter
import com.ixlevio.landing.dashboard.controller.dashboardcards.AssetLocatorController
import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetController
import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceDynamicController

@dagger.Subcomponent(modules = [TimestampPlaceholder::class])
interface DashboardEventListener {
    /**
     * Whatever the method is named, Dagger treats it only as injection into the DashboardFragment
     * passed in.
     */
    fun showOfferCard(dashboardFragment: DashboardFragment)

    fun onPerformanceAsset(performanceAssetController: PerformanceAssetController)

    fun onLoadMoneyRequest(loadMoneyRequestFragment: LoadMoneyRequestFragment)

    fun onPerformanceDynamic(performanceDynamicController: PerformanceDynamicController)

    fun onPerformance(performanceController: PerformanceController)

    fun onSupportEvent(supportController: SupportController)

    fun onPerformanceData(performanceDataAdapter: PerformanceDataAdapter)

    fun onLoadMoneyController(loadMoneyRequestController: LoadMoneyRequestController)

    fun onAccountDetail(ixlevioAccountDetailController: IxlevioAccountDetailController)

    fun onHelpdeskAction(helpdeskFragment: HelpdeskFragment)

    fun onDashboardCard(assetLocatorController: AssetLocatorController)
    /**
     * Declared like the others, with no return value, so it is also an injection method for
     * CheckPaymentLoadingFragment.
     */
    fun onPaymentLoading(checkPaymentLoadingFragment: CheckPaymentLoadingFragment)

}
