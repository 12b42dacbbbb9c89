/*
 * Runs the KYC form: text fields, a state spinner and three image pickers for the PAN card and
 * both sides of the Aadhaar card. When the launching intent's "kyc_status" extra equals the
 * rejected status, onCreate fetches the saved details, fills and locks every field, then unlocks
 * only the fields named in the rejection errors. The submit button works only while the consent
 * checkbox is on, and its listener picks one of two paths. A resubmission copies the editable
 * values into the view model's fieldValues map and validates them before sending an update; a
 * first submission passes every raw value straight to submitKyc. On a non-null result both paths
 * post an EventBus event and close the screen, and any errorMessage emission hides the loader and
 * shows a toast.
 */
package com.ixlevio.fastag.kycFlow

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.ixlevio.R
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.binding.ActivityKycBinding
import com.ixlevio.fastag.kycFlow.model.KycDetailsMeta
import com.ixlevio.fastag.kycFlow.model.KycDetailsModel
import com.ixlevio.reportIssue.models.Attachment
import org.greenrobot.eventbus.EventBus

class KYCActivity : BaseFilePickerActivity() {
    private lateinit var kycBinding: ActivityKycBinding
    /**
     * Created through the activity-scoped viewModels delegate, so the instance and its maps
     * survive configuration changes while the activity stays alive.
     */
    private val viewModel: KycViewModel by viewModels()

    /**
     * This getter and the two below run the tag lookup on every access, so they can return null.
     * Every caller goes through a safe call.
     */
    private val panFragment: FileSelectorFragment?
        get() = findFileSelectorByTag(getString(R.string.pan_image_frag))

    private val aadhaarFrontFragment: FileSelectorFragment?
        get() = findFileSelectorByTag(getString(R.string.aadhar_front_image_frag))

    private val aadhaarBackFragment: FileSelectorFragment?
        get() = findFileSelectorByTag(getString(R.string.aadhar_back_image_frag))

    /**
     * Each picker opens the same full-screen dialog for the tapped image URI.
     */
    private fun setImageClickListeners() {
        panFragment?.setOnImageClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
        aadhaarFrontFragment?.setOnImageClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
        aadhaarBackFragment?.setOnImageClickListener { uri, _, _ ->
            ImageDisplayFragment.newInstance(uri)
                .show(supportFragmentManager, "image_display_full_screen_dialog")
        }
    }

    /**
     * Each click asks the view model to show a sample dialog with the given heading and drawable.
     */
    private fun setSampleButtonListeners() {
        kycBinding.panSampleLink.setOnClickListener {
            viewModel.showSampleImageDialog(
                getString(R.string.pan_front_sample_heading),
                R.drawable.pan_card_front,
                supportFragmentManager
            )
        }
        kycBinding.aadhaarCardHeading.setOnClickListener {
            viewModel.showSampleImageDialog(
                getString(R.string.aadhaar_back_sample_heading),
                R.drawable.aadhar_card_back,
                supportFragmentManager
            )
        }
        kycBinding.aadhaarRejectWarning.setOnClickListener {
            viewModel.showSampleImageDialog(
                getString(R.string.aadhaar_front_sample_heading),
                R.drawable.aadhar_card_front,
                supportFragmentManager
            )
        }
    }

    /**
     * The adapter lists viewModel.countryStates. The code stores the selected position as the
     * state value, so the order of that list defines the meaning of each state value.
     */
    private fun setupStateSpinner() {
        kycBinding.kycStatesSpinner.adapter = ArrayAdapter(
            this, R.layout.spinner_view, viewModel.countryStates
        )
    }

