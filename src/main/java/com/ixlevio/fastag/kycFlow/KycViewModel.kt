/*
 * Holds the KYC form state and sends it to the repository as multipart uploads. Dependencies are
 * injected in init, so kycRepository is set before any fetch or upload. submitKyc takes every
 * field as a parameter, runs validateFields and builds the parts itself. A second set of methods
 * works from fieldValues: isFormValid checks it, buildDetailResponse turns it into a
 * KycDetailResponse, and updateKycDetails uploads such a response. Each local validation failure
 * posts one localized message to errorMessage and stops, while server-side per-field errors are
 * stored in fieldErrors by applyFieldErrors.
 */
package com.ixlevio.fastag.kycFlow

import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.toRequestBody
import com.ixlevio.core.ui.FilePartBuilder
import com.ixlevio.core.ui.PasswordValidator
import com.ixlevio.fastag.kycFlow.model.KycDetailResponse
import com.ixlevio.fastag.kycFlow.model.KycDetailsModel
import com.ixlevio.fastag.kycFlow.model.KycFieldErrorModel
import com.ixlevio.fastag_new.model.CountryStateEnum
import com.ixlevio.fastag_new.model.CountryStateModel
import com.ixlevio.reportIssue.models.Attachment
import okhttp3.RequestBody
import java.util.EnumSet
import javax.inject.Inject

class KycViewModel : ViewModel() {

    /**
     * Built on first access and then reused; each entry's id is the enum ordinal, which is the Int
     * later sent as "state".
     */
    val countryStates: List<CountryStateModel> by lazy { buildCountryStates() }
    /**
     * One MutableLiveData per ViewModel, created on first access. Validation writes it with
     * setValue, so those methods must run on the main thread.
     */
    val errorMessage: MutableLiveData<String> by lazy(LiveDataFactory)

    init {
        // Injection runs while the ViewModel is being constructed, so kycRepository is populated
        // before any caller can reach fetchKycDetails or an upload.
        AppComponentHolder.getInstance().getAppInjector().injectKycViewModel(this)
    }

    /**
     * Returns the repository's LiveData as is; the ViewModel keeps no copy of the result.
     */
    fun fetchKycDetails(): LiveData<Result<KycDetailResponse>> {
        return kycRepository.getKycDetails()
    }

    fun showSampleImageDialog(heading: String, imageRes: Int, fragmentManager: FragmentManager) {
        SampleDialogFragment
            .newInstance(heading, imageRes)
            .show(fragmentManager, "kyc_sample_image_dialog")
    }

    @Inject
    lateinit var kycRepository: KycRepository

    /**
     * Returns null when the response has no data. Only non-null fields become parts, so a null
     * field is simply left out of the request. Each image URL is parsed into a Uri and turned into
     * a file part named after its field, or passed as null when absent. Unlike submitKyc, this
     * path runs no validation and calls uploadKycDocuments.
     */
    fun updateKycDetails(kycDetailResponse: KycDetailResponse): LiveData<Result<KycDetailResponse>>? {
        return kycDetailResponse.data?.let {
            val partMap = hashMapOf<String, @JvmSuppressWildcards RequestBody>()
            it.first_name?.let { partMap["first_name"] = it.toRequestBody() }
            it.last_name?.let { partMap["last_name"] = it.toRequestBody() }
            it.pan_number?.let { partMap["pan_number"] = it.toRequestBody() }
            it.email?.let { partMap["email"] = it.toRequestBody() }
            it.aadhar_number?.let { partMap["aadhar_number"] = it.toRequestBody() }
            it.address_line_1?.let { partMap["address_line_1"] = it.toRequestBody() }
            it.address_line_2?.let { partMap["address_line_2"] = it.toRequestBody() }
            it.pin_code?.let { partMap["pin_code"] = it.toRequestBody() }
            it.city?.let { partMap["city"] = it.toRequestBody() }
            // The Int state is sent as decimal text, for example 12 becomes "12".
            it.state?.let { partMap["state"] = it.toString().toRequestBody() }

            val panPart = it.pan_url?.let {
                FilePartBuilder.createFilePart("pan_url", Uri.parse(it))
            }

            val aadhaarFrontPart = it.aadhar_front_url?.let {
                FilePartBuilder.createFilePart("aadhar_front_url", Uri.parse(it))
            }

            val aadhaarBackPart = it.aadhar_back_url?.let {
                FilePartBuilder.createFilePart("aadhar_back_url", Uri.parse(it))
            }

            kycRepository.uploadKycDocuments(partMap, panPart, aadhaarFrontPart, aadhaarBackPart)
        }
    }

