/*
 * Shows the current in-app notification held by InAppNotifManager: its image, title, description
 * and up to two action buttons. When the view is created, the fragment reads the notification and
 * starts the manager's countdown. It mirrors the countdown text into the close label through
 * InAppNotificationViewModel, which shares the manager's LiveData. Button taps are logged and then
 * dispatched by kind to IntentNavigator to dial, email or open a link. Closing removes the
 * fragment and updates the manager's dismissed, active and timer flags.
 */
package com.ixlevio.notification

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.ixlevio.R
import com.ixlevio.common.widget.LocoBrandColorTextView
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.core.CleanGlideUrl
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.landing.dashboard.model.InAppNotifResponse

class InAppNotificationFragment : Fragment() {
    var count: Long = 0L
    private var inAppNotificationViewModel: InAppNotificationViewModel? = null
    var inAppNotifData: InAppNotifResponse? = null
    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Injection runs in the constructor, so activityNavigator is set before any lifecycle callback
     * or click can use it.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().injectInAppNotificationFragment(this)
    }

    /**
     * Logs the click before acting on it. Kind values other than the three constants are logged
     * but do nothing else.
     */
    private fun onCtaClick(kind: Int, landing: String?, buttonName: String) {
        sendButtonClickEvent(buttonName)
        when (kind) {
            KIND_PHONE -> {
                activityNavigator.dialPhone(context, landing)
            }
            KIND_EMAIL -> {
                activityNavigator.composeEmail(context, landing)
            }
            KIND_MOBILE_DEEP_LINK -> {
                activityNavigator.showMessageIfNotEmpty(context, landing, false)
            }
        }
    }

    /**
     * The manager flags are set even when fragmentManager is null and nothing is removed.
     */
    private fun removeInAppFragment() {
        this.let { fragment ->
            fragmentManager?.beginTransaction()?.remove(
                fragment
            )
                ?.commit()
            InAppNotifManager.setDismissed(true)
            InAppNotifManager.setActive(true)
            InAppNotifManager.setTimerStarted(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.in_app_notification_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inAppNotificationViewModel = ViewModelProvider(this).get(InAppNotificationViewModel::class.java)
        inAppNotifData = InAppNotifManager.getCurrentNotif()
        // The countdown starts only when the notification has a visibility limit; a limit of 5 is
        // passed as 5L, and a null limit leaves the timer untouched.
        if (inAppNotifData?.maxTimesScreenVisiblity?.toLong() != null) {
            InAppNotifManager.startCountdown(
                inAppNotifData?.maxTimesScreenVisiblity?.toLong() as Long
            )
        }
        // Bound to viewLifecycleOwner, so timer updates stop when this view is destroyed, not only
        // when the fragment is.
        this.inAppNotificationViewModel?.timerLiveData?.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.timerTv).text = it
        }
        // A tap closes the notification only when the label shows the close text; taps are ignored
        // while it shows anything else.
        requireView().findViewById<TextView>(R.id.timerTv).setOnClickListener {
            if (requireView().findViewById<TextView>(R.id.timerTv).text == this.getString(R.string.close_dialog_x)) {
                removeInAppFragment()
                sendButtonClickEvent("close")
            }
        }
        inAppNotifData?.imagePath?.let {
            Glide.with(requireContext()).load(
                CleanGlideUrl(
                    it
                )
            ).into(requireView().findViewById<ImageView>(R.id.inAppNotifIv))
        }
        requireView().findViewById<TextView>(R.id.inAppNotifTitle).text = inAppNotifData?.title
        requireView().findViewById<TextView>(R.id.inAppNotifDesc).text = inAppNotifData?.description
        // The first button is wired only when a first CTA exists; its current label is logged as
        // the button name.
        inAppNotifData?.cta?.get(0)?.let {
            requireView().findViewById<LocoButton>(R.id.cta1).text = it.text
            requireView().findViewById<LocoButton>(R.id.cta1).setOnClickListener {
                inAppNotifData?.cta?.get(0)?.let { cta ->
                    cta.kind?.let { kind ->
                        onCtaClick(
                            kind.toInt(),
                            cta.landing,
                            requireView().findViewById<LocoButton>(R.id.cta1).text.toString()
                        )
                        // After its first button is tapped, a notification is also dismissed only
                        // if its id is 10.
                        if (inAppNotifData?.id == 10) {
                            removeInAppFragment()
                        }
                    }
                }
            }
        }
        // The elvis operator binds before the comparison. A null CTA list gives -1 and a single
        // CTA gives 1, and both hide the second button; two or more CTAs show it.
        if (inAppNotifData?.cta?.size ?: -1 > 1) {
            inAppNotifData?.cta?.get(1)?.let {
                requireView().findViewById<LocoBrandColorTextView>(R.id.cta2).text = it.text
            }

            requireView().findViewById<LocoBrandColorTextView>(R.id.cta2).setOnClickListener {
                if (inAppNotifData != null) {
                    inAppNotifData?.cta?.get(1)?.let { cta ->
                        cta.kind?.let { kind ->
                            onCtaClick(
                                kind.toInt(),
                                cta.landing,
                                requireView().findViewById<LocoBrandColorTextView>(R.id.cta2).text.toString()
                            )
                        }
                    }
                }
            }
        } else {
            requireView().findViewById<LocoBrandColorTextView>(R.id.cta2).visibility = View.GONE
        }
    }

    /**
     * Elapsed time is now minus the manager's last update. A missing limit is sent as 0, which
     * InAppNotifEvents reports as optional, and a missing screen name is sent as an empty string.
     */
    fun sendButtonClickEvent(buttonName: String) {
        "sending clickEvent : ${System.currentTimeMillis() - InAppNotifManager.getLastUpdated()}" +
            " , screenName : ${arguments?.getString(InAppNotificationFragment.SCREEN_NAME)}" +
            " , buttonName : $buttonName"
        InAppNotifEvents.buttonClickEvent(buttonName, inAppNotifData?.campaignName, System.currentTimeMillis() - InAppNotifManager.getLastUpdated(), inAppNotifData?.maxTimesScreenVisiblity ?: 0, arguments?.getString(SCREEN_NAME) ?: "")
    }

    companion object {

        const val SCREEN_NAME = "screenName"
        const val KIND_PHONE = 0
        const val KIND_EMAIL = 1
        const val KIND_MOBILE_DEEP_LINK = 2

        /**
         * Stores screenName in arguments so it survives recreation and can be read back when
         * clicks are logged.
         */
        fun newInstance(screenName: String): InAppNotificationFragment {
            return InAppNotificationFragment().apply {
                arguments = Bundle().apply {
                    putString(SCREEN_NAME, screenName)
                }
            }
        }
    }
}
