/*
 * Holds the state of a multi-step vehicle renewal flow shown through a FragmentSwitcher with four
 * tagged screens, and maps tab changes and button presses to analytics events.
 * setupFragmentSwitcher must run before selectTab or findFragment have any effect. selectTab
 * records currentTag, which onTabChanged, onPrimaryAction and onSecondaryAction read to pick an
 * event, while renewalType, sourceScreen and detailTitle decide what is sent with it. Renewal
 * needs both setRenewalParams and selectedVehicleIds to be set, then delegates to
 * VehicleRepository.
 */
package com.ixlevio.vehicle1.renewal.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixlevio.cards.service.CardService
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.vehicle1.analytics.AnalyticsTracker
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import com.ixlevio.vehicle1.renewal.VehicleRepository
import com.ixlevio.vehicle1.renewal.fragment.ExpiredVehiclesFragment
import com.ixlevio.vehicle1.renewal.fragment.RenewalConfirmationFragment
import com.ixlevio.vehicle1.renewal.fragment.RenewalContactFragment
import com.ixlevio.vehicle1.renewal.fragment.SingleVehicleRenewalFragment
import javax.inject.Inject

class RenewalViewModel : ViewModel() {

    @Inject
    lateinit var vehicleRenewalRepository: VehicleRepository

    @Inject
    lateinit var cardsHttpApiService: CardService
    /**
     * Passed in order as the first three arguments of the repository's renewVehicles.
     */
    private var renewalParams: Triple<String, String, String>? = null
    var range: Pair<Int, Int>? = null

    private var fragmentController: FragmentSwitcher? = null
    /**
     * Only selectTab changes this, and setupFragmentSwitcher does not reset it.
     */
    var currentTag = "RENEWAL_ALL_VEH"
        private set
    var renewalType = "RENEW_ALL"
    var vehicleNumbers: String? = null
    var sourceScreen: String? = null
    private var detailTitle: String? = null

    var selectedVehicleIds: List<Long>? = null

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * The four tags registered here must match those passed to selectTab and compared in
     * onTabChanged.
     */
    fun setupFragmentSwitcher(childFragmentManager: FragmentManager) {
        fragmentController = FragmentSwitcher(
            childFragmentManager,
            "RENEWAL_ALL_VEH"
        ).apply {
            addTab("RENEWAL_ALL_VEH", -1) { createVehicleListFragment() }
            addTab("RENEWAL_SINGLE_VEH", -1) { createSingleVehicleFragment() }
            addTab("RENEWAL_CONTACT_DETAILS", -1) { createContactDetailsFragment() }
            addTab("RENEWAL_CONFIRMATION", -1) { createConfirmationFragment() }
        }
    }

    private fun createVehicleListFragment() = ExpiredVehiclesFragment.newInstance()
    private fun createSingleVehicleFragment() = SingleVehicleRenewalFragment.newInstance()
    private fun createContactDetailsFragment() = RenewalContactFragment.newInstance()
    private fun createConfirmationFragment() = RenewalConfirmationFragment.newInstance()

    /**
     * currentTag is updated even when the switcher is not set up or the tag is unknown, so later
     * analytics follow the tag although nothing is shown.
     */
    fun selectTab(position: Int, tag: String) {
        currentTag = tag
        fragmentController?.getTab(tag)?.show(position, false)
    }

    /**
     * On the all-vehicles tab, RENEW_AGAIN logs the renewal-all event and any other type logs the
     * confirmation event. The single and contact tabs log renewal-all, the confirmation tab logs
     * the error event, and unknown tags log nothing.
     */
    fun onTabChanged() {
        when (currentTag) {
            "RENEWAL_ALL_VEH" -> {
                if (renewalType == "RENEW_AGAIN") {
                    trackRenewalAll()
                } else {
                    trackRenewalConfirmation()
                }
            }
            "RENEWAL_SINGLE_VEH" -> trackRenewalAll()
            "RENEWAL_CONTACT_DETAILS" -> trackRenewalAll()
            "RENEWAL_CONFIRMATION" -> trackRenewalError()
            else -> {}
        }
    }

    /**
     * On the confirmation tab this logs the single-renewal event without properties; on any other
     * tab it logs renewal-single with the renewal type.
     */
    fun onPrimaryAction() {
        if (currentTag == "RENEWAL_CONFIRMATION") {
            trackSingleRenewal()
        } else {
            trackRenewalSingle()
        }
    }

    /**
     * On the confirmation tab this logs the contact-details event; elsewhere it logs renewal-again
     * with the renewal type.
     */
    fun onSecondaryAction() {
        if (currentTag == "RENEWAL_CONFIRMATION") {
            trackContactDetails()
        } else {
            trackRenewalAgain()
        }
    }

    fun setRenewalParams(renewalParams: Triple<String, String, String>?) {
        this.renewalParams = renewalParams
    }

    fun setDetailTitle(detailTitle: String?) {
        this.detailTitle = detailTitle
    }

