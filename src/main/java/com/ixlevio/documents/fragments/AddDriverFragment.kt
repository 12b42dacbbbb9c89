/*
 * Shows a form for adding a driver by name and phone number, checks it through the DriverForm view
 * model and submits it, then opens the document template list for the new entity. loadContent
 * fills in the name from the entity_value argument, builds the phone controller and wires the add
 * button. submitForm validates and sends an AddDriverRequest and observes the LiveData it returns.
 * handleAddResult hides the progress view and then either navigates or shows the error message.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.binding.FragmentAddDriverBinding
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.core.Result
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.DocumentUtils
import com.ixlevio.documents.models.AddDriverRequest
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.viewmodels.DriverForm

class AddDriverFragment : DocumentBaseFragment() {
    lateinit var binding: FragmentAddDriverBinding
    private val viewModel: DriverForm by viewModels()
    /**
     * Assigned in setupPhoneController and read by submitForm. Before it is assigned, a null
     * number and country code reach validation.
     */
    private var phoneController: PhoneNumberController? = null

    private fun submitForm(view: View) {
        // The controller result is used only when its first element is true: the second element
        // supplies the country code and the third the number. In any other case both stay null.
        val phoneNumber = phoneController?.validateInput(false)?.takeIf { it.first }
        val countryCode = phoneNumber?.second?.country_code
        val phoneNumberValue = phoneNumber?.third
        val driverNameValue = binding.driverNameEt.text.toString()
        if (viewModel.validateInputs(
                driverNameValue,
                countryCode,
                phoneNumberValue
            )
        ) {
            binding.progressView.container.show()
            // A missing entity_type argument is sent as an empty string.
            viewModel.searchDocuments(
                requireArguments().getString("entity_type", ""),
                AddDriverRequest(
                    name = binding.driverNameEt.text.toString(),
                    country_code = countryCode,
                    mobile_number = phoneNumberValue
                )
            ).let { liveData ->
                // Registers only when nothing observes the result yet
                if (!liveData.hasObservers()) {
                    // Bound to viewLifecycleOwner, so results stop arriving once the view is
                    // destroyed.
                    liveData.observe(
                        viewLifecycleOwner,
                        ::handleAddResult
                    )
                }
            }
        }
    }

    /**
     * Both branches hide the progress view that submitForm showed. The success toast fills
     * entity_added with the entity label and the typed driver name.
     */
    private fun handleAddResult(result: Result<DocumentSearch>) {
        result.value?.let {
            binding.progressView.container.hide()
            val heading = (DocumentUtils.getEntityName(requireArguments().getString("entity_type")))
            ToastUtils.showShortToast(
                String.format(
                    getString(R.string.entity_added),
                    heading,
                    binding.driverNameEt.text
                )
            )
            // Passes on the created entity's id and valuePoint1, plus add_new_entity as the entry
            // source, so the template list can tell the entity came from this form.
            navigateTo(
                destination = R.id.action_addDriverFragment_to_documentTemplateListFragment,
                bundle = Bundle().apply {
                    putString("entity_type", requireArguments().getString("entity_type"))
                    putString("entity_id", it.id.toString())
                    putString("entity_value", it.valuePoint1)
                    putString("entity_heading", heading)
                    putString("entry_source", "add_new_entity")
                }
            )
        }

        result.error?.let {
            binding.progressView.container.hide()
            ToastUtils.showShortToast(it.message)
        }
    }

    /**
     * Registered as an observer of the fragment lifecycle and kept in phoneController for
     * submitForm to use.
     */
    private fun setupPhoneController() {
        PhoneNumberController(
            childFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.driverPhoneNoLayout.root
        ).apply {
            lifecycle.addObserver(this)
            phoneController = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddDriverBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The title comes from the entity_type argument, and the name field starts with entity_value.
     * The phone controller is set up before the add button can trigger submitForm.
     */
    override fun loadContent() {
        setToolbarTitle(DocumentUtils.getEntityDetailsTitle(requireArguments().getString("entity_type")))
        setupPhoneController()
        binding.driverNameEt.setText(requireArguments().getString("entity_value"))
        binding.addDriverButton.setOnClickListener(::submitForm)
    }

    override fun getScreenIdentifier() = "Document Add Driver Fragment"
}
