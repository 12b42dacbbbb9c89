/*
 * A Dagger subcomponent that installs VehicleContextHolder and fills the @Inject members of
 * vehicle screens, dialogs and controllers. Each method takes one target and injects it. For
 * example, EtaFragment builds this through AppComponentHolder.createVehicleInjector with its
 * vehicle id, then calls injectEtaFragment from setupComponents.
 */
package com.ixlevio.vehicle1.component

import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.vehicle1.etamap.EtaFragment
import com.ixlevio.vehicle1.history.HistoryBottomSheet
import com.ixlevio.vehicle1.history.HistoryPlayerController
import com.ixlevio.vehicle1.history.VehicleHistoryFragment
import com.ixlevio.vehicle1.history.VehicleHistoryMapController
import com.ixlevio.vehicle1.passbook.PassbookController
import com.ixlevio.vehicle1.setting.VehicleSettingFragment
import com.ixlevio.vehicle1.sharelink.ShareLocationDialog

/**
 * Targets can use the Long binding from VehicleContextHolder and anything the parent component
 * exposes to this subcomponent.
 */
@dagger.Subcomponent(modules = [VehicleContextHolder::class])
interface VehicleInjector {

    fun injectHistoryFragment(target: VehicleHistoryFragment)
    fun injectEtaFragment(target: EtaFragment)
    fun injectHistoryPlayer(playerController: HistoryPlayerController)
    fun injectVehicleDetail(activity: VehicleDetailActivity)
    fun injectVehicleSummary(shareLocationDialog: ShareLocationDialog)
    fun injectPassbook(passbookController: PassbookController)
    fun injectHistorySummary(mapFragment: VehicleHistoryMapController)
    fun injectHistoryTimeline(sheet: HistoryBottomSheet)
    fun injectVehicleSetting(fragment: VehicleSettingFragment)

}
