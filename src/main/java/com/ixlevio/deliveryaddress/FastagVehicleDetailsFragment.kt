/*
 * Drives the screen where a user enters a vehicle number, picks or adds a delivery address,
 * attaches RC images and submits a tag application. A valid number triggers a status lookup: with
 * no existing application the field is locked for a fresh one, and with one it stores that
 * application and shows a status message. Submission posts the number, address, vehicle class,
 * attachments and deleted images, then opens the returned payment link. The activity-scoped view
 * model carries the chosen vehicle class and any existing application across the flow, and
 * Continue is enabled only when number, address and attachments are present and no error is shown.
 */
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
import com.ixlevio.core.helper.setClickEnabled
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

    /**
     * Replaced wholesale after each address fetch and prepended to when a new address comes back
     * from the dialog; its size drives the ten-address cap on the add button.
     */
    private var deliveryAddressList = mutableListOf<DeliveryAddressModel>()

    private lateinit var dataBinding: FastagVehicleDetailsBinding
    private lateinit var enterVehicleBinding: InputFormBinding

    /**
     * Stays null when the host activity is not a BaseFilePickerActivity; every use is null-safe,
     * so the attachment count then reads as zero and Continue stays disabled.
     */
    private var fileSelectorFragment: FileSelectorFragment? = null

    private val fastagVehicleViewModel: FastagVehicleDetailsFragmentViewModel by viewModels()
    /**
     * Activity-scoped, so the selected vehicle class, preset vehicle number and any existing
     * application are shared with the host activity rather than rebuilt by this screen.
     */
    private val buyFastagViewModel: BuyFastagActivityViewModel by activityViewModels()

    // RC images removed by the user, keyed by image id
    private val deletedImages = HashMap<String, String>()

    init {
        // Injection runs at construction, so activityNavigator and appConfig are set before any
        // lifecycle callback touches them.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    /**
     * Kept as fields so the same listener instance is handed over each time a button is toggled
     * between enabled and disabled.
     */
    private val onContinueClickListener = View.OnClickListener { continueWithAttachments() }
    private val onSaveClickListener = View.OnClickListener { validateVehicleNumber() }

    /**
     * Status messages from showFastagStatusMessage are routed here too, so both validation errors
     * and status notices flag the layout's error, unlock the field and focus it with the cursor at
     * the end.
     */
    private fun observeErrorMessage() {
        fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.observe(viewLifecycleOwner) { errorMessages ->
            enterVehicleBinding.inputFormSaveInputLayout.isErrorEnabled = true
            // Setting isErrorEnabled true is what updateContinueButtonState reads as an error,
            // keeping Continue disabled until the text changes.
            enterVehicleBinding.inputFormSaveInputLayout.error = errorMessages
            enterVehicleBinding.inputFormSaveEdit.isEnabled = true
            KeyboardUtils.requestFocusAndShowKeyboard(context, enterVehicleBinding.inputFormSaveEdit)
            enterVehicleBinding.inputFormSaveEdit.setSelection(enterVehicleBinding.inputFormSaveEdit.length())
        }
    }

    private fun observeShowLoader() {
        fastagVehicleViewModel.showLoader.observe(viewLifecycleOwner) { showLoader ->
            dataBinding.loader.root.applyVisibility(showLoader)
        }
    }

    private fun observeSelectedDeliveryAddress() {
        // Any change of selected address, from the adapter or from onAddressSelected, re-evaluates
        // whether Continue may be enabled.
        fastagVehicleViewModel.selectedDeliveryAddressLiveData.observe(viewLifecycleOwner) {
            updateContinueButtonState()
        }
    }

    private fun showAddDeliveryAddressDialog() {
        // Passing null opens the dialog empty; results return through the DeliveryAddressCallback
        // methods because listener is set to this fragment.
        val dialog = AddDeliveryAddressFragment.newInstance(null)
        dialog.show(childFragmentManager, "ADD_DELIVERY_ADDRESS_DIALOG")
        dialog.listener = this
    }

    private fun showEditDeliveryAddressDialog() {
        val dialog =
            AddDeliveryAddressFragment.newInstance(fastagVehicleViewModel.selectedDeliveryAddressLiveData.value)
        dialog.show(childFragmentManager, "ADD_DELIVERY_ADDRESS_DIALOG")
        dialog.listener = this
    }

    private fun submitFastagApplication(attachments: List<Attachment>) {
        val address = fastagVehicleViewModel.selectedDeliveryAddressLiveData.value
        val addressId = address?.id
        val vehicleClassId = buyFastagViewModel.selectedVehicleClass?.id?.toInt()
        val vehicleNumber = dataBinding.inputForm.inputFormSaveEdit.text.toString()
        // Counts as an update when either a previously looked-up application or the result of an
        // earlier submission exists.
        val isUpdate =
            buyFastagViewModel.fastagVehicleApplication != null || buyFastagViewModel.fastagApplication != null

        fastagVehicleViewModel.sendFastagApplication(
            vehicleNumber,
            addressId,
            vehicleClassId,
            attachments,
            deletedImages,
            isUpdate
        ).observe(viewLifecycleOwner) { result ->
            buyFastagViewModel.fastagApplication = result.value
            // Hides the loader that continueWithAttachments showed before submitting.
            fastagVehicleViewModel.showLoader.postValue(false)
            if (result.error != null) {
                result.error?.let { ToastUtils.showToast(it.message) }
                    ?: ToastUtils.showNetworkIssueToast()
            } else
                result.value?.let {
                    // On success the returned deep link opens in a web view for payment, and the
                    // returned tag id, when present, is passed to FasTagDataManager.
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
        // Maps each status code to a message string: 1 and 2 show nothing, 3 and 6 under
        // verification, 7 dispatched, 11 confirmed, 12 rejected, and any other code, say 9, falls
        // to the applied message.
        when (status) {
            // No message for these statuses
            1, 2 -> {
            }

            3, 6 -> {
                // setValue dispatches straight to the active error observer, so the input layout's
                // error flag is set before refreshViews re-checks Continue.
                fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.value = getString(R.string.fastag_under_verification_message)
            }

            7 -> fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.value =
                getString(R.string.fastag_dispatched_message)

            11 -> fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.value =
                getString(R.string.fastag_confirmed_message)

            12 -> fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.value =
                getString(R.string.fastag_rejected_message)

            else -> fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.value =
                getString(R.string.fastag_applied_message)
        }
    }

    private fun updateAddAddressButton() {
        // Hides the add button once ten or more addresses exist; nothing here shows it again if
        // the count drops.
        if(deliveryAddressList.size >= 10)
            dataBinding.borderButtonList.actionButton.hide()
    }

    private fun attachFileSelectorCallbacks() {
        // Any add or remove in the selector re-evaluates Continue, since the attachment count is
        // one of its conditions.
        fileSelectorFragment?.setOnAttachmentChangeListener {
            updateContinueButtonState()
        }
        // A removed attachment is compared by uri with each uploaded RC image of the existing
        // application; locally picked files match none and so are not recorded.
        fileSelectorFragment?.setOnAttachmentRemoveListener { attachment ->
            val images = buyFastagViewModel.fastagVehicleApplication?.rcImageList
            if (images != null) {
                for (image in images) {
                    if (attachment.uri.equals(image.imageUrl)) {
                        // Images lacking an id or URL are skipped; removing the same image twice
                        // overwrites the same key, so each image is recorded once.
                        val imageId = image.imageId ?: continue
                        val imageUrl = image.imageUrl ?: continue
                        deletedImages[imageId] = imageUrl
                    }
                }
            }
        }
    }

    private fun validateVehicleNumber() {
        // Strips every whitespace character first, so "MH 12 AB 1234" becomes "MH12AB1234" before
        // matching.
        val vehicleNumber = enterVehicleBinding.inputFormSaveEdit.text.toString().replace(Regex("\\s"), "")
        // Pattern.matches tests the whole string: two leading letters and three trailing digits
        // with anything between, so "MH12AB1234" passes and "AB12" fails.
        if (Pattern.matches("(^[A-Za-z]{2})(.*[0-9]{3}\$)", vehicleNumber)) {
            // Writing the stripped text back fires the text watcher, which clears any earlier
            // error flag before the field is locked.
            enterVehicleBinding.inputFormSaveEdit.setText(vehicleNumber)
            KeyboardUtils.hideKeyboard(enterVehicleBinding.inputFormSaveEdit, context)
            enterVehicleBinding.inputFormSaveEdit.isEnabled = false
            fetchVehicleStatus(vehicleNumber)
        } else
            fastagVehicleViewModel.fastagVehicleErrorMessageLiveData.postValue(getString(R.string.please_enter_a_valid_vehicle_number))
    }

    private fun loadRcImagesIntoSelector() {
        // Only URLs of previously uploaded RC images become attachments; entries without a URL are
        // dropped.
        val rcImages = buyFastagViewModel.fastagVehicleApplication?.rcImageList?.mapNotNull {
            it.imageUrl?.let { url -> Attachment(uri = url) }
        }
        // The selector is cleared and refilled only when there is at least one uploaded image, so
        // locally picked files survive when the application has none.
        if (rcImages?.isNotEmpty() == true) {
            fileSelectorFragment?.resetAttachments()
            fileSelectorFragment?.addAttachments(rcImages)
        }
    }

    private fun updateContinueButtonState() {
        val selectedAddress = fastagVehicleViewModel.selectedDeliveryAddressLiveData.value
        val addressId = selectedAddress?.id
        val vehicleNumber = enterVehicleBinding.inputFormSaveEdit.text.toString()
        val attachmentCount = fileSelectorFragment?.getAttachmentList()?.size ?: 0
        // Uses the layout's error flag, set by the error observer and cleared on any text change,
        // as the error signal.
        val hasError = enterVehicleBinding.inputFormSaveInputLayout.isErrorEnabled

        setContinueButtonEnabled(
            vehicleNumber.isNotEmpty() &&
                    addressId != null &&
                    attachmentCount != 0 &&
                    !hasError
        )
    }

    private fun selectDefaultDeliveryAddress() {
        var selected = false
        // An address stored on the existing application wins; otherwise the first fetched address
        // is selected, and with neither nothing is selected.
        buyFastagViewModel.fastagVehicleApplication?.deliveryAddress?.let {
            fastagVehicleViewModel.deliveryAddressAdapter.selectAddress(it)
            selected = true
        }
        // Runs both from refreshViews and after the address fetch, since the list may arrive later
        // than the application.
        if (!selected && deliveryAddressList.isNotEmpty())
            fastagVehicleViewModel.deliveryAddressAdapter.selectAddress(deliveryAddressList[0])
    }

    private fun setContinueButtonEnabled(enabled: Boolean) {
        dataBinding.button.setClickEnabled(enabled, onContinueClickListener)
    }

    private fun bindSelectedVehicleClass() {
        dataBinding.imageTextItem.iconImage.loadImage(buyFastagViewModel.selectedVehicleClass?.image_url)
        dataBinding.imageTextItem.labelText.text = buyFastagViewModel.selectedVehicleClass?.name
    }

    private fun setSaveButtonEnabled(enabled: Boolean) =
        enterVehicleBinding.inputFormSaveButton.setClickEnabled(enabled, onSaveClickListener)

    private fun refreshViews() {
        // Updating Continue last lets it see the address and RC images that the earlier steps just
        // set.
        selectDefaultDeliveryAddress()
        bindSelectedVehicleClass()
        bindPriceBreakup()
        loadRcImagesIntoSelector()
        updateContinueButtonState()
    }

    private fun fetchDeliveryAddresses() {
        fastagVehicleViewModel.fetchAddressList().observe(viewLifecycleOwner) { result ->
            fastagVehicleViewModel.showLoader.postValue(false)
            // On error the list is left as it was; on success it is replaced, capped, pushed to
            // the adapter and a default picked.
            if (result.error != null) ToastUtils.showNetworkIssueToast()
            else result.value?.let {
                deliveryAddressList = it.toMutableList()
                updateAddAddressButton()
                fastagVehicleViewModel.refreshAdapter(deliveryAddressList)
                selectDefaultDeliveryAddress()
            }
        }
    }

    private fun fetchVehicleStatus(vehicleNumber: String) {
        // A result with neither value nor error means no application exists for this number, so a
        // fresh one can be started.
        fastagVehicleViewModel.fetchFastagVehicleApplicationStatus(vehicleNumber).observe(viewLifecycleOwner) { result ->
            fastagVehicleViewModel.showLoader.postValue(false)
            if (result.value == null && result.error == null) {
                enterVehicleBinding.inputFormSaveEdit.isEnabled = false
                enterVehicleBinding.inputFormIcon.show()
                enterVehicleBinding.inputFormSaveButton.hide()
                // Keep only locally picked files, drop previously uploaded ones
                val rcImages = ArrayList<Attachment>()
                // Keeps only attachments whose uri is not matched by Patterns.WEB_URL, dropping
                // images loaded from another vehicle's application.
                fileSelectorFragment?.getAttachmentList()?.forEach {
                    val uri = it.uri
                    if (uri != null && !Patterns.WEB_URL.matcher(uri).matches())
                        rcImages.add(it)
                }
                fileSelectorFragment?.resetAttachments()
                fileSelectorFragment?.addAttachments(rcImages)
                updateContinueButtonState()
            } else {
                // On error only a toast is shown; the field stays disabled as
                // validateVehicleNumber left it.
                if (result.error != null)
                    ToastUtils.showToast(result.error?.message)
                else {
                    buyFastagViewModel.fastagVehicleApplication = result.value
                    // With a status, its message is shown and Continue disabled; the message sets
                    // the error flag, so the later refresh keeps Continue off.
                    buyFastagViewModel.fastagVehicleApplication?.fastagStatus?.toInt()?.let {
                        showFastagStatusMessage(it)
                        setContinueButtonEnabled(false)
                    } ?: run {
                            enterVehicleBinding.inputFormIcon.show()
                            enterVehicleBinding.inputFormSaveButton.hide()
                        }
                    // Rebinds address, vehicle class, price and RC images from the newly stored
                    // application.
                    refreshViews()
                }
            }
        }
    }

    private fun continueWithAttachments() {
        val attachments = fileSelectorFragment?.getAttachmentList()
        // The loader is hidden again in the submit result observer.
        fastagVehicleViewModel.showLoader.postValue(true)
        // Null only when no file selector was found; an empty list still goes to submission.
        if (attachments != null)
            submitFastagApplication(attachments)
        else
            ToastUtils.showToastRes(R.string.please_attach_rc_images)
    }

    private fun populateVehicleNumber() {
        enterVehicleBinding.inputFormSaveEdit.isEnabled = true
        enterVehicleBinding.inputFormIcon.hide()
        // Save starts disabled; the text watcher enables it once the field holds any text.
        setSaveButtonEnabled(false)
        val number = buyFastagViewModel.fastagVehicleNumber
        // A preset number from the activity view model is shown uppercased and locked, with no
        // save or edit control visible; otherwise the field stays editable with the save button
        // shown.
        if (number != null) {
            enterVehicleBinding.inputFormSaveEdit.setText(number.upperCaseLocale())
            enterVehicleBinding.inputFormSaveButton.hide()
            enterVehicleBinding.inputFormSaveEdit.isEnabled = false
        } else enterVehicleBinding.inputFormSaveButton.show()
    }

    private fun setupDeliveryAddressSection() {
        fetchDeliveryAddresses()
        setupDeliveryAddressRecycler()
        dataBinding.borderButtonList.actionButton.setOnClickListener {
            showAddDeliveryAddressDialog()
        }
    }

    private fun setupDeliveryAddressRecycler() {
        dataBinding.borderButtonList.list.layoutManager = LinearLayoutManager(requireContext())
        dataBinding.borderButtonList.list.adapter = fastagVehicleViewModel.deliveryAddressAdapter
        dataBinding.borderButtonList.list.itemAnimator = DefaultItemAnimator()
    }

    private fun setupVehicleNumberInput() {
        // Appends AllCaps to the existing filters rather than replacing them, so filters declared
        // on the view stay in force.
        enterVehicleBinding.inputFormSaveEdit.filters = enterVehicleBinding.inputFormSaveEdit.filters.plus(InputFilter.AllCaps())
        enterVehicleBinding.inputFormSaveEdit.addTextChangedListener(object : TextWatcher {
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
        // The edit icon reopens the locked field for editing and swaps back to the save button,
        // which re-runs validation and the status lookup.
        enterVehicleBinding.inputFormIcon.setOnClickListener {
            enterVehicleBinding.inputFormSaveEdit.isEnabled = true
            KeyboardUtils.requestFocusAndShowKeyboard(context, enterVehicleBinding.inputFormSaveEdit)
            enterVehicleBinding.inputFormSaveEdit.requestFocus()
            enterVehicleBinding.inputFormSaveEdit.setSelection(enterVehicleBinding.inputFormSaveEdit.length())
            enterVehicleBinding.inputFormIcon.hide()
            enterVehicleBinding.inputFormSaveButton.show()
        }
        enterVehicleBinding.inputFormSaveEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke clears the error flag so a corrected number no longer blocks
                // Continue.
                enterVehicleBinding.inputFormSaveInputLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun bindPriceBreakup() {
        // The breakup starts collapsed with the matching footer label; the same footer later
        // toggles it.
        dataBinding.summary.container.hide()
        dataBinding.footerText.text = getString(R.string.show_breakup)

        // Fee, GST and delivery values come from the selected vehicle class's cost breakup and are
        // formatted with the shared price string.
        dataBinding.summary.valueText.text = getString(R.string.price_format,buyFastagViewModel.selectedVehicleClass?.cost_breakup?.tag_issuance_fee.toString())
        dataBinding.summary.detailText.text = getString(R.string.price_format,buyFastagViewModel.selectedVehicleClass?.cost_breakup?.gst_on_tag_issuance_fee.toString())
        dataBinding.summary.footerText.text = getString(R.string.price_format,buyFastagViewModel.selectedVehicleClass?.cost_breakup?.delivery_charges.toString())
        dataBinding.valueText.text = getString(R.string.price_format,buyFastagViewModel.selectedVehicleClass?.cost_breakup?.totalString)

        dataBinding.footerText.setOnClickListener {
            // Current visibility decides the direction, so the label and the expanded state stay
            // in step on each tap.
            if (dataBinding.summary.container.isVisible) {
                dataBinding.summary.container.animateExpand(false)
                dataBinding.footerText.text = getString(R.string.show_breakup)
            } else {
                dataBinding.summary.container.animateExpand(true)
                dataBinding.footerText.text = getString(R.string.hide_breakup)
            }
        }
    }

    private fun setupVehicleNumberSection() {
        populateVehicleNumber()
        setupVehicleNumberInput()
        setupVehicleNumberEditing()
    }

    private fun initViews() {
        // The loader observer is attached first so loader changes posted during setup are shown,
        // and Continue is disabled before any section can enable it.
        observeShowLoader()
        setupVehicleNumberSection()
        setContinueButtonEnabled(false)
        setupDeliveryAddressSection()
        observeEditIconClicked()
        observeSelectedDeliveryAddress()
        observeErrorMessage()
        // Runs last so every observer and adapter is in place when stored application data is
        // bound.
        refreshViews()
    }

    private fun observeEditIconClicked() {
        fastagVehicleViewModel.editIconClickedLiveData.observe(viewLifecycleOwner) {
            // Only a true value opens the edit dialog.
            if (it) showEditDeliveryAddressDialog()
        }
    }

    override fun setupComponents() {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    override fun setViewId(): Int = R.layout.fragment_fastag_vehicle_details

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initViews, because refreshViews loads RC images into the selector and
        // the callbacks below attach to it.
        fileSelectorFragment = (context as? BaseFilePickerActivity)?.findFileSelector(
            childFragmentManager, getString(R.string.apply_fastag_tag)
        )
        initViews()
        attachFileSelectorCallbacks()
    }

    override fun onAddressSelected(model: DeliveryAddressModel?) {
        model?.let {
            // Replaces the entry whose id matches the returned model; the selection is posted only
            // if some entry has a non-null id, so an empty list posts nothing.
            for (i in 0..deliveryAddressList.size -1 ) {
                if(deliveryAddressList[i].id!=null){
                    if(deliveryAddressList[i].id == it.id)
                        deliveryAddressList[i] = it
                    // postValue is asynchronous, so the selection observer and Continue update run
                    // on a later main-thread pass.
                    fastagVehicleViewModel.selectedDeliveryAddressLiveData.postValue(it)
                }
            }
            fastagVehicleViewModel.refreshAdapter(deliveryAddressList)
        }
    }

    override fun onAddressUpdated(model: DeliveryAddressModel?) {
        model?.let {
            // New addresses go to the top of the list, then the ten-address cap is re-checked
            // before the adapter refreshes and selects the new entry.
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
        // Aliases the included input form binding; it must be set here because onViewCreated and
        // every vehicle-number method use it.
        enterVehicleBinding = dataBinding.inputForm
        return dataBinding.root
    }

    override fun getScreenName(): String = "Fastag_vehicle_Details"

    companion object Factory {
        fun create() = FastagVehicleDetailsFragment()
    }
}
