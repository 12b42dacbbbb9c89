package com.ixlevio.vehicle1

import android.os.Bundle
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.driver.select.SelectDriverFragment
import com.ixlevio.vehicle1.detail.VehicleDetailFragment
import com.ixlevio.vehicle1.etamap.EtaFragment
import com.ixlevio.vehicle1.history.VehicleHistoryFragment

// Host of a vehicle's single screens: its detail from the nearest-asset list, history, ETA and the driver picker.
class VehicleAssetActivity : BaseLocoActivity() {

    private val fragmentController = FragmentSwitcher(supportFragmentManager, "vehicle_detail_nal")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewAndBind(R.layout.activity_user_profile, R.id.parent_relative_layout)
        fragmentController.addTab("vehicle_detail_nal", R.string.location) {
            VehicleDetailFragment.newInstance(intent.getLongExtra("vehicle_detail_nal", 0L))
        }
        fragmentController.addTab("history_fragment", R.string.title_history) {
            VehicleHistoryFragment.newInstance(intent.getLongExtra("history_fragment", 0L))
        }
        fragmentController.addTab("eta_fragment", R.string.title_eta) {
            EtaFragment.newInstance(
                intent.getLongExtra("eta_fragment", 0L),
                intent.getParcelableExtra("place"),
                intent.getParcelableExtra("vehicle_icon_details")
            )
        }
        fragmentController.addTab("driver_name_list", R.string.select_driver_name) {
            SelectDriverFragment.newInstance(
                intent.getLongExtra("driver_name_list", 0L),
                intent.getBooleanExtra("add_unselect_driver", false)
            )
        }
        fragmentController.getTab(intent).also {
            setupToolbar(getString(it.titleResId), true)
            it.show(R.id.frame_container, false)
        }
    }
}
