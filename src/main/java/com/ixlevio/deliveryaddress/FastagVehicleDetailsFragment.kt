package com.ixlevio.deliveryaddress

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.ActivityTracker
import com.ixlevio.R
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.animateExpand
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.loadImage
import com.ixlevio.core.helper.setEnabledWithClickListener
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.binding.FastagVehicleDetailsBinding
import com.ixlevio.binding.InputFormBinding
import com.ixlevio.deliveryaddress.callback.DeliveryAddressCallback
import com.ixlevio.fastag_new.model.DeliveryAddressModel
import com.ixlevio.fastag_new.viewmodels.BuyFastagActivityViewModel
import com.ixlevio.fastag_new.viewmodels.FastagVehicleDetailsFragmentViewModel
import com.ixlevio.reportIssue.models.Attachment
import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Pattern
import javax.inject.Inject

class FastagVehicleDetailsFragment : BaseLocationFragment(), DeliveryAddressCallback {

    private val logTag: String = "FastagVehicleDetailsFragment"

    @Inject
    lateinit var appConfig: ActivityTracker

    @Inject
    lateinit var activityNavigator: IntentNavigator

    private var deliveryAddressList = mutableListOf<DeliveryAddressModel>()

    private lateinit var dataBinding: FastagVehicleDetailsBinding
    private lateinit var enterVehicleBinding: InputFormBinding

    private var fileSelectorFragment: FileSelectorFragment? = null

    private val fastagVehicleViewModel: FastagVehicleDetailsFragmentViewModel by viewModels()
    private val buyFastagViewModel: BuyFastagActivityViewModel by activityViewModels()

    // RC images removed by the user, keyed by image id
    private val deletedImages = HashMap<String, String>()

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    private val onContinueClickListener = View.OnClickListener { continueWithAttachments() }
    private val onSaveClickListener = View.OnClickListener { validateVehicleNumber() }

    private fun observeErrorMessage() {
        fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.i(viewLifecycleOwner) { errorMessages ->
            enterVehicleBinding.textInputLayout.isErrorEnabled = true
            enterVehicleBinding.textInputLayout.error = errorMessages
            enterVehicleBinding.vehicleNumberEt.isEnabled = true
            KeyboardUtils.requestFocusAndShowKeyboard(context, enterVehicleBinding.vehicleNumberEt)
            enterVehicleBinding.vehicleNumberEt.setSelection(enterVehicleBinding.vehicleNumberEt.length())
        }
    }

    private fun observeShowLoader() {
        fastagVehicleViewModel.showLoader.i(viewLifecycleOwner) { showLoader ->
            dataBinding.progressView.root.applyVisibility(showLoader)
        }
    }

    private fun observeSelectedDeliveryAddress() {
        fastagVehicleViewModel.selectedDeliveryAddressLiveData.i(viewLifecycleOwner) {
            updateContinueButtonState()
        }
    }

    private fun showAddDeliveryAddressDialog() {
        val dialog = AddDeliveryAddressFragment.newInstance(null)
        dialog.show(childFragmentManager, "ADD_DELIVERY_ADDRESS_DIALOG")
        dialog.setCallback(this)
    }

    private fun showEditDeliveryAddressDialog() {
        val dialog =
            AddDeliveryAddressFragment.newInstance(fastagVehicleViewModel.selectedDeliveryAddressLiveData.e())
        dialog.show(childFragmentManager, "ADD_DELIVERY_ADDRESS_DIALOG")
        dialog.setCallback(this)
    }

    private fun submitFastagApplication(attachments: List<Attachment>) {
        val address = fastagVehicleViewModel.selectedDeliveryAddressLiveData.e()
        val addressId = address?.id
        val vehicleClassId = buyFastagViewModel.selectedVehicleClass?.id?.toInt()
        val vehicleNumber = dataBinding.enterVehicleNumberLayout.vehicleNumberEt.text.toString()
        val isUpdate =
            buyFastagViewModel.fastagVehicleApplication != null || buyFastagViewModel.fastagApplication != null

        fastagVehicleViewModel.sendFastagApplication(
            vehicleNumber,
            addressId,
            vehicleClassId,
            attachments,
            deletedImages,
            isUpdate
        ).i(viewLifecycleOwner) { result ->
            buyFastagViewModel.fastagApplication = result.error
            fastagVehicleViewModel.showLoader.m(false)
            if (result.value != null) {
                result.value?.let { ToastUtils.showToast(it.message) }
                    ?: ToastUtils.showNetworkIssueToast()
            } else
                result.error?.let {
                    activityNavigator.openWebView(
                        requireActivity(),
                        it.deepLink,
                        getString(R.string.fastag_payment),
                        null,
                        false
                    )
                    it.fastagId?.let { it1 -> FasTagDataManager.getInstance().getAndFetch(it1) }
                }
        }
    }

