/*
 * Dialog that shows an address and, when its button is tapped, opens the map location for stored
 * coordinates through the injected IntentNavigator, then dismisses itself. newInstance packs
 * latitude, longitude and address into the arguments. onCreate inflates the binding, and
 * onCreateView calls readArguments, which wires the click listener, injects dependencies, copies
 * the coordinates into fields and fills the address view. It then defers to the base onCreateView,
 * and createContentView hands back the same binding root. The dialog is cancelable and not full
 * screen.
 */
package com.ixlevio.reports.checkonmaps

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.binding.DialogCheckOnMapsBinding
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.cache.IntentNavigator

class CheckOnMapsDialogFragment : BaseDialogFragment2() {
    private var latitude: Double? = null
    private var longitude: Double? = null

    lateinit var binding: com.ixlevio.binding.DialogCheckOnMapsBinding
    @Inject lateinit var activityNavigator: IntentNavigator

    companion object Factory {
        /**
         * The argument keys here must match the ones readArguments reads back; a null address is
         * stored as is and passed to setText later.
         */
        fun newInstance(latLng: LatLng, withAddress: String?): CheckOnMapsDialogFragment {
            val fragment = CheckOnMapsDialogFragment()
            val bundle = Bundle()
            bundle.putDouble("latitude", latLng.latitude)
            bundle.putDouble("longitude", latLng.longitude)
            bundle.putString("address", withAddress)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setOnClickListeners() {
        binding.checkMapButton.setOnClickListener {
            onDirectionsClicked(this, it)
        }
    }

    /**
     * Navigation happens only when both coordinates are set. readArguments fills both before the
     * view is shown, and Bundle.getDouble yields 0.0 for a missing key, so a missing coordinate
     * opens 0.0 rather than being skipped.
     */
    private fun onDirectionsClicked(checkOnMapsDialogFragment: CheckOnMapsDialogFragment, it: View) {
        val latitude = latitude
        if (latitude != null) {
            val longitude = longitude
            if (longitude != null) {
                openNavigation(LatLng(latitude, longitude))
                dismiss()
            }
        }
    }

    private fun injectDependencies() {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    private fun readArguments() {
        // The listener is registered before the coordinates are read, but a tap cannot arrive
        // until the view is displayed, by which point both fields are filled.
        setOnClickListeners()
        injectDependencies()
        latitude = requireArguments().getDouble("latitude")
        longitude = requireArguments().getDouble("longitude")
        setAddress(requireArguments().getString("address"))
    }

    private fun openNavigation(latLng: LatLng) {
        // The address passed on is whatever text the detailedAddress view holds at tap time, not
        // the original argument.
        activityNavigator.openMapLocation(latLng, requireActivity(), binding.detailedAddress.text?.toString())
    }


    override fun getLayoutResId(): Int {
        return R.layout.dialog_check_on_maps
    }

    override fun createContentView(): View? {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before super.onCreate so it already exists when onCreateView,
        // readArguments and createContentView touch it.
        binding = DialogCheckOnMapsBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        readArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun setAddress(address: String?) {
        binding.detailedAddress.setText(address)
    }

    override fun isCancelableDialog() = true
    override fun isFullScreen() = false
}