    // ========== VEHICLE NUMBERS MANAGEMENT ==========

    fun updateVehicleNumbers(renewalIds: LinkedHashMap<String, String>?) {
        // Joins vehicle numbers in key order, looking each key up as a unique id; map values are
        // ignored. An unknown key after the first number still adds a separator, so keys a, b, c
        // with b unknown give "A, , C". A null map clears vehicleNumbers, and an empty map gives
        // "".
        renewalIds?.let { id ->
            val vehicleNumbers = StringBuilder()
            id.keys.forEach { key ->
                if (vehicleNumbers.isNotEmpty()) {
                    vehicleNumbers.append(", ")
                }
                VehicleFragmentDataManager.getInstance().getVehicleByUniqueId(key)
                    ?.let { vehicle ->
                        vehicle.vehicleNumber?.let { number -> vehicleNumbers.append(number) }
                    }
            }
            this.vehicleNumbers = vehicleNumbers.toString()
        } ?: run { this.vehicleNumbers = null }
    }
    
    fun getExpiringVehicles(): LiveData<ExpiredExpiringVehicleListModel> {
        return vehicleRenewalRepository.fetchExpiredVehicles()
    }


    /**
     * For source VEHICLE_DETAIL this uses detailTitle, or "Vehicle Detail" when that is null; any
     * other source, including null, gives "Vehicles".
     */
    private fun getScreenName(): String {
        return if (sourceScreen == "VEHICLE_DETAIL") {
            detailTitle ?: "Vehicle Detail"
        } else {
            "Vehicles"
        }
    }

    /**
     * Only RENEW_SINGLE maps to the single value; every other type, RENEW_AGAIN included, maps to
     * the renew-all value.
     */
    private fun getRenewalEventName(): String {
        return when (renewalType) {
            "RENEW_ALL" -> AnalyticsKeys.renewAllValue()
            "RENEW_SINGLE" -> AnalyticsKeys.renewSingleValue()
            "RENEW_AGAIN" -> AnalyticsKeys.renewAllValue()
            else -> AnalyticsKeys.renewAllValue()
        }
    }

    // 1. trackRenewalAll: with renewal event name in params
    private fun trackRenewalAll() {
        AnalyticsTracker.trackEventWithProperties(
            AnalyticsKeys.renewalAllEvent(),
            getScreenName(),
            EventProperties().putString(AnalyticsKeys.renewalTypeProperty(), getRenewalEventName())
        )
    }

    // 2. trackSingleRenewal: no params
    private fun trackSingleRenewal() {
        AnalyticsTracker.trackEventWithProperties(AnalyticsKeys.singleRenewalEvent(), getScreenName())
    }

    // 3. trackContactDetails: no params
    private fun trackContactDetails() {
        AnalyticsTracker.trackEventWithProperties(AnalyticsKeys.contactDetailsEvent(), getScreenName())
    }

    // 4. trackRenewalError: no params
    private fun trackRenewalError() {
        AnalyticsTracker.trackEventWithProperties(AnalyticsKeys.renewalErrorEvent(), getScreenName())
    }

    // 5. trackRenewalAgain: with renewal event name in params
    private fun trackRenewalAgain() {
        AnalyticsTracker.trackEventWithProperties(
            AnalyticsKeys.renewalAgainEvent(),
            getScreenName(),
            EventProperties().putString(AnalyticsKeys.renewalTypeProperty(), getRenewalEventName())
        )
    }

    // 6. trackRenewalSingle: with renewal event name in params
    private fun trackRenewalSingle() {
        AnalyticsTracker.trackEventWithProperties(
            AnalyticsKeys.renewalSingleEvent(),
            getScreenName(),
            EventProperties().putString(AnalyticsKeys.renewalTypeProperty(), getRenewalEventName())
        )
    }

    // 7. trackRenewalConfirmation: with renewal event name in params
    private fun trackRenewalConfirmation() {
        AnalyticsTracker.trackEventWithProperties(
            AnalyticsKeys.renewalConfirmationEvent(),
            getScreenName(),
            EventProperties().putString(AnalyticsKeys.renewalTypeProperty(), getRenewalEventName())
        )
    }

    /**
     * Returns null without making a request when renewalParams or selectedVehicleIds is null.
     */
    fun renewVehicles(): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel>>? {
        val params = renewalParams ?: return null
        return selectedVehicleIds?.let { vehicleRenewalRepository.renewVehicles(params.first, params.second, params.third, it) }
    }

    /**
     * The result of getVehiclesByIds is discarded, a null list skips the call, and the
     * selectedVehicleIds field is not changed.
     */
    fun submitVehicleIds(selectedVehicleIds: List<Long>?) {
        selectedVehicleIds?.let {
            cardsHttpApiService.getVehiclesByIds(it)
        }
    }

    /**
     * Returns null until setupFragmentSwitcher has run.
     */
    fun findFragment(tag: String): Fragment? {
        return fragmentController?.fragmentManager?.findFragmentByTag(tag)
    }

}