    private fun showFastagStatusMessage(status: Int) {
        when (status) {
            // No message for these statuses
            1, 2 -> {
            }

            3, 6 -> {
                fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.m(getString(R.string.fastag_under_verification_message))
            }

            7 -> fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.m(
                getString(R.string.fastag_dispatched_message)
            )

            11 -> fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.m(
                getString(R.string.fastag_confirmed_message)
            )

            12 -> fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.m(
                getString(R.string.fastag_rejected_message)
            )

            else -> fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.m(
                getString(R.string.fastag_applied_message)
            )
        }
    }

    private fun updateAddAddressButton() {
        if(deliveryAddressList.size >= 10)
            dataBinding.deliveryAddressLayout.addDeliveryAddressButton.hide()
    }

    private fun attachFileSelectorCallbacks() {
        fileSelectorFragment?.setOnAttachmentChangeListener {
            updateContinueButtonState()
        }
        fileSelectorFragment?.setOnAttachmentRemoveListener { attachment ->
            val images = buyFastagViewModel.fastagVehicleApplication?.rcImageList
            if (images != null) {
                for (image in images) {
                    if (attachment.uri.equals(image.imageUrl)) {
                        val imageId = image.imageId ?: continue
                        val imageUrl = image.imageUrl ?: continue
                        deletedImages[imageId] = imageUrl
                    }
                }
            }
        }
    }

    private fun validateVehicleNumber() {
        val vehicleNumber = enterVehicleBinding.vehicleNumberEt.text.toString().replace(Regex("\\s"), "")
        if (Pattern.matches("(^[A-Za-z]{2})(.*[0-9]{3}\$)", vehicleNumber)) {
            enterVehicleBinding.vehicleNumberEt.setText(vehicleNumber)
            KeyboardUtils.hideKeyboard(enterVehicleBinding.vehicleNumberEt, context)
            enterVehicleBinding.vehicleNumberEt.isEnabled = false
            fetchVehicleStatus(vehicleNumber)
        } else
            fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.m(getString(R.string.please_enter_a_valid_vehicle_number))
    }

    private fun loadRcImagesIntoSelector() {
        val rcImages = buyFastagViewModel.fastagVehicleApplication?.rcImageList?.mapNotNull {
            it.imageUrl?.let { url -> Attachment(uri = url) }
        }
        if (rcImages?.isNotEmpty() == true) {
            fileSelectorFragment?.clearAttachments()
            fileSelectorFragment?.addAttachments(rcImages)
        }
    }

    private fun updateContinueButtonState() {
        val selectedAddress = fastagVehicleViewModel.selectedDeliveryAddressLiveData.e()
        val addressId = selectedAddress?.id
        val vehicleNumber = enterVehicleBinding.vehicleNumberEt.text.toString()
        val attachmentCount = fileSelectorFragment?.getAttachmentList()?.size ?: 0
        val hasError = enterVehicleBinding.textInputLayout.isErrorEnabled

        setContinueButtonEnabled(
            vehicleNumber.isNotEmpty() &&
                    addressId != null &&
                    attachmentCount != 0 &&
                    !hasError
        )
    }

    private fun selectDefaultDeliveryAddress() {
        var selected = false
        buyFastagViewModel.fastagVehicleApplication?.deliveryAddress?.let {
            fastagVehicleViewModel.deliveryAddressAdapter.selectAddress(it)
            selected = true
        }
        if (!selected && deliveryAddressList.isNotEmpty())
            fastagVehicleViewModel.deliveryAddressAdapter.selectAddress(deliveryAddressList[0])
    }

    private fun setContinueButtonEnabled(enabled: Boolean) {
        dataBinding.continueButton.setEnabledWithClickListener(enabled, onContinueClickListener)
    }

    private fun bindSelectedVehicleClass() {
        dataBinding.vehicleItemCl.vehicleClassIv.loadImage(buyFastagViewModel.selectedVehicleClass?.image_url)
        dataBinding.vehicleItemCl.vehicleName.text = buyFastagViewModel.selectedVehicleClass?.name
    }