    /**
     * Builds the resubmission payload in viewModel.fieldValues. resubmitKyc calls it right before
     * isFormValid, so validation sees the current screen.
     */
    private fun collectFormData() {
        kycBinding.kycFirstNameLayout.copyInputToMap(viewModel.fieldValues, "first_name", kycBinding.kycFirstNameText
        )
        kycBinding.kycLastNameLayout.copyInputToMap(viewModel.fieldValues, "last_name", kycBinding.kycLastNameText
        )
        kycBinding.kycPanNumberLayout.copyInputToMap(viewModel.fieldValues, "pan_number", kycBinding.kycPanNumberText
        )
        kycBinding.kycEmailLayout.copyInputToMap(viewModel.fieldValues, "email", kycBinding.kycEmailText
        )
        kycBinding.kycAadhaarNumberLayout.copyInputToMap(viewModel.fieldValues,
            "aadhar_number",
            kycBinding.kycAadhaarNumberText
        )
        kycBinding.kycAddressLine1Layout.copyInputToMap(viewModel.fieldValues, "address_line_1", kycBinding.kycAddressLine1Text
        )
        kycBinding.kycAddressLine2Layout.copyInputToMap(viewModel.fieldValues, "address_line_2", kycBinding.kycAddressLine2Text
        )
        kycBinding.kycPinCodeLayout.copyInputToMap(viewModel.fieldValues, "pin_code", kycBinding.kycPinCodeText
        )
        kycBinding.kycCityLayout.copyInputToMap(viewModel.fieldValues, "city", kycBinding.kycCityText
        )
        // The state is written only while the spinner is enabled. After a rejection,
        // showFieldErrors enables it only when "state" is among the errors.
        kycBinding.kycStatesSpinner.takeIf { it.isEnabled }?.let {
            // The value is stored as a position string: the third entry gives "2".
            viewModel.fieldValues["state"] = it.selectedItemPosition.toString()
        }
        // Image URLs are collected only from pickers that showFieldErrors made editable again. The
        // first attachment's URI is used, or an empty string when the list is empty or null.
        panFragment?.takeIf { it.isEditable() }?.let {
            viewModel.fieldValues["pan_url"] =
                (if (it.getAttachments()?.isNotEmpty() == true) it.getAttachments()?.firstOrNull()?.uri else null).orEmpty()
        }
        aadhaarFrontFragment?.takeIf { it.isEditable() }?.let {
            viewModel.fieldValues["aadhar_front_url"] =
                (if (it.getAttachments()?.isNotEmpty() == true) it.getAttachments()?.firstOrNull()?.uri else null).orEmpty()
        }
        aadhaarBackFragment?.takeIf { it.isEditable() }?.let {
            viewModel.fieldValues["aadhar_back_url"] =
                (if (it.getAttachments()?.isNotEmpty() == true) it.getAttachments()?.firstOrNull()?.uri else null).orEmpty()
        }
    }

    /**
     * The "kyc_status" extra is read again on each click and defaults to 0. Only an exact match
     * with the rejected status value takes the resubmit path.
     */
    private val submitClickListener = View.OnClickListener {
        if (intent.getIntExtra(
                "kyc_status", 0
            ) == KycStatus.REJECTED.statusValue
        ) {
            resubmitKyc()
        } else {
            submitKyc()
        }
    }

    /**
     * The loader appears before validation. It is hidden only by a non-null result or by an
     * errorMessage emission.
     */
    private fun resubmitKyc() {
        kycBinding.kycLoader.container.show()
        collectFormData()
        if (viewModel.isFormValid()) {
            // A null return from updateKycDetails means nothing is observed. When the returned
            // LiveData is already observed, for example after a repeated tap, no second observer
            // is added, so one result posts one event and calls finish once.
            viewModel.updateKycDetails(viewModel.buildDetailResponse())?.let { liveData ->
                // Subscribe only if nothing observes this data yet
                if (!liveData.hasObservers()) {
                    liveData.observe(this, Observer {
                        // Unlike submitKyc, this path hides the loader only when the emission
                        // carries a non-null value.
                        if (it?.value != null) {
                            kycBinding.kycLoader.container.hide()
                            postKycSuccessEvent()
                            finish()
                        }
                    })
                }
            }
        }
    }

    /**
     * Locks every field before populateFields shows the saved data. handleMeta later re-enables
     * only the fields that have errors.
     */
    private fun disableFields() {
        kycBinding.kycFirstNameLayout.isEnabled = false
        kycBinding.kycLastNameText.isEnabled = false
        kycBinding.kycPanNumberText.isEnabled = false
        kycBinding.kycEmailText.isEnabled = false
        kycBinding.kycAadhaarNumberText.isEnabled = false
        kycBinding.kycAddressLine1Text.isEnabled = false
        kycBinding.kycAddressLine2Text.isEnabled = false
        kycBinding.kycPinCodeText.isEnabled = false
        kycBinding.kycCityText.isEnabled = false
        kycBinding.kycStatesSpinner.isEnabled = false
        panFragment?.setEditable(false)
        aadhaarFrontFragment?.setEditable(false)
        aadhaarBackFragment?.setEditable(false)
    }

