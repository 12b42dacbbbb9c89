/*
 * A bottom sheet where the user enters or edits a delivery address (house number, address line,
 * city, six-digit pincode and state) and sends it through AddDeliveryAddressViewModel. newInstance
 * can put an existing address into the arguments. onViewCreated then builds the state list, wires
 * the spinner, the text watchers and the loader observer, and after that prefills the fields from
 * the arguments. The submit button gets its click listener only once all four text fields hold
 * text. Submitting checks the pincode length and the spinner selection, then updates when the
 * edited address has an id and adds otherwise; each result hides the loader flag, shows a toast on
 * error, or notifies the listener and dismisses.
 */
package com.ixlevio.deliveryaddress

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import com.ixlevio.R
import com.ixlevio.binding.AddDeliveryAddressBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.LockableBottomSheetFragment
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.core.Result
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.deliveryaddress.callback.DeliveryAddressCallback
import com.ixlevio.deliveryaddress.model.DeliveryAddressRequest
import com.ixlevio.fastag_new.model.CountryStateEnum
import com.ixlevio.fastag_new.model.CountryStateModel
import com.ixlevio.fastag_new.model.DeliveryAddressModel
import com.ixlevio.fastag_new.viewmodels.AddDeliveryAddressViewModel
import java.util.EnumSet

class AddDeliveryAddressFragment : LockableBottomSheetFragment() {

    private lateinit var binding: AddDeliveryAddressBinding
    /**
     * The address being edited, read from the arguments; its non-null id is what makes
     * submitAddress update instead of add.
     */
    private var deliveryAddress: DeliveryAddressModel? = null
    /**
     * Holds the most recent request built by submitAddress.
     */
    private var addressRequest: DeliveryAddressRequest? = null
    private lateinit var viewModel: AddDeliveryAddressViewModel
    /**
     * One listener instance is reused, so updateSubmitButton passes the same object on every text
     * change.
     */
    private val addressClickListener: View.OnClickListener = View.OnClickListener {
        submitAddress()
    }
    /**
     * Set by the host; after an add it gets onAddressUpdated, after an update it gets
     * onAddressSelected, and when null the sheet just dismisses.
     */
    var listener: DeliveryAddressCallback? = null
    /**
     * One entry per CountryStateEnum constant in ordinal order, so a spinner position equals that
     * state's ordinal.
     */
    private var states: List<CountryStateModel> = emptyList()
    /**
     * Stays -1 when no saved state name matches an entry, which makes the spinner show a prompt
     * instead of a preselection.
     */
    private var selectedStateIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddDeliveryAddressBinding.inflate(inflater)
        setView(binding.root)
        bindListeners()
        return view
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getTheme(): Int {
        return R.style.LocoBottomSheetDialogTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the view model must exist before setupViews observes showLoader, and
        // states must be filled before the spinner adapter is built and before handleArguments
        // matches the saved state name.
        initViewModel()
        states = buildStates()
        setupViews()
        arguments?.let { handleArguments(it) }
    }