    private fun setSaveButtonEnabled(enabled: Boolean) =
        enterVehicleBinding.saveButton.setEnabledWithClickListener(enabled, onSaveClickListener)

    private fun refreshViews() {
        selectDefaultDeliveryAddress()
        bindSelectedVehicleClass()
        bindPriceBreakup()
        loadRcImagesIntoSelector()
        updateContinueButtonState()
    }

    private fun fetchDeliveryAddresses() {
        fastagVehicleViewModel.fetchAddressList().i(viewLifecycleOwner) { result ->
            fastagVehicleViewModel.showLoader.m(false)
            if (result.value != null) ToastUtils.showNetworkIssueToast()
            else result.error?.let {
                deliveryAddressList = it.toMutableList()
                updateAddAddressButton()
                fastagVehicleViewModel.refreshAdapter(deliveryAddressList)
                selectDefaultDeliveryAddress()
            }
        }
    }

    private fun fetchVehicleStatus(vehicleNumber: String) {
        fastagVehicleViewModel.fetchFastagVehicleApplicationStatus(vehicleNumber).i(viewLifecycleOwner) { result ->
            fastagVehicleViewModel.showLoader.m(false)
            if (result.error == null) {
                enterVehicleBinding.vehicleNumberEt.isEnabled = false
                enterVehicleBinding.editVehicleNumberIv.show()
                enterVehicleBinding.saveButton.hide()
                // Keep only locally picked files, drop previously uploaded ones
                val rcImages = ArrayList<Attachment>()
                fileSelectorFragment?.getAttachmentList()?.forEach {
                    val uri = it.uri
                    if (uri != null && !Patterns.WEB_URL.matcher(uri).matches())
                        rcImages.add(it)
                }
                fileSelectorFragment?.clearAttachments()
                fileSelectorFragment?.addAttachments(rcImages)
                updateContinueButtonState()
            } else {
                if (result.value != null)
                    ToastUtils.showToast(result.value?.message)
                else {
                    buyFastagViewModel.fastagVehicleApplication = result.error
                    buyFastagViewModel.fastagVehicleApplication?.fastagStatus?.toInt()?.let {
                        showFastagStatusMessage(it)
                        setContinueButtonEnabled(false)
                    } ?: run {
                            enterVehicleBinding.editVehicleNumberIv.show()
                            enterVehicleBinding.saveButton.hide()
                        }
                    refreshViews()
                }
            }
        }
    }

    private fun continueWithAttachments() {
        val attachments = fileSelectorFragment?.getAttachmentList()
        fastagVehicleViewModel.showLoader.m(true)
        if (attachments != null)
            submitFastagApplication(attachments)
        else
            ToastUtils.showToastRes(R.string.please_attach_rc_images)
    }

    private fun populateVehicleNumber() {
        enterVehicleBinding.vehicleNumberEt.isEnabled = true
        enterVehicleBinding.editVehicleNumberIv.hide()
        setSaveButtonEnabled(false)
        val number = buyFastagViewModel.fastagVehicleNumber
        if (number != null) {
            enterVehicleBinding.vehicleNumberEt.setText(number.upperCaseLocale())
            enterVehicleBinding.saveButton.hide()
            enterVehicleBinding.vehicleNumberEt.isEnabled = false
        } else enterVehicleBinding.saveButton.show()
    }

    private fun setupDeliveryAddressSection() {
        fetchDeliveryAddresses()
        setupDeliveryAddressRecycler()
        dataBinding.deliveryAddressLayout.addDeliveryAddressButton.setOnClickListener {
            showAddDeliveryAddressDialog()
        }
    }

    private fun setupDeliveryAddressRecycler() {
        dataBinding.deliveryAddressLayout.deliveryAddressRv.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.deliveryAddressLayout.deliveryAddressRv.adapter = fastagVehicleViewModel.deliveryAddressAdapter
        dataBinding.deliveryAddressLayout.deliveryAddressRv.itemAnimator = DefaultItemAnimator()
    }

