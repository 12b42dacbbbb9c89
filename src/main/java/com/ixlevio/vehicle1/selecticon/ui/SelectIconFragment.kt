/*
 * Lets the user pick a vehicle icon and save it after confirming. onCreateView inflates the
 * binding, registers on the event bus and injects dependencies; setupController then disables and
 * labels the continue button and builds the presenter from the binding. Each "icon_selected_event"
 * re-enables the button only when the two icon references differ. A click opens a confirmation
 * dialog, and a positive answer shows progress and hands the icon to the presenter. A
 * PassbookStateException message reports the outcome: on success the activity finishes, and on any
 * message the progress view is hidden. Registration in onCreateView is paired with unregistration
 * in onDestroyView.
 */
package com.ixlevio.vehicle1.selecticon.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import com.ixlevio.analytics2.ActionAnalytics
import com.ixlevio.binding.SelectIconBinding
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.vehicle1.event.PassbookStateException
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.selecticon.event.SelectIconEvent
import com.ixlevio.vehicle1.iconselection.view.IconSelectionPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectIconFragment : LegacyBaseFragment(), View.OnClickListener {

    companion object {

        fun newInstance(): SelectIconFragment {

            val fragment = SelectIconFragment()
            return fragment
        }

    }

    private lateinit var binding: SelectIconBinding

    /**
     * Taken from the binding in onCreateView; setClickEnabled passes this fragment as the
     * listener, so clicks reach onClick.
     */
    lateinit var continueButton: Button

    private var presenter: IconSelectionPresenter? = null

    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Holds the last "icon_selected_event" payload; it becomes null when that payload is not a
     * VehicleIconDetail.
     */
    private var selectedIcon: VehicleIconDetail? = null

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun getScreenName() = "Change Vehicle Icon Fragment"

    override fun initSearch(searchView: SearchView) {
    }

    /**
     * Compares serviceUrl values, so two nulls count as unchanged, and two icons with the same URL
     * (for example, both "a.png") also give false.
     */
    fun hasIconChanged(): Boolean {
        val originalIcon = selectedIcon?.serviceUrl
        val newIcon = presenter?.selectedIcon?.serviceUrl
        return originalIcon != newIcon
    }

    override fun onClick(v: View) {
        // When nothing changed, the click does nothing.
        if (v.id == continueButton.id) {
            if (hasIconChanged()) {
                showConfirmDialog(R.string.sure_change_the_all_vehicle_icon, "save_button")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        setTitle(getString(R.string.select_icon_title))
        // Must run before continueButton is read and before getBindingRootView is called.
        binding = SelectIconBinding.inflate(inflater)
        continueButton = binding.continueButtonLayout.continueButton
        registerEventBus(this)
        AppComponentHolder.getInstance().getAppInjector().injectSelectIconFragment(this)
        return setupUI(inflater, container, R.layout.fragment_select_icon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(selectIconEventBus: SelectIconEvent) {
        if (selectIconEventBus.message == "icon_selected_event") {
            selectedIcon = selectIconEventBus.`object` as? VehicleIconDetail
            // Re-evaluated on every selection event, so choosing an icon that matches again
            // disables the button.
            continueButton.setClickEnabled(hasIconChanged(), this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIconChanged(vehicleIconDetailsEventBus: PassbookStateException) {
        when (vehicleIconDetailsEventBus.message) {
            "icon_changed_success_event" -> {
                AnalyticsLogger.logEvent("Profile_Change_Vehicle_Icon_Continue")
                ActionAnalytics.trackActionWithDetail(
                    "Select Icon",
                    selectedIcon?.iconKind
                )
                ToastUtils.showToastRes(R.string.vehicle_icon_changed_successfully)
                // The screen closes only on the success message; a failure leaves it open for
                // another try.
                requireActivity().finish()

            }
            "icon_changed_failure_event" -> {
                ToastUtils.showToastRes(R.string.something_went_wrong)
            }
        }
        // Runs for every message, including unknown ones.
        binding.progressView.root.applyVisibility(false)
    }

    override fun setupController(view: View) {
        continueButton.setClickEnabled(false, this)
        continueButton.text = resources.getString(R.string.save_caps)
        // Until this runs, hasIconChanged sees a null presenter.
        presenter = IconSelectionPresenter(binding)
    }

    fun showConfirmDialog(message: Int, dialogFrom: String) {
        ConfirmationDialog(context, "", requireContext().getString(
            message
        ), requireContext().getString(R.string.yes_text), requireContext().getString(R.string.no_text),
            object : ConfirmationCallback {
                override fun onNegative() {
                }

                override fun onPositive() {
                    // Only "save_button" starts the save; any other dialogFrom value finishes the
                    // activity.
                    if (dialogFrom == "save_button") {
                        binding.progressView.root.applyVisibility(true)
                        // Nothing is passed to the presenter when selectedIcon is null.
                        selectedIcon?.let { presenter?.selectIcon(it) }
                    } else {
                        requireActivity().finish()
                    }
                }
            }, false
        )
    }
}
