/*
 * Collects a contact name and phone number for a renewal request, prefilled from PreferenceStore
 * and saved back there on submit. Name validity comes from a text watcher, phone validity from a
 * PhoneNumberController callback, and each change passes their combined result to the parent's
 * setLoading. Injection in onCreate must run before onActivityCreated reads the stored values. The
 * hosting fragment calls submitContactDetails, which returns null when the input is not accepted.
 */
package com.ixlevio.vehicle1.renewal.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixlevio.R
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.callback.ResponseListener
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.vehicle1.renewal.interfaces.RenewalInterface
import kotlinx.android.synthetic.main.fragment_renewal_contact_details.*
import javax.inject.Inject

class RenewalContactFragment : Fragment() {
    companion object {
        fun newInstance(): RenewalContactFragment = RenewalContactFragment()
    }

    // When nested inside another child fragment, the interface is implemented one level higher
    private val renewalInterface by lazy {
        // SingleVehicleRenewalFragment, which extends only Fragment, is one such parent: the cast
        // there throws and the lookup moves to its parent.
        try {
            parentFragment as RenewalInterface
        } catch (e: Exception) {
            parentFragment?.parentFragment as RenewalInterface
        }
    }

    /**
     * Resolved on the first get(), so the store is obtained only when saved input is read or
     * written.
     */
    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>

    private var isNameValid = false
    private var isPhoneValid = false
    private var phoneNumberController: PhoneNumberController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_renewal_contact_details, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        renewalInterface.showToast(getString(R.string.request_for_renewal))
        renewalInterface.setLoading(false)
        attachNameWatcher()
        // Runs after the watcher is attached, so setting the saved name fires it; a stored
        // four-letter name makes the name valid at once.
        restoreSavedInput()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppComponentHolder.getInstance().getAppInjector().injectRenewalContactFragment(this)
    }

    private fun restoreSavedInput() {
        val name = sharedPref.get().readString("RENEWAL_CONTACT_NAME", null)
        val countryCode = sharedPref.get().readString("RENEWAL_CONTACT_COUNTRY_CODE", null)
        val phoneNumber = sharedPref.get().readString("RENEWAL_CONTACT_PHONE_NUMBER", null)
        et_name.setText(name)
        // Puts the cursor after the restored text; a null name gives position 0.
        et_name.setSelection(name?.length ?: 0)
        phoneNumberController = PhoneNumberController(
            childFragmentManager,
            phoneNumber,
            countryCode,
            R.string.phone_number_title,
            cl_phone_no,
            ResponseListener {
                onPhoneValidityChanged(it)
            }
        )
        // Registered so the controller follows this fragment's lifecycle; the !! holds because it
        // was just assigned.
        lifecycle.addObserver(phoneNumberController!!)
    }

    private fun attachNameWatcher() {
        et_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Parsed as (length ?: 0) > 0, so null or empty text is invalid.
                isNameValid = s?.length ?: 0 > 0
                onInputChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }

        })
    }

    private fun onPhoneValidityChanged(isValid: Boolean) {
        isPhoneValid = isValid
        onInputChanged()
    }

    private fun onInputChanged() {
        // Both flags must be true; either one false passes false.
        renewalInterface.setLoading(isNameValid && isPhoneValid)
    }

    fun submitContactDetails(): Triple<String, String, String>? {
        val name = et_name.text.toString()
        // A blank name, such as three spaces, stops here with a toast and nothing saved.
        if (name.isBlank()) {
            ToastUtils.showShortToast(getString(R.string.username_cannot_be_empty))
            return null
        }
        var countryCode: String? = ""
        var phoneNumber: String? = ""
        // With no controller or a null validation result, both phone parts stay empty strings and
        // are still saved; a result whose first value is false returns null without saving.
        phoneNumberController?.let {
            val validationResult = it.validateInput(false)
            validationResult?.let { pair ->
                if (pair.first) {
                    countryCode = pair.second?.country_code
                    phoneNumber = pair.third
                } else
                    return null
            }
        }
        // Stored only after validation passes, so the next restoreSavedInput prefills these
        // values.
        sharedPref.get().writeString("RENEWAL_CONTACT_NAME", name)
        sharedPref.get().writeString("RENEWAL_CONTACT_COUNTRY_CODE", countryCode!!)
        sharedPref.get().writeString("RENEWAL_CONTACT_PHONE_NUMBER", phoneNumber!!)
        return Triple(name, countryCode!!, phoneNumber!!)
    }
}