    private fun setupVehicleNumberInput() {
        enterVehicleBinding.vehicleNumberEt.filters = enterVehicleBinding.vehicleNumberEt.filters.plus(InputFilter.AllCaps())
        enterVehicleBinding.vehicleNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    setSaveButtonEnabled(s.isNotEmpty())
                }
            }
        })
    }

    private fun setupVehicleNumberEditing() {
        enterVehicleBinding.editVehicleNumberIv.setOnClickListener {
            enterVehicleBinding.vehicleNumberEt.isEnabled = true
            KeyboardUtils.requestFocusAndShowKeyboard(context, enterVehicleBinding.vehicleNumberEt)
            enterVehicleBinding.vehicleNumberEt.requestFocus()
            enterVehicleBinding.vehicleNumberEt.setSelection(enterVehicleBinding.vehicleNumberEt.length())
            enterVehicleBinding.editVehicleNumberIv.hide()
            enterVehicleBinding.saveButton.show()
        }
        enterVehicleBinding.vehicleNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                enterVehicleBinding.textInputLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun bindPriceBreakup() {
        dataBinding.layoutPriceBreakupView.priceBreakupCl.hide()
        dataBinding.showPriceBreakup.text = getString(R.string.show_breakup)

        dataBinding.layoutPriceBreakupView.tagIssuedFeePrice.text = getString(R.string.price_format,buyFastagViewModel.selectedVehicleClass?.cost_breakup?.tag_issuance_fee.toString())
        dataBinding.layoutPriceBreakupView.gstOnTagIssuedFeePrice.text = getString(R.string.price_format,buyFastagViewModel.selectedVehicleClass?.cost_breakup?.gst_on_tag_issuance_fee.toString())
        dataBinding.layoutPriceBreakupView.deliveryChargesPrice.text = getString(R.string.price_format,buyFastagViewModel.selectedVehicleClass?.cost_breakup?.delivery_charges.toString())
        dataBinding.updatedNetPrize.text = getString(R.string.price_format,buyFastagViewModel.selectedVehicleClass?.cost_breakup?.totalString)

        dataBinding.showPriceBreakup.setOnClickListener {
            if (dataBinding.layoutPriceBreakupView.priceBreakupCl.isVisible) {
                dataBinding.layoutPriceBreakupView.priceBreakupCl.animateExpand(false)
                dataBinding.showPriceBreakup.text = getString(R.string.show_breakup)
            } else {
                dataBinding.layoutPriceBreakupView.priceBreakupCl.animateExpand(true)
                dataBinding.showPriceBreakup.text = getString(R.string.hide_breakup)
            }
        }
    }

    private fun setupVehicleNumberSection() {
        populateVehicleNumber()
        setupVehicleNumberInput()
        setupVehicleNumberEditing()
    }

    private fun initViews() {
        observeShowLoader()
        setupVehicleNumberSection()
        setContinueButtonEnabled(false)
        setupDeliveryAddressSection()
        observeEditIconClicked()
        observeSelectedDeliveryAddress()
        observeErrorMessage()
        refreshViews()
    }

    private fun observeEditIconClicked() {
        fastagVehicleViewModel.editIconClickedLiveData.i(viewLifecycleOwner) {
            if (it) showEditDeliveryAddressDialog()
        }
    }

    override fun setupComponents() {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    override fun setViewId(): Int = R.layout.fragment_fastag_vehicle_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fileSelectorFragment = (context as? BaseFilePickerActivity)?.findFileSelector(
            childFragmentManager, getString(R.string.apply_fastag_tag)
        )
        initViews()
        attachFileSelectorCallbacks()
    }

    override fun onAddressSelected(model: DeliveryAddressModel?) {
        model?.let {
            for (i in 0..deliveryAddressList.size -1 ) {
                if(deliveryAddressList[i].id!=null){
                    if(deliveryAddressList[i].id == it.id)
                        deliveryAddressList[i] = it
                    fastagVehicleViewModel.selectedDeliveryAddressLiveData.m(it)
                }
            }
            fastagVehicleViewModel.refreshAdapter(deliveryAddressList)
        }
    }

    override fun onAddressUpdated(model: DeliveryAddressModel?) {
        model?.let {
            deliveryAddressList.add(0, it)
            updateAddAddressButton()
            fastagVehicleViewModel.refreshAdapter(deliveryAddressList)
            fastagVehicleViewModel.deliveryAddressAdapter.selectAddress(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        dataBinding = FastagVehicleDetailsBinding.inflate(inflater, container, false)
        enterVehicleBinding = dataBinding.enterVehicleNumberLayout
        return dataBinding.root
    }

    override fun getScreenName(): String = "Fastag_vehicle_Details"

    companion object Factory {
        fun create() = FastagVehicleDetailsFragment()
    }
}