    /**
     * Returns null when validation fails, after errorMessage has been set. Otherwise it always
     * sends all ten text fields plus up to three file parts.
     */
    fun submitKyc(
        firstName: String,
        lastName: String,
        panNumber: String,
        emailId: String,
        aadharNumber: String,
        addressLine1: String,
        addressLine2: String,
        pinCode: String,
        city: String,
        state: Int,
        panCardAttachment: Attachment?,
        aadhaarFront: Attachment?,
        aadhaarBack: Attachment?
    ): LiveData<Result<KycDetailResponse>>? {
        val valid = validateFields(
            firstName,
            lastName,
            panNumber,
            emailId,
            aadharNumber,
            addressLine1,
            addressLine2,
            pinCode,
            city,
            state,
            panCardAttachment,
            aadhaarFront,
            aadhaarBack
        )
        // Text fields need no null checks here because validateFields has already rejected blank
        // values.
        if (valid) {
            val partMap = hashMapOf<String, @JvmSuppressWildcards RequestBody>()
            partMap["first_name"] = firstName.toRequestBody()
            partMap["last_name"] = lastName.toRequestBody()
            partMap["pan_number"] = panNumber.toRequestBody()
            partMap["email"] = emailId.toRequestBody()
            partMap["aadhar_number"] = aadharNumber.toRequestBody()
            partMap["address_line_1"] = addressLine1.toRequestBody()
            partMap["address_line_2"] = addressLine2.toRequestBody()
            partMap["pin_code"] = pinCode.toRequestBody()
            partMap["city"] = city.toRequestBody()
            partMap["state"] = state.toString().toRequestBody()

            // validateFields guarantees the attachment is non-null, but its uri can still be null,
            // in which case this part is passed as null.
            val panPart = panCardAttachment?.uri?.let {
                FilePartBuilder.createFilePart("pan_url", Uri.parse(it))
            }

            val aadhaarFrontPart = aadhaarFront?.uri?.let {
                FilePartBuilder.createFilePart("aadhar_front_url", Uri.parse(it))
            }

            val aadhaarBackPart = aadhaarBack?.uri?.let {
                FilePartBuilder.createFilePart("aadhar_back_url", Uri.parse(it))
            }

            return kycRepository.uploadKycDetails(
                partMap,
                panPart,
                aadhaarFrontPart,
                aadhaarBackPart
            )
        }
        return null
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message is shown at a
     * time. For example, a blank last name together with a bad email reports only the last-name
     * error.
     */
    private fun validateFields(
        firstName: String,
        lastName: String,
        panNumber: String,
        emailId: String,
        aadhaarNumber: String,
        addressLine1: String,
        addressLine2: String,
        pinCode: String,
        city: String,
        state: Int,
        panCardAttachment: Attachment?,
        aadhaarFront: Attachment?,
        aadhaarBack: Attachment?
    ): Boolean {
        if (firstName.isBlank()) {
            errorMessage.value = getPhrasedString(R.string.kyc_first_name_error)
            return false
        }
        if (lastName.isBlank()) {
            errorMessage.value = getPhrasedString(R.string.kyc_last_name_error)
            return false
        }
        if (panNumber.isBlank()) {
            errorMessage.value = getPhrasedString(R.string.kyc_pan_number_error)
            return false
        }
        if (emailId.isBlank() || !PasswordValidator.isValidEmail(emailId)) {
            errorMessage.value = getPhrasedString(R.string.kyc_email_error)
            return false
        }
        // The length must be exactly 4 characters, and digits are not checked: "1234" passes,
        // while "12345" and "123" fail. Four spaces have the right length but are caught by
        // isBlank.
        if (aadhaarNumber.isBlank() || aadhaarNumber.length != 4) {
            errorMessage.value = getPhrasedString(R.string.kyc_aadhaar_error)
            return false
        }
        if (addressLine1.isBlank()) {
            errorMessage.value = getPhrasedString(R.string.kyc_address_line_1_error)
            return false
        }
        if (addressLine2.isBlank()) {
            errorMessage.value = getPhrasedString(R.string.kyc_address_line_2_error)
            return false
        }
        // The length must be exactly 6 characters: "560001" passes and "56001" fails. Characters
        // are not checked for being digits.
        if (pinCode.isBlank() || pinCode.length != 6) {
            errorMessage.value = getPhrasedString(R.string.kyc_pin_code_error)
            return false
        }
        if (city.isBlank()) {
            errorMessage.value = getPhrasedString(R.string.kyc_city_error)
            return false
        }
        // -1 is the value that means no state was chosen. Any other Int passes, and its range is
        // not checked.
        if (state == -1) {
            errorMessage.value = getPhrasedString(R.string.kyc_state_error)
            return false
        }
        if (panCardAttachment == null) {
            errorMessage.value = getPhrasedString(R.string.kyc_pan_card_error)
            return false
        }
        if (aadhaarFront == null) {
            errorMessage.value = getPhrasedString(R.string.kyc_aadhaar_front_image_error)
            return false
        }
        if (aadhaarBack == null) {
            errorMessage.value = getPhrasedString(R.string.kyc_aadhaar_back_image_error)
            return false
        }
        return true
    }

    private fun buildCountryStates(): List<CountryStateModel> {
        // Because the id is the ordinal, ids follow the enum's declaration order. Reordering
        // CountryStateEnum changes which number is sent for a state.
        return EnumSet.allOf(CountryStateEnum::class.java).map {
            CountryStateModel(it.ordinal, it.stateName)
        }
    }

    /**
     * Each field is read from fieldValues by its API key. A missing key gives a null field, which
     * updateKycDetails then leaves out of the upload. The state text is converted back to an Int
     * with toInt.
     */
    fun buildDetailResponse(): KycDetailResponse {
        return KycDetailResponse(
            data = KycDetailsModel(
                first_name = fieldValues["first_name"],
                last_name = fieldValues["last_name"],
                pan_number = fieldValues["pan_number"],
                email = fieldValues["email"],
                pan_url = fieldValues["pan_url"],
                aadhar_number = fieldValues["aadhar_number"],
                address_line_1 = fieldValues["address_line_1"],
                address_line_2 = fieldValues["address_line_2"],
                pin_code = fieldValues["pin_code"],
                city = fieldValues["city"],
                state = fieldValues["state"]?.toInt(),
                aadhar_front_url = fieldValues["aadhar_front_url"],
                aadhar_back_url = fieldValues["aadhar_back_url"]
            )
        )
    }

    /**
     * Keys are the same API field names used as part names, such as "pin_code" or
     * "aadhar_front_url".
     */
    val fieldValues = hashMapOf<String, String>()
    /**
     * Maps a field name to the reason text reported for it by the server.
     */
    val fieldErrors = hashMapOf<String, String>()

    /**
     * A null or empty list leaves fieldErrors as it was. For every other list, each named field's
     * entry is overwritten, and entries for fields not in the list are kept.
     */
    fun applyFieldErrors(fieldErrors: List<KycFieldErrorModel>?) {

        if (fieldErrors.isNullOrEmpty()) return
        for (fieldError in fieldErrors) {
            // Errors without a field name cannot be attached to a field, so they are skipped.
            val fieldName = fieldError.field_name ?: continue
            // A null reason is stored as an empty string.
            this.fieldErrors[fieldName] = fieldError.reasons.orEmpty()
        }
    }

    /**
     * Only keys present in fieldValues are checked, so a field that was never stored is not
     * reported. HashMap iteration order is not insertion order, so when several fields are bad,
     * which message appears is not fixed. For example, with {"email"->"x", "pin_code"->"123"}
     * either error may be shown.
     */
    fun isFormValid(): Boolean {
        for (field in fieldValues) {
            // A blank value reports field_cannot_be_empty, formatted with the field's label, and
            // stops the check.
            if (field.value.isNullOrBlank()) {
                errorMessage.value =
                    getPhrasedString(R.string.field_cannot_be_empty)
                        .format(getFieldLabel(field.key))
                return false
            }
            // Only these three keys get format checks; every other key only has to be non-blank.
            when (field.key) {
                "email" -> {
                    if (!PasswordValidator.isValidEmail(field.value)) {
                        errorMessage.value = getPhrasedString(R.string.kyc_email_error)
                        return false
                    }
                }

                "aadhar_number" -> if (field.value.length != 4) {
                    errorMessage.value = getPhrasedString(R.string.kyc_aadhaar_error)
                    return false
                }

                "pin_code" -> if (field.value.length != 6) {
                    errorMessage.value = getPhrasedString(R.string.kyc_pin_code_error)
                    return false
                }
            }
        }
        return true
    }

    /**
     * Turns an API key into its localized label for error messages, and returns null for any key
     * not listed.
     */
    private fun getFieldLabel(key: String): String? {
        return when (key) {
            "first_name" -> getPhrasedString(R.string.first_name)
            "last_name" -> getPhrasedString(R.string.last_name)
            "pan_number" -> getPhrasedString(R.string.pan_number)
            "email" -> getPhrasedString(R.string.email_id)
            "aadhar_number" -> getPhrasedString(R.string.aadhaar_number)
            "address_line_1" -> getPhrasedString(R.string.address_line_1)
            "address_line_2" -> getPhrasedString(R.string.address_line_2)
            "pin_code" -> getPhrasedString(R.string.pincode)
            "city" -> getPhrasedString(R.string.city)
            "state" -> getPhrasedString(R.string.state)
            "pan_url" -> getPhrasedString(R.string.pan_card_image)
            "aadhar_front_url" -> getPhrasedString(R.string.aadhaar_front_image)
            "aadhar_back_url" -> getPhrasedString(R.string.aadhaar_back_image)
            else -> null
        }
    }
}
