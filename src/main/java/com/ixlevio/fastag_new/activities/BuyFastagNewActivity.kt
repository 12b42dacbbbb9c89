/*
 * Runs the purchase screen, swapping a vehicle class list and a vehicle details screen in
 * R.id.root_container through a FragmentSwitcher. A shared view model carries the vehicle number
 * and a flag that opens the details screen. In onCreate the observer is registered first, and the
 * vehicle number is then taken from a "fastag_id" extra. A payment status extra overrides that
 * number, opens details and shows the failure tray; without that extra, the class list shows
 * first.
 */
package com.ixlevio.fastag_new.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.ixlevio.R
import com.ixlevio.binding.FrameContentBinding
import com.ixlevio.deliveryaddress.FastagVehicleClassFragment
import com.ixlevio.deliveryaddress.FastagVehicleDetailsFragment
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.fastag_new.viewmodels.BuyFastagActivityViewModel

class BuyFastagNewActivity : BaseFilePickerActivity() {
    private var fragmentNavigator = FragmentSwitcher(supportFragmentManager, "fastag_select_vehicle_class_fragment")
    private val viewModel: BuyFastagActivityViewModel by viewModels()

    companion object

    /**
     * Looks the id up in FasTagDataManager, and passes null on to the view model when no item
     * matches; without the extra, the view model is left untouched.
     */
    private fun setFastagVehicleFromIntent() {
        val fastagId = intent.getStringExtra("fastag_id")
        fastagId?.let {
            val item = FasTagDataManager.getInstance().getItemFromId(it)
            viewModel.setFastagVehicleNumber(item?.vehicleNumber)
        }
    }

    private fun observeVehicleDetailsOpen() {
        viewModel.openVehicleDetailLiveData.observe(this) {
            // A false value is ignored, so only setting the flag to true opens the details screen.
            if (!it) return@observe
            val title = getString(R.string.vehicle_details)
            setupToolbar(title, true)
            val fragment = FastagVehicleDetailsFragment.create()
            if (!fragment.isAdded) {
                // The same key is used in findTab below, so the two strings must stay identical or
                // the tab is not found and nothing is shown.
                fragmentNavigator.addTab("fastag_vehicle_details_fragment", R.string.vehicle_details) {
                    fragment
                }
            }
            val tab = fragmentNavigator.findTab("fastag_vehicle_details_fragment")
            tab?.showInContainer(R.id.root_container)
        }
    }

    private fun showVehicleClassFragment() {
        val title = getString(R.string.select_fastag_vehicle_type)
        setupToolbar(title, true)
        val fragment = FastagVehicleClassFragment.newInstance()
        if (!fragment.isAdded) {
            fragmentNavigator.addTab("fastag_select_vehicle_class_fragment", R.string.vehicle_details) {
                fragment
            }
        }
        fragmentNavigator.findTab("fastag_select_vehicle_class_fragment")?.showInContainerAnimated(R.id.root_container, false)
    }

    override fun onBackPressed() {
        // When there are back stack entries, the title is reset to the class selection one before
        // the default back handling runs.
        if (supportFragmentManager.backStackEntryCount > 0) {
            val title = getString(R.string.select_fastag_vehicle_type)
            setupToolbar(title, true)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<FrameContentBinding>(this, R.layout.activity_buy_fastag_new)
        binding.lifecycleOwner = this
        // Registered before the payment branch sets the flag to true, so the observer still gets
        // that value once the activity starts.
        observeVehicleDetailsOpen()
        // Runs before the payment branch, so a vehicle number from the payment response replaces
        // the one looked up by fastag_id.
        setFastagVehicleFromIntent()
        // Coming back from a payment: reopen the vehicle details and show the failure tray,
        // otherwise start with the vehicle class selection
        intent.getParcelableExtra<PgCheckStatusResponse>("PG_RESPONSE_OBJ")?.apply {
            vehicle_number?.let {
                viewModel.setFastagVehicleNumber(it)
                viewModel.openVehicleDetailLiveData.value = true
                viewModel.showPaymentFailedTray(intent, supportFragmentManager)
            } ?: finish()
        } ?: showVehicleClassFragment()
    }
}
