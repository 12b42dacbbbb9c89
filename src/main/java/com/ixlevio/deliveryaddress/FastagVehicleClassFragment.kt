/*
 * Lets the user pick a vehicle class from a list split into private and commercial sections, then
 * asks the activity-scoped view model to open the vehicle detail step. On view creation it
 * requests the class list, attaches the four adapters held by the fragment's own view model to one
 * recycler, disables Continue and, when the activity view model holds a vehicle number, also
 * requests that vehicle's application status. Each response clears the shared loader flag and sets
 * its own loaded flag, and the loader observer highlights the saved class and hides the container
 * once both have arrived. Picking a class copies it to the activity view model, clears the other
 * section's selection and enables Continue.
 */
package com.ixlevio.deliveryaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.FastagVehicleClassBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fastag_new.viewmodels.BuyFastagActivityViewModel
import com.ixlevio.fastag_new.viewmodels.FastagVehicleClassFragmentViewModel

class FastagVehicleClassFragment : BaseLocationFragment() {

    companion object {
        fun newInstance() =
            FastagVehicleClassFragment()
    }

    private lateinit var dataBinding: FastagVehicleClassBinding

    /**
     * These flags are set by the list and status observers; the loader observer hides the
     * container only when both are true, and checks them only when a vehicle number exists.
     */
    private var vehicleListLoaded = false
    private var applicationStatusLoaded = false

    // create vehicleClassViewModel instance
    private val vehicleClassViewModel: FastagVehicleClassFragmentViewModel by viewModels()

    // create buyFastagViewModel instance
    private val buyFastagViewModel: BuyFastagActivityViewModel by activityViewModels()

    // set continue button enabled or disabled
    private fun setContinueButtonEnabled(isEnabled: Boolean) {
        // The listener property below is initialised when the fragment is constructed, so it is
        // already set when this runs after view creation.
        dataBinding.button.setClickEnabled(isEnabled, continueClickListener)
    }

    // continue click listener
    private val continueClickListener = View.OnClickListener {
        openVehicleDetail()
    }

    // load application status
    private fun loadApplicationStatus() {
        // With no vehicle number no status request is made, so applicationStatusLoaded stays false
        // and the loader observer simply follows the loader flag.
        buyFastagViewModel.fastagVehicleNumber?.let { vehicleNumber ->
            observeApplicationStatus(vehicleNumber)
        }
    }

    // observe application status
    private fun observeApplicationStatus(vehicleNumber: String) {
        vehicleClassViewModel.fetchFastagVehicleApplicationStatus(vehicleNumber)
            .observe(viewLifecycleOwner) { result ->
                applicationStatusLoaded = true
                vehicleClassViewModel.showLoaderLiveData.value = false
                // A result with neither error nor value changes nothing. A value is only stored
                // here; highlighting it is left to the loader and list observers.
                if (result.error != null || result.value != null) {
                    if (result.error != null) {
                        ToastUtils.showToast(result.error?.message)
                    } else {
                        //application status API success response
                        buyFastagViewModel.fastagVehicleApplication = result.value
                    }
                }
            }

    }

    // observe selected vehicle class
    private fun observeSelectedVehicleClass() {
        vehicleClassViewModel.selectedVehicleClassLiveData.observe(viewLifecycleOwner) {

            buyFastagViewModel.selectedVehicleClass = it

            // A null is_private counts as commercial, so the private section's selection is
            // cleared.
            if (it.is_private == true)
                vehicleClassViewModel.commercialVehicleClassAdapter.clearSelection()
            else
                vehicleClassViewModel.privateVehicleClassAdapter.clearSelection()

            // Continue stays disabled until the first class is selected.
            setContinueButtonEnabled(true)

        }
    }

    // observe vehicle class list
    private fun observeVehicleClassList() {
        vehicleClassViewModel.fetchFastVehicleClassList().observe(viewLifecycleOwner) { result ->
            vehicleListLoaded = true
            vehicleClassViewModel.showLoaderLiveData.value = false
            if (result.error != null) {
                ToastUtils.showToast(result.error?.message)
                // On error the adapters keep whatever they held, and no class is highlighted.
                return@observe
            }

            result.value?.let { vehicleClassList ->
                vehicleClassViewModel.npciClassList = vehicleClassList
                vehicleClassViewModel.refreshAdapter(vehicleClassList)
                // Clearing the loader flag above already ran the loader observer before the
                // adapters were refreshed, so the highlight is repeated once the new list is in
                // place; it does nothing while the application status is still missing.
                highlightSavedVehicleClass()
            }
        }
    }

    // setup recycler view
    private fun setupRecyclerView() {
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The adapter order sets the screen order: private title, private classes, commercial
        // title, commercial classes.
        val concatAdapter = ConcatAdapter(
            vehicleClassViewModel.privateVehicleClassTitleAdapter,
            vehicleClassViewModel.privateVehicleClassAdapter,
            vehicleClassViewModel.commercialVehicleClassTitleAdapter,
            vehicleClassViewModel.commercialVehicleClassAdapter
        )
        dataBinding.recyclerView.adapter = concatAdapter
        dataBinding.recyclerView.itemAnimator = DefaultItemAnimator()
    }

    // observe loading screen
    private fun observeLoadingScreen() {
        vehicleClassViewModel.showLoaderLiveData.observe(viewLifecycleOwner) { isShow ->
            "observeLoadingScreen1 " + isShow

            // With a vehicle number the container ignores the flag's value: if the list arrives
            // first, the flag goes false but the status is not loaded yet, so the container is
            // shown until the second response.
            if (buyFastagViewModel.fastagVehicleNumber == null)
                dataBinding.container.applyVisibility(isShow)
            else if (applicationStatusLoaded && vehicleListLoaded) {
                highlightSavedVehicleClass()
                dataBinding.container.hide()
            } else {
                dataBinding.container.show()
            }

        }
    }

    // open vehicle detail
    private fun openVehicleDetail() {
        // The actual navigation is left to whatever observes this flag on the activity view model.
        buyFastagViewModel.openVehicleDetailLiveData.value = true
    }

    // high light selected vehicle class
    private fun highlightSavedVehicleClass() {
        "getFastagVehicleApplicationStatus  " + buyFastagViewModel.fastagVehicleApplication

        buyFastagViewModel
            .fastagVehicleApplication?.npciClassModel?.let {
                // As in the selection observer, a null is_private sends the saved class to the
                // commercial adapter.
                if (it.is_private == true) {
                    vehicleClassViewModel.privateVehicleClassAdapter.selectVehicleClass(it)
                } else {
                    vehicleClassViewModel.commercialVehicleClassAdapter.selectVehicleClass(it)
                }
            }

    }

    override fun setupComponents() {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    override fun getScreenName(): String = "Fastag_Vehicle_Class"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = FastagVehicleClassBinding.inflate(inflater, container, false)
        val view = dataBinding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeVehicleClassList()
        setupRecyclerView()
        setContinueButtonEnabled(false)
        observeLoadingScreen()
        observeSelectedVehicleClass()
        loadApplicationStatus()
    }

    override fun setViewId(): Int {
        return R.layout.fragment_fastag_vehicle_class
    }
}
