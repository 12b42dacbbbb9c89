/*
 * Renewal screen for one vehicle: it shows the first selected vehicle's number and its unit value,
 * and embeds RenewalContactFragment in R.id.frame. Submission is delegated to that child, so the
 * parent reads contact details through this fragment. Vehicle ids and UI callbacks come from the
 * parent, which must implement RenewalInterface.
 */
package com.ixlevio.vehicle1.renewal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ixlevio.R
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import com.ixlevio.vehicle1.renewal.viewmodel.UnitViewModel
import kotlinx.android.synthetic.main.fragment_renew_single_vehicle.*

class SingleVehicleRenewalFragment : Fragment() {
    companion object {
        fun newInstance(): SingleVehicleRenewalFragment = SingleVehicleRenewalFragment()
    }

    private val renewalInterface by lazy { parentFragment as RenewalInterface }
    // Lazy, so the same child instance is reused each time the view is created, keeping submit
    // calls pointed at the attached fragment.
    private val contactFragment by lazy { RenewalContactFragment.newInstance() }
    private val viewModel: UnitViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_renew_single_vehicle, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renewalInterface.showToast(getString(R.string.request_for_renewal))
        renewalInterface.setLoading(false)
        // A null id list passes null to getVehicleById; a null vehicle leaves the text empty.
        tv_veh_no.text =
            VehicleFragmentDataManager.getInstance()
                .getVehicleById(renewalInterface.getSelectedVehicleIds()?.get(0))?.vehicleNumber
        loadUnitDetails()
    }

    private fun loadUnitDetails() {
        shimmer_details.show()
        // With no selected ids this returns before observing, leaving the shimmer visible.
        viewModel.getUnit(renewalInterface.getSelectedVehicleIds()?.get(0) ?: return)
            .observe(viewLifecycleOwner, Observer { unit ->
                shimmer_details.hide()
                tv_distance.text = unit.getStringValueWithUnit()
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachContactFragment()
    }

    private fun attachContactFragment() {
        // Uses replace rather than add, so a recreated view holds one copy of the child.
        childFragmentManager.beginTransaction().replace(R.id.frame, contactFragment).commit()
    }

    fun submitContactDetails(): Triple<String, String, String>? {
        return contactFragment.submitContactDetails()
    }
}
