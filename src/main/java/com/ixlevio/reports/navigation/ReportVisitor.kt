/*
 * Dagger subcomponent for a single vehicle, whose VehicleId module supplies that vehicle's id as a
 * Long. Each visit method is a members-injection method: it fills the @Inject members of the
 * passed fragment, holder, controller, adapter or view model and returns nothing. ReportsFragment
 * gets an instance through createReportVisitor with its vehicle id and calls visitReportsFragment
 * on itself.
 */
package com.ixlevio.reports.navigation

import com.ixlevio.reports.adapter.ReportsPagerAdapter
import com.ixlevio.reports.asset.AssetReportController
import com.ixlevio.reports.asset.fragment.AssetReportFragment
import com.ixlevio.reports.controller.ReportFragmentController
import com.ixlevio.reports.fragment.ReportsFragment
import com.ixlevio.reports.hourly.HourlyReportFragment
import com.ixlevio.reports.hourly.HourlyReportViewHolder
import com.ixlevio.reports.inputcard.InputCardFragment
import com.ixlevio.reports.inputcard.InputPagerFragmentController
import com.ixlevio.movementreport.ui.MovementReportFragment
import com.ixlevio.movementreport.ui.MovementReportHolder
import com.ixlevio.reports.obd_fuel.viewmodel.OBDFuelReportViewModel
import com.ixlevio.reports.speed.SpeedReportFragment
import com.ixlevio.reports.speed.SpeedReportHolder
import com.ixlevio.reports.stoppage.StoppageReport
import com.ixlevio.reports.stoppage.StoppageReportController

/**
 * VehicleId provides an unqualified Long, so any unqualified injected Long in these targets
 * receives the vehicle id.
 */
@dagger.Subcomponent(modules = [VehicleId::class])
interface ReportVisitor {
    fun visitHourly(holder: HourlyReportViewHolder)
    fun visitStoppage(report: StoppageReport)
    fun visitLocationReport(holder: MovementReportHolder)
    fun visitTrip(holder: AssetReportController)
    fun visitDistance(adapter: ReportsPagerAdapter)
    fun visitDriverReport(fragment: AssetReportFragment)
    fun visitSpeed(holder: SpeedReportHolder)
    fun visitInputCard(fragment: InputCardFragment)
    fun visitInputPager(controller: InputPagerFragmentController)
    fun visitReportsFragment(fragment: ReportsFragment)
    fun visitHourlyController(fragment: HourlyReportFragment)
    fun visitStoppageController(controller: StoppageReportController)
    fun visitObdFuel(viewModel: OBDFuelReportViewModel)
    fun visitSpeedController(fragment: SpeedReportFragment)
    fun visitInputDialog(fragment: MovementReportFragment)
    fun visitReportController(controller: ReportFragmentController)
}