    /**
     * disableFields runs even when response is null, so the form stays locked with nothing shown.
     */
    private fun populateFields(response: KycDetailsModel?) {
        disableFields()
        response?.let {
            kycBinding.noticeText.text = getString(R.string.kyc_rejection_notice_text)
            kycBinding.noticeText.setTextColor(ContextCompat.getColor(this, R.color.errortext_red))
            kycBinding.noticeText.setBackgroundColor(ContextCompat.getColor(this, R.color.very_light_red))
            kycBinding.kycFirstNameText.setText(it.first_name)
            kycBinding.kycLastNameText.setText(it.last_name)
            kycBinding.kycPanNumberText.setText(it.pan_number)
            kycBinding.kycEmailText.setText(it.email)
            kycBinding.kycAadhaarNumberText.setText(it.aadhar_number)
            kycBinding.kycAddressLine1Text.setText(it.address_line_1)
            kycBinding.kycAddressLine2Text.setText(it.address_line_2)
            kycBinding.kycPinCodeText.setText(it.pin_code)
            kycBinding.kycCityText.setText(it.city)
            // A null state selects position -1.
            kycBinding.kycStatesSpinner.setSelection(it.state ?: -1)
            // Each picker gets a single attachment built from the saved URL.
            panFragment?.setAttachments(listOf(Attachment(it.pan_url)))
            aadhaarFrontFragment?.setAttachments(listOf(Attachment(it.aadhar_front_url)))
            aadhaarBackFragment?.setAttachments(listOf(Attachment(it.aadhar_back_url)))
        }
    }

    /**
     * Errors apply only when the meta status is the rejected value. A null meta fails the
     * comparison, so the block is skipped.
     */
    private fun handleMeta(meta: KycDetailsMeta?) {
        if (meta?.status == KycStatus.REJECTED.statusValue) {
            // applyFieldErrors must run before showFieldErrors, which reads viewModel.fieldErrors.
            viewModel.applyFieldErrors(meta.errors)
            showFieldErrors()
        }
    }

    /**
     * Registered once in onCreate. The hasObservers check stops a second observer from showing
     * duplicate toasts.
     */
    private fun observeErrors() {
        val errorMessage = viewModel.errorMessage
        if (!errorMessage.hasObservers()) {
            errorMessage.observe(this, Observer {
                kycBinding.kycLoader.container.hide()
                ToastUtils.showShortToast(it)
            })
        }
    }

    /**
     * Sends everything as read from the views, with no call to collectFormData or isFormValid.
     */
    private fun submitKyc() {
        kycBinding.kycLoader.container.show()
        // Each file is the picker's first attachment. It is null when the picker is missing or its
        // list is null or empty.
        val panFile: Attachment? = panFragment?.getAttachments()?.takeIf { it.isNotEmpty() }
            ?.let { panFragment?.getAttachments()?.firstOrNull() }
        val aadhaarFrontFile: Attachment? = aadhaarFrontFragment?.getAttachments()?.takeIf { it.isNotEmpty() }
            ?.let { aadhaarFrontFragment?.getAttachments()?.firstOrNull() }
        val aadhaarBackFile: Attachment? = aadhaarBackFragment?.getAttachments()?.takeIf { it.isNotEmpty() }
            ?.let { aadhaarBackFragment?.getAttachments()?.firstOrNull() }
        viewModel.submitKyc(
            kycBinding.kycFirstNameText.text.toString(),
            kycBinding.kycLastNameText.text.toString(),
            kycBinding.kycPanNumberText.text.toString(),
            kycBinding.kycEmailText.text.toString(),
            kycBinding.kycAadhaarNumberText.text.toString(),
            kycBinding.kycAddressLine1Text.text.toString(),
            kycBinding.kycAddressLine2Text.text.toString(),
            kycBinding.kycPinCodeText.text.toString(),
            kycBinding.kycCityText.text.toString(),
            kycBinding.kycStatesSpinner.selectedItemPosition,
            panFile,
            aadhaarFrontFile,
            aadhaarBackFile
        )?.let { liveData ->
            if (!liveData.hasObservers()) {
                // The loader is hidden on every emission, null or not. The event and finish happen
                // only for a non-null value.
                liveData.observe(this, Observer {
                    kycBinding.kycLoader.container.hide()
                    if (it?.value != null) {
                        postKycSuccessEvent()
                        finish()
                    }
                })
            }
        }
    }

    private fun postKycSuccessEvent() {
        // The outcome is announced by posting a KycFlowException carrying "kyc_req_success" on the
        // default EventBus.
        EventBus.getDefault().post(KycFlowException("kyc_req_success"))
    }

