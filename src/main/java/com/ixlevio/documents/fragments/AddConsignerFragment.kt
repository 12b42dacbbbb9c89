/*
 * Shows a form for adding a consigner, checks it through the ConsignerForm view model and submits
 * it, then opens the document template list for the new entity. loadContent fills in the name from
 * the arguments, builds the phone input controller and wires the buttons. submitForm collects the
 * fields, has the view model validate and send them, and observes the LiveData it returns.
 * handleAddResult hides the progress view and then either navigates with the created entity's id
 * and value or shows the error. The phone controller is kept in a field so that submitForm can
 * read it later.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.binding.FragmentAddConsignerBinding
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.core.Result
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.togglePasswordVisibility
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.DocumentUtils
import com.ixlevio.documents.models.AddConsignerRequest
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.viewmodels.ConsignerForm

class AddConsignerFragment : DocumentBaseFragment() {
    lateinit var binding: FragmentAddConsignerBinding
    private val viewModel: ConsignerForm by viewModels()
    /**
     * Null until setupPhoneController runs. While it is null, submitForm passes a null country
     * code and number to validation.
     */
    private var phoneController: PhoneNumberController? = null

    private fun submitForm(view: View) {
        // The controller's result is used only when its first element is true. Otherwise the
        // country code and number both become null, and validateInputs decides whether that stops
        // the submission.
        val phoneNumber = phoneController?.validateInput(false)?.takeIf { it.first }
        val countryCode = phoneNumber?.second?.country_code
        val phoneNumberValue = phoneNumber?.third
        val driverNameValue = binding.consignerNameEdit.text.toString()
        val emailValue = binding.consignerEmailEdit.text.toString()
        val passwordValue = binding.passwordEdit.text.toString()
        val confirmPasswordValue = binding.confirmPasswordEdit.text.toString()

        if (viewModel.validateInputs(
                driverNameValue,
                emailValue,
                countryCode,
                phoneNumberValue,
                passwordValue,
                confirmPasswordValue
            )
        ) {
            binding.progressView.container.show()

            // The request reads the edit texts again instead of using the values captured above. A
            // missing entity_type argument is sent as an empty string.
            viewModel.searchDocuments(
                requireArguments().getString("entity_type", ""),
                AddConsignerRequest(
                    company_name = binding.consignerNameEdit.text.toString(),
                    company_email = binding.consignerEmailEdit.text.toString(),
                    company_country_code = countryCode,
                    company_mobile_number = phoneNumberValue,
                    password = binding.passwordEdit.text.toString(),
                    confirm_password = binding.confirmPasswordEdit.text.toString()
                )
            ).let { liveData ->
                // Registers only when nothing observes the result yet
                if (!liveData.hasObservers()) {
                    // Bound to viewLifecycleOwner, so results stop arriving once this fragment's
                    // view is destroyed.
                    liveData.observe(
                        viewLifecycleOwner,
                        ::handleAddResult
                    )
                }
            }
        }
    }

    /**
     * The value branch and the error branch are separate checks. Each one hides the progress view
     * that submitForm showed.
     */
    private fun handleAddResult(result: Result<DocumentSearch>) {
        result.value?.let {
            binding.progressView.container.hide()
            // heading is null when entity_type is not a key that getEntityName knows. That null
            // then goes into both the toast and the bundle.
            val heading = DocumentUtils.getEntityName(requireArguments().getString("entity_type"))
            ToastUtils.showShortToast(
                String.format(
                    getString(R.string.entity_added),
                    heading,
                    binding.consignerNameEdit.text
                )
            )
            // The bundle gives the template list the new entity's id, its valuePoint1 as the
            // display value, and add_new_entity as the entry source.
            navigateTo(
                destination = R.id.action_addConsignerFragment_to_documentTemplateListFragment,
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
     * Switches the password field's visibility and updates its icon through the shared helper. The
     * clicked view is not used.
     */
    private fun togglePasswordVisibility(view: View) {
        binding.passwordEdit.togglePasswordVisibility(binding.showPasswordIcon)
    }

    private fun toggleConfirmPasswordVisibility(view: View) {
        binding.confirmPasswordEdit.togglePasswordVisibility(binding.showConfirmPasswordIcon)
    }

    /**
     * The controller observes the fragment's lifecycle, not the view's. It is stored so that
     * submitForm can validate the phone input.
     */
    private fun setupPhoneController() {
        PhoneNumberController(
            childFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.consignerPhoneNo.root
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
        // binding is lateinit, so every other member depends on this assignment having run first.
        binding = FragmentAddConsignerBinding.inflate(inflater)
        return binding.root
    }

    /**
     * setupPhoneController needs binding, and it runs before the click listeners are set, so
     * submitForm finds phoneController already assigned.
     */
    override fun loadContent() {
        setToolbarTitle(DocumentUtils.getEntityDetailsTitle(requireArguments().getString("entity_type")))
        setupPhoneController()
        binding.consignerNameEdit.setText(requireArguments().getString("entity_value"))
        binding.addConsignerButton.setOnClickListener(::submitForm)
        binding.showPasswordIcon.setOnClickListener(::togglePasswordVisibility)
        binding.showConfirmPasswordIcon.setOnClickListener(::toggleConfirmPasswordVisibility)
    }

    override fun getScreenIdentifier() = "Document Add Consigner Fragment"
}
