/*
 * Adds a vendor from a name and phone number. The name is prefilled from the "entity_value"
 * argument, and the phone field is handled by a PhoneNumberController. On submit, an
 * AddVendorRequest goes to the activity-scoped view model, and its result LiveData is observed. On
 * success, the vendor id is stored on the shared service record, the vendor is cached and
 * broadcast over EventBus, and the screen navigates to the add-service-record screen. loadContent
 * must run before a submit, because it creates the controller and attaches the click listener.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.ixlevio.R
import com.ixlevio.binding.VendorDetailsFragmentBinding
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.core.Result
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.maintenanceReminders.models.AddVendorRequest
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.VendorModel
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import org.greenrobot.eventbus.EventBus

class AddVendorDetailFragment : DocumentBaseFragment() {

    /**
     * Stays null until setupPhoneNumberController runs, so onSubmitClicked reads it with a safe
     * call.
     */
    private var phoneNumberController: PhoneNumberController? = null

    /**
     * Scoped to the hosting activity, so the serviceRecord whose vendorId is set here is the same
     * object other fragments in that activity see.
     */
    private val viewModel: ServiceRecordActivityViewModel by activityViewModels()

    lateinit var binding: VendorDetailsFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VendorDetailsFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getScreenIdentifier(): String = "Add Vendor Fragment"

    override fun loadContent() {
        setupPhoneNumberController()
        // requireArguments throws when the fragment has no arguments, and a missing key gives a
        // null name.
        binding.vendorName.setText(requireArguments().getString("entity_value"))
        binding.addVendorButton.setOnClickListener { onSubmitClicked(it) }
    }

    private fun setupPhoneNumberController() {
        val phoneController =
            PhoneNumberController(
                childFragmentManager,
                null,
                null,
                R.string.contact_number,
                binding.vendorContact.root
            )
        // Registered as a lifecycle observer, so the controller follows this fragment's lifecycle
        // events.
        lifecycle.addObserver(phoneController)
        phoneNumberController = phoneController
    }

    private fun onSubmitClicked(view: View?) {
        // Only emptiness is checked, so a name or number made only of spaces passes.
        if (binding.vendorName.text.toString().isEmpty() ||
            binding.vendorContact.phoneNumberEditText.text.toString().isEmpty()
        ) {
            Toast.makeText(
                context,
                getString(R.string.please_enter_both_values),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            binding.progressView.container.show()
            // The result's second element supplies calling_code and its third the number, and the
            // two are joined through R.string.str_str.
            val phoneNumberData = phoneNumberController?.validateInput(false)
            viewModel.addVendor(
                AddVendorRequest(
                    binding.vendorName.text.toString(),
                    String.format(
                        getString(
                            R.string.str_str,
                            phoneNumberData?.second?.calling_code,
                            phoneNumberData?.third
                        )
                    )
                )
            ).apply {
                // Registers only when the returned LiveData has no active observer, so repeated
                // taps on the same LiveData do not attach a second observer and handle each result
                // twice.
                if (!hasActiveObservers()) {
                    observe(viewLifecycleOwner, ::onVendorResult)
                }
            }
        }
    }

    private fun onVendorResult(vendorResult: Result<VendorModel>) {
        // Value and error are checked separately, and both branches hide the progress view that
        // onSubmitClicked showed.
        vendorResult.value?.let {
            // If serviceRecord is null, the vendor id is not stored, but navigation still happens.
            viewModel.serviceRecord?.vendorId = it.id
            binding.progressView.container.hide()
            onVendorSelected(it)
        }
        vendorResult.error?.let {
            binding.progressView.container.hide()
            ToastUtils.showShortToast(it.message)
        }
    }

    /**
     * Forwards entity_type from this fragment's arguments and marks the entry source for the next
     * screen.
     */
    private fun onVendorSelected(vendor: VendorModel) {
        val params: Bundle = Bundle()
        params.putString(
            "entity_type",
            requireArguments().getString("entity_type")
        )
        params.putString(
            "entry_source",
            "SOURCE_SELECT_SERVICE_VENDOR"
        )
        MaintenanceReminderDataManager.getInstance().addVendor(vendor)
        // The vendor is cached and the event is posted before navigating, so subscribers have it
        // when the service record screen opens.
        EventBus.getDefault()
            .post(MaintenanceReminderEvent("SELECTED_VENDOR_RECEIVED", vendor))
        navigateTo(
            R.id.action_addVendorFragment_to_addServiceRecordFragment,
            params
        )
    }
}
