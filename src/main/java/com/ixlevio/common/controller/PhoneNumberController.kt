/*
 * Manages a phone input made of a country-code picker and a number field checked with
 * libphonenumber. Construction injects dependencies, sets the field hint, reads any cached country
 * list, shows a progress view and asks CountryCodesLoader to fetch codes. The result arrives as a
 * CountryCodesError bus event, which caches the list, selects a country (parsed from the initial
 * number or the first entry) and enables the picker when there is a choice. Bus registration
 * follows ON_CREATE and ON_DESTROY, so the controller must be added as a lifecycle observer for
 * that event to be received. Typing is validated after a pause and reported to an optional
 * listener, and validateInput gives the final verdict.
 */
package com.ixlevio.common.controller

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.model.CountryCodesModel
import com.ixlevio.common.widget.LocoImageView
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.common.widget.LocoTextInputLayout
import com.ixlevio.core.CountryCodesLoader
import com.ixlevio.callback.ResponseListener
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.ui.dialog.CountryCodeDialog
import com.ixlevio.errors.CountryCodesError
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.ToastUtils
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * phoneNumber and countryCode are the initial values; countryCode is passed as the default region
 * when parsing phoneNumber.
 */
class PhoneNumberController(
    private val fragmentManager: FragmentManager,
    val phoneNumber: String?,
    val countryCode: String?,
    hintRes: Int,
    val view: View
) : LifecycleObserver {
    @Inject
    lateinit var countryCodeApiService: CountryCodesLoader

    private var countrySelector: CountryCodeDialog? = null
    /**
     * Null until the cache or the bus event supplies a list.
     */
    private var countryCodes: List<CountryCodesModel>? = null
    /**
     * Its country_code is the default region for every parse, so a number without a leading + only
     * validates once a country is selected.
     */
    private var selectedCountry: CountryCodesModel? = null
    /**
     * The pending validation, cancelled on each text change and by resetInput.
     */
    private var job: Job? = null

    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>
    /**
     * Only the secondary constructor sets this; otherwise results are not reported.
     */
    private var phoneValidationListener: ResponseListener<Boolean>? = null

    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(LocoApplication.getInstance())
    }

    init {
        AppComponentHolder.getInstance().getAppInjector().injectPhoneNumberController(this)
        view.findViewById<LocoTextInputLayout>(R.id.number_input_textfield)
            .hint = view.context.getString(hintRes)
        initCountryCodes()
        setTextChangeListener()
    }

    constructor(
        fragmentManager: FragmentManager,
        phoneNumber: String?,
        countryCode: String?,
        hintRes: Int,
        view: View,
        phoneValidationListener: ResponseListener<Boolean>
    ) : this(fragmentManager, phoneNumber, countryCode, hintRes, view) {
        this.phoneValidationListener = phoneValidationListener
    }

    /**
     * Any exception counts as invalid, e.g. null text, or a number without + while no country is
     * selected, since parsing then has no region.
     */
    private fun isValidNumber(number: String?): Boolean {
        return try {
            val phoneNumber = phoneNumberUtil.parse(
                number,
                selectedCountry?.country_code
            )

            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * loadCountryCodes reads this key back and parses it as a Gson array, so the stored form must
     * match.
     */
    private fun saveCountryCodes(countryCodes: List<CountryCodesModel?>?) {
        sharedPref.get().saveObject(countryCodes, "KEY_COUNTRY_CODES")
    }

    /**
     * A null country clears both labels and the parsing region.
     */
    private fun setSelectedCountry(country: CountryCodesModel?) {
        selectedCountry = country
        view.findViewById<TextView>(R.id.country_code)
            .text = country?.calling_code
        view.findViewById<TextView>(R.id.tv_flag)
            .text = DeviceUtils.countryCodeToFlagEmoji(country?.country_code)
    }

    /**
     * The no-op listener replaces any earlier one that opened the selector.
     */
    private fun setupCountryCodeClick() {
        // With fewer than two countries there is nothing to choose from
        if ((countryCodes?.size ?: 0) < 2) {
            view.findViewById<LinearLayout>(R.id.ll_country_code)
                .setOnClickListener {  }
            view.findViewById<LocoImageView>(R.id.iv_down_arrow).hide()
            view.findViewById<LinearLayout>(R.id.ll_country_code).background = null
            return
        }
        view.findViewById<LinearLayout>(R.id.ll_country_code)
            .setOnClickListener {
                openCountrySelector()
            }
        view.findViewById<LocoImageView>(R.id.iv_down_arrow).show()
        view.findViewById<LinearLayout>(R.id.ll_country_code).background =
            ContextCompat.getDrawable(view.context, R.drawable.bottom_line)
    }

    /**
     * A blank number returns before selecting anything, so no country is chosen in that case.
     */
    private fun parseAndShowNumber(phoneNumber: String?, countryCode: String?) {
        try {
            if (phoneNumber.isNullOrBlank()) return
            val parsedPhone = phoneNumberUtil.parse(phoneNumber, countryCode)
            view.findViewById<LocoTextInputEditText>(R.id.et_number)
                .setText(parsedPhone.nationalNumber.toString())
            val countryCodesList = parsedPhone.countryCode.toString()
            // The parsed calling code is compared with and without a leading +, so 44 matches "44"
            // or "+44"; no match selects null.
            var selectedCountryCode: CountryCodesModel?
            selectedCountryCode = countryCodes?.firstOrNull {
                (it.calling_code == countryCodesList || it.calling_code == "+$countryCodesList")
            }
            setSelectedCountry(selectedCountryCode)
        } catch (exception: Exception) {
            // Falls back to the first listed country when parsing fails.
            setSelectedCountry(countryCodes?.get(0))
        }
    }

    private fun setTextChangeListener() {
        view.findViewById<LocoTextInputEditText>(R.id.et_number)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Debounce validation while the user is typing
                    job?.cancel()
                    // Runs 1.5 s after the last change: the error text is shown when invalid and
                    // the result is passed to the listener.
                    job = CoroutineScope(Dispatchers.Main).launch {
                        delay(1500L)
                        val isValidNumber = isValidNumber(s?.toString())
                        view.findViewById<TextView>(R.id.tv_invalid_phone).applyVisibility(
                            !isValidNumber,
                            true
                        )
                        phoneValidationListener?.onResponse(isValidNumber)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
    }

    /**
     * The reference is kept so unregisterEventBus can dismiss an open dialog.
     */
    private fun openCountrySelector() {
        countrySelector = CountryCodeDialog.newInstance(
            selectedCountry,
            countryCodes,
            object : CountryCodeDialog.CountrySelectionListener {
                override fun onCountrySelected(countryCode: CountryCodesModel) {
                    setSelectedCountry(countryCode)
                }

            })
        countrySelector?.show(fragmentManager, "country code selector")
    }

    private fun showInvalidNumberToast() {
        ToastUtils.showShortToast(view.context.getString(R.string.enter_valid_number))
    }

    /**
     * Cached codes are stored immediately, but no country is selected until the fetch result event
     * arrives.
     */
    private fun initCountryCodes() {
        countryCodes = loadCountryCodes()
        view.findViewById<LinearLayout>(R.id.ll_progress).show()
        countryCodeApiService.fetchCountryCodes()
    }

    /**
     * A missing or blank entry yields null; malformed JSON makes Gson throw.
     */
    private fun loadCountryCodes(): List<CountryCodesModel>? {
        val data: String? = sharedPref.get().readString("KEY_COUNTRY_CODES", "")
        return if (data.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(data, Array<CountryCodesModel>::class.java).toList()
        }
    }

    @Subscribe
    fun onReceiveCountryCodes(countryCodesEventBus: CountryCodesError) {
        // Work is moved to the main thread because the subscriber runs on whichever thread posts
        // the event.
        CoroutineScope(Dispatchers.Main).launch {
            if (countryCodesEventBus.countryCodes != null) {
                saveCountryCodes(countryCodesEventBus.countryCodes)
                countryCodes = countryCodesEventBus.countryCodes
                view.findViewById<LinearLayout>(R.id.ll_progress).hide()
                // A non-null but blank phoneNumber goes to parseAndShowNumber, which returns early
                // and leaves no country selected.
                if (phoneNumber != null) {
                    parseAndShowNumber(phoneNumber, countryCode)
                } else {
                    setSelectedCountry(countryCodesEventBus.countryCodes?.get(0))
                }
            } else {
                // Keep the progress visible only while no cached codes exist
                view.findViewById<LinearLayout>(R.id.ll_progress).applyVisibility(
                    countryCodes.isNullOrEmpty()
                )
                if (!countryCodes.isNullOrEmpty()) {
                    if (phoneNumber != null) {
                        parseAndShowNumber(phoneNumber, countryCode)
                    } else {
                        setSelectedCountry(countryCodes?.get(0))
                    }
                }
            }
            // Runs in both branches so the picker matches the final list size.
            setupCountryCodeClick()

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    /**
     * setText fires onTextChanged and starts a validation job, so cancelling afterwards stops it
     * from showing the error.
     */
    fun resetInput() {
        view.findViewById<LocoTextInputEditText>(R.id.et_number)
            .setText(null)
        job?.cancel()
        view.findViewById<TextView>(R.id.tv_invalid_phone).hide()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
        // Any exception from dismissing the dialog is ignored.
        try {
            countrySelector?.dismiss()
        } catch (exception: Exception) {
        }
    }

    /**
     * Unlike resetInput, the validation started by this change is not cancelled, so the empty
     * field is marked invalid 1.5 s later.
     */
    fun clearNumber() {
        view.findViewById<LocoTextInputEditText>(R.id.et_number).setText("")
    }

    /**
     * Returns validity, country and text: (true, country, "") for an empty optional field, (true,
     * country, typed text) for a valid number, and otherwise (false, null, "") after a toast. That
     * last case includes having no selected country.
     */
    fun validateInput(isPhoneOptional: Boolean): Triple<Boolean, CountryCodesModel?, String?> {
        val mCountryCode = selectedCountry
        if (mCountryCode != null) {
            val text = view.findViewById<LocoTextInputEditText>(R.id.et_number).text.toString()
            if (text.isEmpty() && isPhoneOptional) {
                return Triple(true, selectedCountry, "")
            }

            try {
                val number = phoneNumberUtil.parse(text, mCountryCode.country_code)
                if (phoneNumberUtil.isValidNumber(number)) {
                    // The text is returned as typed, not reformatted by the parser.
                    return Triple(true, mCountryCode, text)
                }
            } catch (exception: Exception) {
            }
        }
        showInvalidNumberToast()
        return Triple(false, null, "")
    }
}
