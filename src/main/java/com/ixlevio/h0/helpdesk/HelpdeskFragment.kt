/*
 * Shows the helpdesk screen. It binds the support layout, hands the layout and a phone number
 * input controller to SupportController, and reacts to SupportEvent posts on the default EventBus
 * by dialing the support number. setupController registers the fragment for events, enables the
 * options menu and sets the title. onActivityCreated builds the controllers and onDestroyView
 * unregisters SupportController. The time between onStart and onStop is logged to analytics.
 */
package com.ixlevio.h0.helpdesk

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView

import com.ixlevio.R
import com.ixlevio.binding.SupportBinding
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.helpdesk.SupportController
import com.ixlevio.h0.event.SupportEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HelpdeskFragment : LegacyBaseFragment() {

    override fun getScreenName() = "Profile_HelpDesk"

    companion object {
        fun newInstance(): HelpdeskFragment = HelpdeskFragment()
    }

    /**
     * Inflated in onCreateView and read in onActivityCreated, which the fragment lifecycle runs
     * later, so the included phone number layout exists when the controllers are built.
     */
    private lateinit var binding: SupportBinding
    private lateinit var supportController: SupportController
    private var phoneNumberController: PhoneNumberController? = null
    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Epoch milliseconds of the last onStart; reportTimeSpent subtracts it from the time of
     * onStop.
     */
    private var startTime : Long = 0

    override fun onMenuItemActionExpand() {
    }

    override fun onMenuItemActionCollapse() {
    }

    override fun initSearch(searchView: SearchView) {
    }

    /**
     * Builds the phone number controller on the included phone number layout and adds it as a
     * lifecycle observer so it follows this fragment's lifecycle. It then builds SupportController
     * from the same binding and controller and prepares its dialog with the fragment's context.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        phoneNumberController =
            PhoneNumberController(childFragmentManager, null, null, R.string.enter_phone_number,
                    binding.clDriverPhoneNo.root)
        lifecycle.addObserver(phoneNumberController!!)
        supportController = SupportController(binding, phoneNumberController!!)
        supportController.initDialog(requireContext())
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_info_tnc, menu)
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SupportBinding.inflate(inflater, container,false)
        return setupUI(inflater, container, R.layout.fragment_support)
    }

    /**
     * supportController is assigned only in onActivityCreated, so this lateinit must have been set
     * by then or the access throws.
     */
    override fun onDestroyView() {
        supportController.unregister()
        super.onDestroyView()
    }

    /**
     * Only the call message leads to an action; success and declined events delivered here are
     * ignored. The method runs on the main thread because starting the dialer needs the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(supportEventBUs: SupportEvent) {
        if (supportEventBUs.message.equals(SupportEvent.getCallMessage())) {
            activityNavigator.dialNumber(requireActivity(),
                    requireContext().getString(R.string.ixlevio_phone_number))
        }
    }

    /**
     * Only the info item opens the terms of service, yet every item is reported as handled by
     * returning true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_info) {
            IntentNavigator.openTermsOfService(requireContext())
        }
        return true
    }

    override fun onPause() {
        supportController.hideKeyboard()
        super.onPause()
    }

    /**
     * Both ids must exist in the prepared menu, because findItem returns null for a missing id and
     * setting isVisible on null would throw.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.verify_driver).isVisible = false
        menu.findItem(R.id.action_search).isVisible = false
    }


    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        reportTimeSpent()
    }

    /**
     * For example, a fragment started at 10,000 ms and stopped at 25,000 ms logs 15,000 ms under
     * the current user identifier. The shared identifier is then set to "Helpdesk" for the next
     * event logged.
     */
    private fun reportTimeSpent() {
        val timeSpent = System.currentTimeMillis() - startTime
        AnalyticsEvents.logEventWithOptionalProps(AnalyticsKeys.helpdeskScreenEvent(),
            AnalyticsHub.userIdentifier, EventProperties().putLong(AnalyticsKeys.timeSpentKey(), timeSpent))
        AnalyticsHub.userIdentifier = "Helpdesk"
    }

    /**
     * Enables the options menu and passes this screen to the dashboard event listener's helpdesk
     * action.
     */
    override fun setupComponent() {
        setHasOptionsMenu(true)
        AppComponentHolder.getInstance().getDashboardEventListener().onHelpdeskAction(this)
    }

    /**
     * EventBus registration here is what lets onEventMainThread receive SupportEvent posts.
     */
    override fun setupController(view: View) {
        EventBus.getDefault().register(this)
        setupComponent()
        setTitle(getString(R.string.helpdesk_title))
    }

}
