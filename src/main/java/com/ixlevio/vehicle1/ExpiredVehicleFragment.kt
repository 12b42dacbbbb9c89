/*
 * Shows the detail panel for a vehicle whose tracking has expired: the distance travelled since
 * expiry, an expiry label, and either a renew button or a renewal-requested notice.
 * loadVehicleState takes the vehicle from the shared view model when the activity is created and
 * again on each item update. The panel is filled only for vehicles that have GPS installed and are
 * expired. EventBus events received between onStart and onStop can replace the vehicle or switch
 * the renewal views, but only when they match its uniqueId.
 */
package com.ixlevio.vehicle1

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixlevio.R
import com.ixlevio.cards.service.CardService
import com.ixlevio.common.base.BaseViewModelFragment
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.applyTextStyle
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.expiry.VehicleExpiry
import com.ixlevio.vehicle1.renewal2.RenewalDialogFragment
import com.ixlevio.vehicle1.renewal.VehicleRepository
import com.ixlevio.vehicle1.renewal.exception.RenewalException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExpiredVehicleFragment : BaseViewModelFragment() {
    companion object {
        fun create(): ExpiredVehicleFragment {
            return ExpiredVehicleFragment()
        }
    }

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    @Inject
    lateinit var vehicleRenewalRepository: VehicleRepository

    @Inject
    lateinit var cardsService: CardService

    /**
     * This is the current vehicle, read by every view method. It is replaced by loadVehicleState
     * or by a matching update event.
     */
    private var vehicle: Vehicle? = null

    private fun observeRenewalUnit() {
        // Returns early when there is no uniqueId, which is what the later !! calls rely on;
        // toLong throws if the id is not numeric.
        vehicle?.uniqueId ?: return
        vehicleRenewalRepository.fetchDistanceTravelled(vehicle!!.uniqueId!!.toLong())
            .observe(viewLifecycleOwner) {
                showTravelledDistance(it)
            }
    }

    @SuppressLint("StringFormatInvalid")
    private fun showTravelledDistance(distance: UnitModel) {
        // Hides the loading shimmer once a distance arrives. It then builds the text from a bold
        // teal heading, a phrase formatted through str_newline, the bold teal distance with its
        // unit, and a closing phrase.
        val shimmerLayout = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_details)
        shimmerLayout.hide()
        val distanceTV = requireView().findViewById<TextView>(R.id.tv_distance_travelled)
        val boldSpan = SpannableString(getString(R.string.did_you_know)).applyTextStyle(
            color = ContextCompat.getColor(requireContext(), R.color.teal),
            textStyleValue = Typeface.BOLD,
            textSize = DeviceUtils.dpToPx(16f, requireContext()).toInt(),
        )
        // Assigning text clears any earlier content, so repeated deliveries do not pile up; the
        // appends that follow add to it.
        distanceTV.text = boldSpan
        distanceTV.append(
            String.format(getString(R.string.str_newline), "${getString(R.string.space_str, getString(R.string.your_expired_vehicle_travelled))}"),
        )
        val spannable = SpannableString(distance.getStringValueWithUnit()).applyTextStyle(
            color = ContextCompat.getColor(requireContext(), R.color.teal),
            textStyleValue = Typeface.BOLD,
            textSize = DeviceUtils.dpToPx(16f, requireContext()).toInt(),
        )
        distanceTV.append(spannable)
        distanceTV.append(getString(R.string.space_str, getString(R.string.since_expiration_date)))
    }

    /**
     * Returns the panel to its loading state: the distance is cleared, the shimmer is shown, and
     * the requested notice, expiry label and renew button are hidden. This keeps stale content
     * from showing while new data loads.
     */
    private fun resetViews() {
        requireView().findViewById<TextView>(R.id.tv_distance_travelled).text =
            ""
        val shimmerLayout = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_details)
        shimmerLayout.show()
        val renewDoneView = requireView().findViewById<TextView>(R.id.tv_renewal_requested)
        renewDoneView.hide()
        val tvExpiredSince =
            requireView().findViewById<TextView>(R.id.tv_expired_since)
        tvExpiredSince.hide()
        val renewButton = requireView().findViewById<TextView>(R.id.tv_renewal)
        renewButton.hide()
    }

    private fun loadVehicleState() {
        vehicle = viewModel.getVehicle()
        // Vehicles without GPS, or ones that are not expired, leave the views as they are.
        if (vehicle?.isGpsInstalled == true) {
            if (vehicle?.isExpired == true) {
                resetViews()
                updateRenewalViews()
                observeRenewalUnit()
                // Passes the vehicle id to VehicleFragmentDataManager.getAndFetch; nothing here
                // uses the return value.
                vehicle?.uniqueId?.let { VehicleFragmentDataManager.getInstance().getAndFetch(it) }
            }
        }
    }

    private fun requestRenewal() {
        // With no vehicle or no id, neither the dialog nor the analytics event happens.
        val vehicleId = vehicle?.uniqueId?.toLong() ?: return
        val bundle = Bundle()
        // These bundle entries go to RenewalDialogFragment. The SCREEN value is also sent in the
        // analytics event below.
        bundle.putLong("VEH_ID", vehicleId)
        bundle.putString("SOURCE", "VEHICLE_DETAIL")
        bundle.putString("SCREEN", viewModel.getSelectedScreenName())
        bundle.putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
        RenewalDialogFragment.FACTORY.newInstance(bundle)
            .show(childFragmentManager, "RENEWAL_DIALOG")
        val type =
            AnalyticsConstants.expiredRenewalType()
        if (vehicle?.isExpiring == true) {
            AnalyticsConstants.expiringRenewalType()
        }
        AnalyticsEvents.logEvent(
            AnalyticsConstants.renewalRequestedEvent(),
            EventProperties().putString(
                AnalyticsConstants.screenKey(),
                viewModel.getSelectedScreenName(),
            ).putString(
                AnalyticsConstants.typeKey(),
                type,
            ),
        )
    }

    private fun setupRenewButton() {
        // Clicks are routed through onRenewClick to requestRenewal. The listener is set once, in
        // onActivityCreated.
        val renewButton = requireView().findViewById<View>(R.id.tv_renewal)
        renewButton.setOnClickListener {
            onRenewClick(it)
        }
    }

    private fun onRenewClick(view: View) {
        requestRenewal()
    }

    private fun updateRenewalViews() {
        val renewalStatus = vehicle?.renewal_status
        // A null status keeps the shimmer visible, hides both renewal views and returns before the
        // expiry label is touched.
        if (renewalStatus == null) {
            val shimmerLayout = requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_details)
            shimmerLayout.show()
            val renewDoneView = requireView().findViewById<TextView>(R.id.tv_renewal_requested)
            renewDoneView.hide()
            val renewButton = requireView().findViewById<TextView>(R.id.tv_renewal)
            renewButton.hide()
            return
        }
        if (FeatureGatingManager.getInstance().isFeatureEnabled("general_vehicle_renewal")
        ) {
            // With the feature enabled, status 0 shows the requested notice and any other status
            // shows the renew button. For example, status 1 shows only the button.
            requireView().findViewById<TextView>(R.id.tv_renewal)
                .applyVisibility(renewalStatus != 0, true)
            requireView().findViewById<TextView>(R.id.tv_renewal_requested)
                .applyVisibility(renewalStatus == 0, true)
        } else {
            // With the feature off, neither renewal view is shown, but the expiry label below is
            // still shown and filled.
            requireView().findViewById<TextView>(R.id.tv_renewal).hide()
            requireView().findViewById<TextView>(R.id.tv_renewal_requested).hide()
        }
        requireView().findViewById<TextView>(R.id.tv_expired_since).show()
        requireView().findViewById<TextView>(R.id.tv_expired_since)
            .setText(
                VehicleExpiry.getExpiryText(
                    vehicle,
                    resources,
                ),
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return setupUI(inflater, container, R.layout.expired_layout)
    }

    override fun getEventKey(): String {
        return "expired_fragment"
    }

    override fun initSearch(searchView: SearchView?) {}

    override fun onItemUpdated(
        position: Long,
        isCardLinked: Boolean,
    ) {
        // Any item update reloads the vehicle from the view model and redraws the panel.
        loadVehicleState()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadVehicleState()
        setupRenewButton()
    }

    override fun getScreenName(): String {
        return "expired_fragment"
    }

    @Subscribe
    fun onReceiveRenewalData(vehicleRenewalEvent: RenewalException) {
        // Only the renewed-detail message is handled. Its object must be a String, because the
        // hard cast throws otherwise.
        if (vehicleRenewalEvent.message == "DETAIL_VEH_RENEWED") {
            val vehicleId = vehicleRenewalEvent.`object` as String
            if (vehicleId == vehicle?.uniqueId) {
                // Views are changed on the main scope and skipped if the view is gone, since
                // requireView would throw.
                MainScope().launch {
                    if (view == null) return@launch
                    val renewDoneView = requireView().findViewById<TextView>(R.id.tv_renewal_requested)
                    renewDoneView.show()

                    val renewButton = requireView().findViewById<TextView>(R.id.tv_renewal)
                    renewButton.hide()
                }
            }
        }
    }

    @Subscribe
    fun onReceiveVehicleData(event: BaseError) {
        // The event is checked off the main thread; the views are updated on the main scope.
        CoroutineScope(Dispatchers.Default).launch {
            if (event.message == "notify_single_vehicle_updated_success") {
                // The safe cast means an object that is not a Vehicle makes the event do nothing.
                val vehicle = event.`object` as? Vehicle
                vehicle?.let {
                    val vehicleIdFromEvent = it.uniqueId
                    if (vehicleIdFromEvent == this@ExpiredVehicleFragment.vehicle?.uniqueId) {
                        MainScope().launch {
                            // The field is replaced even when the view is gone, so the next redraw
                            // uses the newer data.
                            this@ExpiredVehicleFragment.vehicle = vehicle
                            if (view != null) {
                                updateRenewalViews()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Because it unregisters in onStop, events posted while the fragment is stopped are not
        // delivered to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
