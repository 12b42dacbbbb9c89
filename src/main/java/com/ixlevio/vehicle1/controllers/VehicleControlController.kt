/*
 * Drives a vehicle lock (immobilise) switch inside an expandable panel. It sends status, lock and
 * unlock requests through ImmobiliseService and reacts to the results, which arrive as
 * MobilizerEvent messages on the EventBus main thread. Each status reply sets the switch, the
 * banner shown through MobilityBannerListener, and whether a 15-second polling loop runs. The
 * owner must add this as a lifecycle observer so ON_CREATE registers it on the bus and ON_DESTROY
 * unregisters it and stops polling, and must call loadVehicle before the user can toggle the
 * switch. Whenever code sets the checked state, the switch listener is detached first, so only
 * user toggles send requests.
 */
package com.ixlevio.vehicle1.controllers

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevio.R
import com.ixlevio.binding.VehicleControlBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.animateExpand
import com.ixlevio.core.helper.animateRotation
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.vehicle1.immoblise.ImmobiliseService
import com.ixlevio.vehicle1.immoblise.MobilizerEvent
import com.ixlevio.vehicle1.immoblise.model.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleControlController(
    private val inflater: LayoutInflater,
    private val mobilityBannerListener: MobilityBannerListener
) : LifecycleObserver {

    /**
     * Stays null until loadVehicle runs. fetchMobilizerStatus passes it as nullable, but the lock
     * and unlock calls use !! and throw if it is still null.
     */
    private var vehicleId: Long? = null
    @Inject
    lateinit var mobilizerApiService: ImmobiliseService

    /**
     * The single polling coroutine. startPolling launches a new one only when this is null or no
     * longer active, so repeated "ongoing" replies do not stack loops.
     */
    private var mobilityStatusJob: Job? = null
    private val binding = VehicleControlBinding.inflate(inflater)

    val rootView: View
        get() = binding.rootView

    /**
     * Turning the switch on only asks for confirmation; the lock request goes out from the dialog.
     * Turning it off unlocks at once and disables the switch until a result event arrives.
     */
    private val switchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            showMobilizeWarningDialog()
        } else {
            mobilizerApiService.unlockVehicle(vehicleId!!)
            disableSwitch()
        }
    }

    init {
        // Injection must run before anything touches the lateinit mobilizerApiService.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        setClickListeners()
    }

    /**
     * Can be called again for another vehicle. Each call collapses the panel and reloads the
     * status.
     */
    fun loadVehicle(vehicleId: Long) {
        this.vehicleId = vehicleId
        prepare()
    }

    private fun prepare() {
        val layoutVisibility = binding.immobiliseLayout.visibility
        if (layoutVisibility == View.VISIBLE) {
            collapseImmoLayout()
        }

        // The spinner stays up until a status reply or a failure event calls showProgress.
        showLoadingIndicatorAndHideSwitch()
        fetchMobilizerStatus()
    }

    private fun setClickListeners() {
        //For immobilise layout
        binding.expandCollapseButton.setOnClickListener {
            toggleImmoLayout()
        }
        binding.vehicleControlText.setOnClickListener {
            toggleImmoLayout()
        }
    }

    /**
     * Cancel flips the switch back without sending anything. OK sends the lock request and keeps
     * the switch disabled until a result event arrives.
     */
    private fun showMobilizeWarningDialog() {
        ConfirmationDialog(
            binding.rootView.context, binding.rootView.context.getString(R.string.vehicle_lock),
            binding.rootView.context.getString(
                R.string.veh_lock_warning
            ),
            binding.rootView.context.getString(R.string.ok_text),
            binding.rootView.context.getString(R.string.cancel_text),
            object : ConfirmationCallback {
                override fun onNegative() {
                    revertSwitchState()
                }

                override fun onPositive() {
                    mobilizerApiService.lockVehicle(vehicleId!!)
                    disableSwitch()
                }
            })
    }

    private fun showLockInProgress() {
        mobilityBannerListener.showBanner(R.color.light_orange to R.string.veh_lock_in_progress)
    }


    private fun showLockActive() {
        mobilityBannerListener.showBanner(R.color.errortext_red to R.string.veh_lock_active)
    }

    private fun showUnlockInProgress() {
        mobilityBannerListener.showBanner(R.color.running_color to R.string.veh_unlock_in_progress)
    }

    private fun showNoStatusBanner() {
        // Uses -1 for both the colour and the text when the vehicle is unlocked and nothing is
        // pending; the listener decides how to render it.
        mobilityBannerListener.showBanner(-1 to -1)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun registerEventBus() {
        EventBus.getDefault().register(this)

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
        cancelPolling()
    }

    /**
     * Detaches the listener while flipping, so this programmatic change neither sends a request
     * nor reopens the dialog. It also brings the switch back in place of the spinner.
     */
    private fun revertSwitchState() {
        showProgress()
        binding.switchOnOff.setOnCheckedChangeListener(null)
        binding.switchOnOff.isChecked = !binding.switchOnOff.isChecked
        binding.switchOnOff.setOnCheckedChangeListener(switchListener)
    }

    /**
     * Shows the switch and hides the spinner, ending the loading state set by
     * showLoadingIndicatorAndHideSwitch.
     */
    private fun showProgress() {
        binding.switchOnOff.show()
        binding.progressBar.hide()
    }

    private fun expandImmoLayout() {
        binding.immobiliseLayout.animateExpand(true)
        // The arrow turns 0→180 on expand and back 180→0 on collapse.
        binding.expandCollapseButton.animateRotation(0f, 180f)
    }


    private fun collapseImmoLayout() {
        binding.immobiliseLayout.animateExpand(false)
        binding.expandCollapseButton.animateRotation(180f, 0f)
    }

    private fun fetchMobilizerStatus() {
        mobilizerApiService.fetchMobilizerStatus(vehicleId)
    }

    private fun showLoadingIndicatorAndHideSwitch() {
        binding.switchOnOff.hide()
        binding.progressBar.show()
    }


    private fun enableSwitch() {
        binding.switchOnOff.isEnabled = true
    }

    private fun disableSwitch() {
        binding.switchOnOff.isEnabled = false
    }

    /**
     * A request status of 0 means idle, 1 means an unlock is in progress and 2 means a lock is in
     * progress. Any other value only updates the switch and leaves polling and the enabled state
     * as they were. For example, mobilized=1 with status=2 gives a checked, disabled switch, the
     * orange banner and polling.
     */
    private fun handleMobilizeStatus(responseBody: Data) {

        showProgress()
        updateSwitchState(responseBody)

        when (responseBody.mobilizationRequestStatus) {
            0 -> {
                handleRequestIdle(responseBody)
            }
            1 -> {
                handleUnlockOngoing()
            }
            2 -> {
                handleMobilizeOngoing()
            }
        }
    }

    /**
     * Idle means no request is pending, so polling stops and the user may toggle again.
     */
    private fun handleRequestIdle(responseBody: Data) {
        //stop polling, enable switch
        cancelPolling()
        enableSwitch()

        when (responseBody.mobilized) {
            0 -> {
                //vehicle not locked
                showNoStatusBanner()
            }
            else -> {
                //vehicle locked
                showLockActive()
            }
        }
    }

    private fun handleMobilizeOngoing() {
        //disable the switch and poll until the request completes
        disableSwitch()
        showLockInProgress()
        startPolling()
    }

    private fun handleUnlockOngoing() {
        disableSwitch()
        showUnlockInProgress()
        startPolling()
    }

    /**
     * Any nonzero mobilized value counts as locked. The analytics event is logged on every status
     * reply, including each poll.
     */
    private fun updateSwitchState(responseBody: Data) {
        binding.switchOnOff.setOnCheckedChangeListener(null)
        if (responseBody.mobilized == 0) {

            binding.switchOnOff.isChecked = false
            AnalyticsLogger.logEvent("Veh_Settings_Lock_Off")

        } else {
            binding.switchOnOff.isChecked = true
            AnalyticsLogger.logEvent("Veh_Settings_Lock_On")
        }
        binding.switchOnOff.setOnCheckedChangeListener(switchListener)
    }

    /**
     * Runs on Dispatchers.Default. It fetches at once and then every 15000 ms until cancelled, and
     * delay is where cancellation takes effect. Replies come back through the event bus on the
     * main thread.
     */
    private fun startPolling() {
        // The whole condition reduces to "no job, or a job that is not active".
        if ((mobilityStatusJob == null) || (mobilityStatusJob != null && mobilityStatusJob?.isActive == false)) {
            mobilityStatusJob = CoroutineScope(Dispatchers.Default).launch {
                while (true) {
                    fetchMobilizerStatus()
                    delay(15000L)
                }
            }
        }
    }

    private fun cancelPolling() {
        mobilityStatusJob?.cancel()
    }

    /**
     * The panel's visibility is the only record of whether it is expanded.
     */
    private fun toggleImmoLayout() {
        var eventSetting: String
        if (binding.immobiliseLayout.visibility == View.VISIBLE) {
            collapseImmoLayout()
            eventSetting = AnalyticsKeys.collapsed
        } else {
            expandImmoLayout()
            eventSetting = AnalyticsKeys.expanded
        }

        AnalyticsHub.logEvent(
            AnalyticsKeys.vehicleControlToggle,
            EventProperties()
                .putString(AnalyticsKeys.setting, eventSetting)
                .putString(AnalyticsKeys.screen, "Live View"),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    /**
     * Any other message is ignored. A request success triggers a fresh status fetch, which then
     * shows the in-progress banner and starts polling. A failure carries the error text in
     * event.object and reverts the user's toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMobilizerMain(event: MobilizerEvent) {
        when (event.message) {
            "get_mobilizer_status_success" -> handleMobilizeStatus(event.`object` as Data)
            "on_immob_req_success" -> {
                fetchMobilizerStatus()
                Toast.makeText(
                    LocoApplication.getInstance(), R.string.immob_req_sent,
                    Toast.LENGTH_LONG
                ).show()
            }
            "on_mob_req_success" -> {
                fetchMobilizerStatus()
                Toast.makeText(
                    LocoApplication.getInstance(), R.string.mob_req_sent, Toast.LENGTH_LONG
                ).show()
            }
            "on_immob_req_failure" -> {
                revertSwitchState()
                // The switch was disabled when the request went out, so it must be enabled again
                // here.
                enableSwitch()
                Toast.makeText(
                    LocoApplication.getInstance(), event.`object` as String?, Toast.LENGTH_LONG
                ).show()
            }
            "on_mob_req_failure" -> {
                revertSwitchState()
                enableSwitch()
                Toast.makeText(
                    LocoApplication.getInstance(), event.`object` as String?, Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The pair holds a colour resource id and a string resource id, or -1 for both to mean no
     * status.
     */
    interface MobilityBannerListener {
        fun showBanner(bannerPair: Pair<Int, Int>)
    }
}
