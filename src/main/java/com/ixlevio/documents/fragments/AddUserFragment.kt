/*
 * Collects a new user's name, email, optional phone number and two passwords, checks them through
 * the UserForm view model, and submits them as an AddUserRequest for the entity type given in the
 * fragment arguments. The binding must be inflated in onCreateView before loadContent sets up the
 * phone controller, prefills the name and attaches the click listeners. The submit result goes to
 * onAddUserResult. On success it shows a toast and navigates to the document template list with
 * the new entity's id and value; on error it hides the progress overlay and shows the message.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.binding.FragmentAddUserBinding
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.core.Result
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.observeOnce
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.togglePasswordVisibility
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.DocumentUtils
import com.ixlevio.documents.models.AddUserRequest
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.viewmodels.UserForm

class AddUserFragment : DocumentBaseFragment() {

    lateinit var binding: FragmentAddUserBinding

    private var phoneNumberController: PhoneNumberController? = null

    private val viewModel: UserForm by viewModels()


    private fun onSubmitClick(view: View) {
        // Country code and number are taken only when the first element of the returned triple is
        // true. Otherwise both stay null, and null is what reaches validation and the request.
        val phoneNumberData = phoneNumberController?.validateInput(false)
        var countryCode: String? = null
        var phoneNumber: String? = null
        if (phoneNumberData?.first == true) {
            countryCode = phoneNumberData.second?.country_code
            phoneNumber = phoneNumberData.third
        }

        // The text fields are read again below to build the request, so validation and submission
        // use the same current values.
        if (viewModel.validateInputs(
                name = binding.userNameEt.text.toString(),
                email = binding.userEmailEt.text.toString(),
                countryCode = countryCode,
                phoneNumber = phoneNumber,
                password = binding.passwordEt.text.toString(),
                confirmPassword = binding.confirmPasswordEt.text.toString()
            )
        ) {
            // Shown before the request starts; each branch of onAddUserResult hides it again.
            binding.progress.container.show()
            // A missing entity_type argument is sent as an empty string.
            viewModel.searchDocuments(
                entity = requireArguments().getString("entity_type", ""),
                addEntityRequest = AddUserRequest(
                    name = binding.userNameEt.text.toString(),
                    email = binding.userEmailEt.text.toString(),
                    countryCode = countryCode,
                    mobile = phoneNumber,
                    password = binding.passwordEt.text.toString(),
                    confirmPassword = binding.confirmPasswordEt.text.toString()
                )
            ).observeOnce(viewLifecycleOwner) { onAddUserResult(it) }

        }
    }

    /**
     * Value and error are checked independently. A result that carries neither leaves the progress
     * overlay as it is.
     */
    private fun onAddUserResult(result: Result<DocumentSearch>) {

        result.value?.let { documentSearch ->

            binding.progress.container.hide()
            val entity =
                DocumentUtils.getEntityName(requireArguments().getString("entity_type"))
            // The message is filled with the entity name and the name typed in the field, not with
            // a value from the server.
            ToastUtils.showShortToast(
                getString(R.string.entity_added).format(
                    entity,
                    binding.userNameEt.text
                )
            )
            // The destination reads these keys; entry_source marks that the entity was just
            // created here.
            val bundle = Bundle().apply {
                putString("entity_type", requireArguments().getString("entity_type"))
                putString("entity_id", documentSearch.id.toString())
                putString("entity_value", documentSearch.valuePoint1)
                putString("entity_heading", entity)
                putString("entry_source", "add_new_entity")
            }

            navigateTo(
                R.id.action_addUserFragment_to_documentTemplateListFragment,
                bundle
            )
        }
        result.error?.let {
            binding.progress.container.hide()
            ToastUtils.showShortToast(it.message)
        }
    }

    private fun onTogglePasswordClick(view: View) {
        binding.passwordEt.togglePasswordVisibility(binding.showPasswordIv)
    }

    private fun onToggleConfirmPasswordClick(view: View) {
        binding.confirmPasswordEt.togglePasswordVisibility(binding.showConfirmPasswordIv)
    }

    /**
     * Starts with no prefilled number or country code and binds to the phone layout inside this
     * fragment's view. It is added as an observer of the fragment lifecycle so it receives
     * lifecycle callbacks.
     */
    private fun setupPhoneNumberController() {
        phoneNumberController = PhoneNumberController(
            fragmentManager = childFragmentManager,
            phoneNumber = null,
            countryCode = null,
            hintRes = R.string.enter_phone_number,
            view = binding.userPhoneNoLayout.root
        )
        lifecycle.apply {
            addObserver(phoneNumberController!!)
        }
    }

    override fun loadContent() {
        setToolbarTitle(
            DocumentUtils.getEntityDetailsTitle(
                requireArguments().getString("entity_type")
            )
        )
        setupPhoneNumberController()
        // Prefills the name from the entity_value argument; a missing argument leaves the field
        // empty.
        binding.userNameEt.setText(requireArguments().getString("entity_value"))
        binding.addUserButton.setOnClickListener { onSubmitClick(it) }
        binding.showPasswordIv.setOnClickListener { onTogglePasswordClick(it) }
        binding.showConfirmPasswordIv.setOnClickListener { onToggleConfirmPasswordClick(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the fragment container supplies the layout params when the
        // root is attached.
        binding = FragmentAddUserBinding.inflate(inflater)
        return binding.root
    }

    override fun getScreenIdentifier(): String {
        return SCREEN_NAME
    }

    companion object {
        private const val SCREEN_NAME = "Document Add User Fragment"
    }
}
