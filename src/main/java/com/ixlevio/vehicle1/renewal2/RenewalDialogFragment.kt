package com.ixlevio.vehicle1.renewal2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.vehicle1.renewal.fragment.ExpiredVehiclesFragment
import com.ixlevio.vehicle1.renewal.fragment.RenewalContactFragment
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import com.ixlevio.vehicle1.renewal.viewmodel.RenewalViewModel

// The renewal request dialog: pick the vehicles (or one), give the contact details, send, see the confirmation.
class RenewalDialogFragment : DialogFragment(), RenewalInterface {

    private val viewModel: RenewalViewModel by viewModels()
    private var errorMessage: String? = null
    private lateinit var button: Button

    companion object FACTORY {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = RenewalDialogFragment().apply { arguments = bundle }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_renewal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        button = view.findViewById(R.id.renewal_button)
        button.setOnClickListener { onPrimaryClick() }
        view.findViewById<View>(R.id.renewal_close).setOnClickListener {
            viewModel.onSecondaryAction()
            dismiss()
        }
        viewModel.sourceScreen = arguments?.getString("SOURCE")
        val vehicleId = arguments?.getLong("VEH_ID", 0L) ?: 0L
        if (vehicleId > 0) {
            viewModel.selectedVehicleIds = listOf(vehicleId)
            viewModel.renewalType = "RENEW_SINGLE"
        }
        viewModel.setupFragmentSwitcher(childFragmentManager)
        showStep(arguments?.getString("FRAGMENT") ?: "RENEWAL_ALL_VEH")
    }

    private fun showStep(tag: String) {
        viewModel.selectTab(R.id.renewal_container, tag)
        viewModel.onTabChanged()
    }

    private fun onPrimaryClick() {
        viewModel.onPrimaryAction()
        when (viewModel.currentTag) {
            "RENEWAL_ALL_VEH" -> {
                viewModel.selectedVehicleIds =
                    (viewModel.findFragment("RENEWAL_ALL_VEH") as? ExpiredVehiclesFragment)?.getSelectedVehicleIds()
                showStep("RENEWAL_CONTACT_DETAILS")
            }
            "RENEWAL_SINGLE_VEH" -> showStep("RENEWAL_CONTACT_DETAILS")
            "RENEWAL_CONTACT_DETAILS" -> {
                val contact = viewModel.findFragment("RENEWAL_CONTACT_DETAILS") as? RenewalContactFragment
                viewModel.setRenewalParams(contact?.submitContactDetails() ?: return)
                viewModel.renewVehicles()?.observe(viewLifecycleOwner) { (success, _) ->
                    errorMessage = if (success) null else getString(R.string.something_went_wrong)
                    showStep("RENEWAL_CONFIRMATION")
                }
            }
            else -> dismiss()
        }
    }

    override fun setLoading(isLoading: Boolean) {
        button.isEnabled = isLoading
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        button.isEnabled = isEnabled
    }

    override fun setTitle(title: String) {
        requireView().findViewById<TextView>(R.id.renewal_title).text = title
    }

    override fun setSubtitle(subtitle: String) {
        requireView().findViewById<TextView>(R.id.renewal_subtitle).text = subtitle
    }

    override fun showToast(message: String) {
        ToastUtils.showToast(message)
    }

    override fun getErrorMessage(): String? = errorMessage

    override fun getRange(): Pair<Int, Int>? = viewModel.range

    override fun getSelectedVehicleIds(): List<Long>? = viewModel.selectedVehicleIds
}
