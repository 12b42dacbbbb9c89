/*
 * Dagger subcomponent that injects bindings from LandingDashboardModule into the landing screen's
 * activities, sorting dialog and adapter, vehicle filters and date picker adapter. Each inject
 * method fills the injected members of the instance passed to it, so callers must run it before
 * those members are read.
 */
package com.ixlevio.landing.landingdashboard.base

import com.ixlevio.reports.datepicker.DatePickerAdapter
import com.ixlevio.dashboard.tabs.model.CardView2
import com.ixlevio.dashboard.tabs.model.TabPlaceholder
import com.ixlevio.detailpages.DetailPageActivity
import com.ixlevio.landing.landingdashboard.LandingActivity
import com.ixlevio.landing.vehiclefilter.IdleFilter
import com.ixlevio.landing.vehiclefilter.ParkedFilter
import com.ixlevio.landing.vehiclefilter.StoppedFilter
import com.ixlevio.landing.vehiclefragment.controller.VehicleSortingDIalogAdapter
import com.ixlevio.landing.vehiclefragment.controller.VehicleSortingDialog

/**
 * As a subcomponent, it is created through a parent component and can also use that parent's
 * bindings.
 */
@dagger.Subcomponent(modules = [LandingDashboardModule::class])
interface LandingInjector {
    fun injectVehicleSortingDialog(dlgFrag: VehicleSortingDialog)
    fun injectIdleFilter(idle: IdleFilter)
    fun injectParkedFilter(parked: ParkedFilter)
    fun injectStoppedFilter(stopped: StoppedFilter)
    fun createCardView(tabPlaceholder: TabPlaceholder): CardView2
    fun injectLandingActivity(landingActivity: LandingActivity)
    fun injectVehicleSortingAdapter(vehicleSortingDialogAdapter: VehicleSortingDIalogAdapter)
    fun injectDatePickerAdapter(datePickerAdapter: DatePickerAdapter)
    fun injectDetailPageActivity(detailPageActivity: DetailPageActivity)

}