    companion object Factory {
        /**
         * A null model leaves the bundle empty, which gives add mode; the bundle is always
         * attached, so handleArguments runs in both modes.
         */
        fun newInstance(deliveryAddressModel: DeliveryAddressModel?): AddDeliveryAddressFragment {
            val fragment = AddDeliveryAddressFragment()
            val bundle = Bundle()
            deliveryAddressModel?.let {
                bundle.putParcelable("edit_delivery_address", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupViews() {
        observeShowLoader()
        setupSubmitButton()
        setupStateSpinner()
        updateSubmitButton()
        addTextWatchers()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(LocoApplication.getInstance())
        )[AddDeliveryAddressViewModel::class.java]
    }

    private fun setupStateSpinner() {
        val stateAdapter = ArrayAdapter(requireContext(), R.layout.spinner_view, states)
        binding.spinner.adapter = stateAdapter
    }

    private fun buildStates(): List<CountryStateModel> {
        // EnumSet iterates in ordinal order, and each model takes its ordinal as its id, so list
        // index, id and ordinal line up.
        return EnumSet.allOf(CountryStateEnum::class.java).toList().map {
            CountryStateModel(it.ordinal, it.stateName)
        }
    }

    private fun handleArguments(bundle: Bundle) {
        deliveryAddress = bundle.getParcelable("edit_delivery_address")
        deliveryAddress?.let {
            binding.firstEditText.setText(it.house_number)
            binding.secondEditText.setText(it.address_line_1)
            binding.thirdEditText.setText(it.city)
            // The numeric pincode is shown as text, for example 560001 becomes "560001".
            binding.fourthEditText.setText(it.pincode.toString())
            // Preselect the spinner entry whose name matches the saved state
            it.state?.let { stateAddress ->
                states.forEachIndexed { index, state ->
                    if (stateAddress == state.stateName) {
                        selectedStateIndex = index
                    }
                }
            }
        }
        if (selectedStateIndex == -1) {
            binding.spinner.prompt = getString(R.string.select_state)
        } else {
            // The true argument animates the jump to the saved state.
            binding.spinner.setSelection(selectedStateIndex, true)
        }

    }

    private fun setupSubmitButton() {
        // Only the close icon is wired here; the submit button's listener is passed in
        // updateSubmitButton.
        binding.iconImage.setOnClickListener { dismiss() }
    }

    private fun isFieldFilled(editField: LocoTextInputEditText): Boolean {
        // TextUtils.isEmpty is true for null or zero length, so text made only of spaces still
        // counts as filled.
        return !TextUtils.isEmpty(editField.text)
    }

    private fun addTextWatchers() {
        binding.firstEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.secondEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.thirdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.fourthEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Editing the pincode clears the error that submitAddress sets for a wrong length.
                binding.fourthInputLayout.setErrorEnabled(false)
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    private fun updateSubmitButton() {
        // The state spinner is not part of this check; submitAddress handles it.
        val isAddressFilled = isFieldFilled(binding.firstEditText) &&
                isFieldFilled(binding.secondEditText) &&
                isFieldFilled(binding.fourthEditText) &&
                isFieldFilled(binding.thirdEditText)
        binding.button.setClickEnabled(isAddressFilled, addressClickListener)
    }

    private fun submitAddress() {
        // The check counts characters, so "56000" with five characters sets the invalid pin code
        // error and nothing is sent.
        if (binding.fourthEditText.length()!= 6) {
            binding.fourthInputLayout.setError(getString(R.string.invalid_pin_code))
        } else if(binding.spinner.selectedItemPosition == -1) {
            ToastUtils.showToast(getString(R.string.please_select_state))

        } else {
            val request = DeliveryAddressRequest(
                city = binding.thirdEditText.text.toString(),
                state = binding.spinner.selectedItemPosition,
                pincode = binding.fourthEditText.text.toString().toInt(),
                house_number = binding.firstEditText.text.toString(),
                address_line_1 = binding.secondEditText.text.toString()
            )
            addressRequest = request
            // An edited address with an id is updated; a new address, or one without an id, is
            // added.
            deliveryAddress?.id?.let {
                updateAddress(request, it)
            } ?: run {
                addAddress(request)
            }
        }
    }

    private fun addAddress(addressRequest: DeliveryAddressRequest) {
        // Each call observes a fresh LiveData tied to viewLifecycleOwner, so delivery stops once
        // the sheet's view is destroyed.
        viewModel.addAddressLiveData(addressRequest).observe(viewLifecycleOwner, ::onAddResult)
    }

    private fun onAddResult(addressResult: Result<DeliveryAddressModel>) {
        // Sets the loader flag to false and stores the result in the view model before acting on
        // it, on both the error and the success path.
        viewModel.showLoader.value = false
        viewModel.updateAddress.value = addressResult
        when {
            addressResult.error != null -> {
                // On error the sheet stays open with the entered values, so the user can submit
                // again.
                ToastUtils.showToast(addressResult.error?.message)
            }
            else -> {
                listener?.onAddressUpdated(addressResult.value)
                dismiss()
            }
        }
    }

    private fun updateAddress(addressRequest: DeliveryAddressRequest, addressId: Int) {
        viewModel.updateAddressLiveData(addressRequest, addressId)
            .observe(viewLifecycleOwner, ::onUpdateResult)
    }

    /**
     * Mirrors onAddResult, but on success it notifies onAddressSelected instead of
     * onAddressUpdated.
     */
    private fun onUpdateResult(addressResult: Result<DeliveryAddressModel>) {
        viewModel.showLoader.value = false
        viewModel.updateAddress.value = addressResult
        when {
            addressResult.error != null -> {
                ToastUtils.showToast(addressResult.error?.message)
            }
            else -> {
                listener?.onAddressSelected(addressResult.value)
                dismiss()
            }
        }
    }

    private fun observeShowLoader() {
        viewModel.showLoader.observe(viewLifecycleOwner) {
            // Each showLoader value is passed straight to observeLoadingScreen.
            observeLoadingScreen(it)
        }
    }

    private fun observeLoadingScreen(show: Boolean) {
        // The loading content's visibility follows the flag, so setting showLoader to false in the
        // result handlers hides it.
        binding.contentBinding.root.applyVisibility(show)
    }

}