    /**
     * The captured local flag starts from the checkbox's selected state and flips on each tap.
     * With an unselected box, the first tap enables the submit button with submitClickListener and
     * the second tap disables it again. onCreate disables the button first, so submitting needs
     * this tap.
     */
    private fun setupCheckbox() {
        var isChecked: Boolean = kycBinding.kycCheckbox.isSelected
        kycBinding.kycCheckbox.setOnClickListener {
            isChecked = !isChecked
            kycBinding.kycCheckbox.isSelected = isChecked
            kycBinding.kycSubmitButton.setClickEnabled(isChecked, submitClickListener)
        }
    }

    /**
     * Applies only the keys present in viewModel.fieldErrors. Fields without a key keep whatever
     * state populateFields gave them.
     */
    private fun showFieldErrors() {
        val errorMap = viewModel.fieldErrors
        if (errorMap.containsKey("first_name")) {
            kycBinding.kycFirstNameLayout.setErrorState(errorMap["first_name"])
        }
        if (errorMap.containsKey("last_name")) {
            kycBinding.kycLastNameLayout.setErrorState(errorMap["last_name"])
        }
        if (errorMap.containsKey("pan_number")) {
            kycBinding.kycPanNumberLayout.setErrorState(errorMap["pan_number"])
        }
        if (errorMap.containsKey("email")) {
            kycBinding.kycEmailLayout.setErrorState(errorMap["email"])
        }
        if (errorMap.containsKey("aadhar_number")) {
            kycBinding.kycAadhaarNumberLayout.setErrorState(errorMap["aadhar_number"])
        }
        if (errorMap.containsKey("address_line_1")) {
            kycBinding.kycAddressLine1Layout.setErrorState(errorMap["address_line_1"])
        }
        if (errorMap.containsKey("address_line_2")) {
            kycBinding.kycAddressLine2Layout.setErrorState(errorMap["address_line_2"])
        }
        if (errorMap.containsKey("pin_code")) {
            kycBinding.kycPinCodeLayout.setErrorState(errorMap["pin_code"])
        }
        if (errorMap.containsKey("city")) {
            kycBinding.kycCityLayout.setErrorState(errorMap["city"])
        }
        if (errorMap.containsKey("state")) {
            // Re-enabling the spinner is what lets collectFormData include "state" in the
            // resubmission.
            kycBinding.kycStatesSpinner.isEnabled = true
            kycBinding.kycStateSpinnerError.show()
            kycBinding.kycStateSpinnerError.text = errorMap["state"]
        }
        // A rejected image is cleared and its picker made editable again, so the user must pick a
        // new file. This also makes collectFormData send that picker's URL.
        if (errorMap.containsKey("pan_url")) {
            kycBinding.panImageError.setTextVisible(errorMap["pan_url"])
            panFragment?.let {
                it.setEditable(true)
                it.resetAttachments()
            }
        }
        if (errorMap.containsKey("aadhar_front_url")) {
            kycBinding.aadhaarFrontImageError.setTextVisible(errorMap["aadhar_front_url"])
            aadhaarFrontFragment?.let {
                it.setEditable(true)
                it.resetAttachments()
            }
        }
        if (errorMap.containsKey("aadhar_back_url")) {
            kycBinding.aadhaarBackImageError.setTextVisible(errorMap["aadhar_back_url"])
            aadhaarBackFragment?.let {
                it.setEditable(true)
                it.resetAttachments()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before any helper below, since they all use kycBinding.
        kycBinding = ActivityKycBinding.inflate(layoutInflater)
        setContentView(kycBinding.root)
        setImageClickListeners()
        setupStateSpinner()
        setupToolbar(getString(R.string.kyc_screen_title), true)
        observeErrors()
        // Starts disabled. Only the checkbox listener from setupCheckbox can enable it.
        kycBinding.kycSubmitButton.setClickEnabled(false, null)
        if (intent.getIntExtra("kyc_status", 0) == KycStatus.REJECTED.statusValue) {
            // The form stays hidden behind the field loader until the saved details arrive.
            kycBinding.kycFieldLoaderLayout.show()
            kycBinding.kycFormLayout.hide()
            val kycDetails = viewModel.fetchKycDetails()
            if (!kycDetails.hasObservers()) {
                kycDetails.observe(this, Observer {
                    // Emissions without a value are ignored, so the loader stays visible.
                    it.value?.let { response ->
                        kycBinding.kycFieldLoaderLayout.hide()
                        kycBinding.kycFormLayout.show()
                        // populateFields must come before handleMeta. populateFields locks every
                        // field, and handleMeta then unlocks the fields with errors; in the
                        // reverse order those fields would end up locked again.
                        populateFields(response.data)
                        handleMeta(response.meta)
                    }
                })
            }
        }
        setSampleButtonListeners()
        setupCheckbox()
    }

    companion object
}
