package com.ixlevio.fastag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.fastag.injector.AddVehiclesForFastagController

/** The bulk FASTag request screen: its view is run by AddVehiclesForFastagController. */
class AddVehiclesForFastagRequestFragment : Fragment() {

    private var controller: AddVehiclesForFastagController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_vehicles_for_fastag_request, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = AddVehiclesForFastagController(view, childFragmentManager, requireContext())
    }

    override fun onStart() {
        super.onStart()
        controller?.registerEventBus()
    }

    override fun onStop() {
        controller?.unregisterEventBus()
        super.onStop()
    }

    companion object FACTORY {
        fun newInstance() = AddVehiclesForFastagRequestFragment()
    }
}
