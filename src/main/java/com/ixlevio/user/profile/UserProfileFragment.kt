/*
 * Shows the signed-in user's profile, built on BaseLocationFragment. On every resume it loads user
 * data from UserDataViewModel and binds the name, email, phone, timezone and KYC status into the
 * view binding. It then attaches click handlers that open other screens or log the user out. A
 * separate observer stores the timezone list that the timezone row's click handler reads. EventBus
 * subscriptions stay live from onCreate to onDestroy and react to deep links, login results and
 * FCM deletion failures, while onStart and onStop time the visit for a screen-time analytics
 * event.
 */
package com.ixlevio.user.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.ixlevio.R
import com.ixlevio.analytics2.ActionAnalytics
import com.ixlevio.binding.UserProfileFragmentBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.invisible
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.deeplink.DeepLinkEvent
import com.ixlevio.fastag.kycFlow.KycStatus
import com.ixlevio.menu.ViewVersions
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.user.data.UserEvent
import com.ixlevio.user.data.UserRepository
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.TrueCallerLoginEvent
import com.ixlevio.user.profile.sections.UserDataViewModel
import com.ixlevio.user.resetPassword.dialog.ResetPasswordConfirmDialog
import dagger.Lazy
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserProfileFragment : BaseLocationFragment() {
    private lateinit var binding: UserProfileFragmentBinding
    private val viewModel: UserDataViewModel by viewModels()
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var activityNavigator: IntentNavigator
    @Inject lateinit var userUtil: SessionManager
    @Inject lateinit var sharedPref: Lazy<PreferenceStore>
    /**
     * Set by the "kyc_form" deep link and cleared by loadUserData right after it runs the KYC
     * action, so one deep link triggers that action once even though data reloads on every resume.
     */
    private var pendingKycForm = false
    /**
     * Stays null until the timezone LiveData delivers a list; the timezone row only opens the
     * picker when this holds at least two entries.
     */
    private var timezones: List<String>? = null
    /**
     * Written in onStart and read in onStop, so the logged duration covers one start-to-stop
     * visible span.
     */
    private var startTimeMillis = 0L
    /**
     * Holds the status last passed to showKycStatus. The KYC row's click listener reads this field
     * at click time instead of capturing a value, so a later rebind changes what an existing
     * listener acts on.
     */
    private var kycStatus: Int? = 0

    companion object Factory {
        fun create(): UserProfileFragment = UserProfileFragment()
    }

    init {
        AppComponentHolder.getInstance().getViewInjector().inject(this@UserProfileFragment)
    }

    override fun setViewId(): Int {
        return 0
    }

    override fun getScreenName(): String? {
        return null
    }

    /**
     * Registering here rather than in onCreateView keeps the subscription alive while no view
     * exists, which is why the event handlers check view before touching the binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerEventBus()
    }

    /**
     * binding is already set because onCreateView runs first; the timezone arrow starts hidden in
     * setupTransporterView and is then shown or hidden by the timezone observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.heading.setBackgroundColor(ThemeColors.getColorOrBrand(R.color.dashboard_offer))
        binding.version.text = String.format(getString(R.string.version_info), "2.4.6")
        observeTimezones()
        setupTransporterView()
    }

    /**
     * Inflates the profile settings menu
     *
     * @param menu
     * @param inflater
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by earlier menu passes, so inflating user_setting does
        // not duplicate them.
        menu.clear()
        inflater.inflate(R.menu.user_setting, menu)
        val item = menu.findItem(R.id.action_edit)
        if (isSafe && item != null) {
            // The bulleted edit icon shows while "PROFILE_EDIT_ICON" is unseen; tapping edit saves
            // version 1 for that key, so the plain icon appears the next time the menu is built.
            val icon = if (ViewVersions.getInstance().hasUnseenVersion("PROFILE_EDIT_ICON"))
                ThemeColors.getDrawable(R.drawable.ic_edit_white_bullet)
            else
                ThemeColors.getDrawable(R.drawable.ic_edit_white)
            item.icon = icon
        }

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every other binding access depends on this assignment; reading the lateinit binding before
     * it throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UserProfileFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceivedEvent(deepLinkingEventBus: DeepLinkEvent) {
        // If the view exists the data reloads now and consumes the flag; otherwise the flag waits
        // for the load that onResume starts.
        if (deepLinkingEventBus.message == "kyc_form") {
            pendingKycForm = true
            if (view != null) loadUserData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppComponentHolder.getInstance().clearAccountCache()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> {
                // The edit screen is opened indirectly by posting UserEvent("open_edit_profile")
                // for another subscriber; the super result is returned, so this override does not
                // itself mark the item as handled.
                ActionAnalytics.trackAction(AnalyticsConstants.editProfileClick, "Profile")
                EventBus.getDefault().post(UserEvent("open_edit_profile"))
                AnalyticsLogger.logEvent("Profile_Edit")
                ViewVersions.getInstance().saveViewVersion("PROFILE_EDIT_ICON", 1)
                return super.onOptionsItemSelected(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun bindButterKnife(view: View) {
    }

    override fun onFragmentViewInflated() {
    }

    override fun setupComponents() {
    }

    /**
     * Reloading on every resume refreshes values changed on screens opened from here, such as
     * phone verification or language selection.
     */
    override fun onResume() {
        super.onResume()
        loadUserData()
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackScreenTime()
    }

    private fun observeTimezones() {
        // Observing with viewLifecycleOwner ends the subscription with the view. A null result or
        // list hides the arrow. For example, a one-entry list stores the list but hides the arrow,
        // since 1 is not greater than 1.
        viewModel.getTimezone().observe(viewLifecycleOwner) { result ->
            result?.timezones?.let { timeZoneList ->
                timezones = timeZoneList
                val shouldShowArrow = timeZoneList.size > 1
                binding.ivTimezoneArrow.applyVisibility(shouldShowArrow)
            } ?: binding.ivTimezoneArrow.hide()
        }
    }

    /**
     * Shows the progress layout and observes the view model's user data. A null value shows an
     * error toast and navigates back. Otherwise it enables the menu, binds the data, attaches
     * listeners and consumes any pending KYC deep link using this response's status.
     */
    private fun loadUserData() {
        showProgress()

        viewModel.getUserData()?.observe(viewLifecycleOwner, Observer { result ->
            hideProgress()
            val userDataResponse = result.value
            if (userDataResponse == null) {
                //Something error occured
                ToastUtils.showToast(requireContext().getString(R.string.some_err_occ))
                appCompatActivity?.onBackPressed()
                return@Observer
            }
            // The options menu, and with it the edit action, is only enabled once user data has
            // loaded successfully.
            setHasOptionsMenu(true)
            bindUserData(userDataResponse)
            setupClickListeners()
            if (pendingKycForm) {
                onKycStatusClicked(userDataResponse.kycStatus)
                pendingKycForm = false
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: TrueCallerLoginEvent) {
        when (events.message) {
            "otp_validation_success" -> {
                if (view == null) return
                removeClickListeners()
                loadUserData()
            }
            "logout_from_other_accounts" -> {
                // The dialog gets the stored "user_id", or 0 when none is stored;
                // commitAllowingStateLoss lets the add go through even after the fragment's state
                // has been saved.
                val dialog = ResetPasswordConfirmDialog(sharedPref.get().readInt("user_id", 0))
                childFragmentManager.beginTransaction().add(
                        dialog, "logout_change_password_dialog_tag").commitAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteFcmId(event: UserEvent) {
        when (event.message) {
            "DELETE_FCM_ID_FAILURE" -> {
                // logout when fcm id, tokens and entity id have un-successfully in API server
                userUtil.logout()
                return
            }
            "delete_fcm_id" -> {
            }
            else -> {
            }
        }
    }

    /**
     * Logs the screen-time event with whatever AnalyticsHub.userIdentifier held before this call,
     * then sets it to "Profile". For example, onStart at 10000 ms and onStop at 25000 ms logs a
     * duration of 15000.
     */
    private fun trackScreenTime() {
        val lastActionScreen  = AnalyticsHub.userIdentifier
        val screenName = "Profile"
        val event = AnalyticsConstants.screenTimeEvent
        AnalyticsEvents.logEventWithOptionalProps(
            event,
            lastActionScreen,
            EventProperties().putLong(
                AnalyticsConstants.durationKey, System.currentTimeMillis() - startTimeMillis
            )
        )
        AnalyticsHub.userIdentifier = screenName
    }

    private fun hideProgress() {
        binding.progressLayout.hide()
    }

    private fun showProgress() {
        binding.progressLayout.show()
    }

    private fun setupTransporterView() {
        binding.ivTimezoneArrow.hide()
        "isTransporter: " + SessionManager.isEntityTypeAllowed()
        // The vehicle icon row is only shown when SessionManager allows the entity type; otherwise
        // it keeps the layout's own visibility.
        if (SessionManager.isEntityTypeAllowed()) {
            binding.selectIconLayout.show()
        }
    }

    /**
     * Attaches every profile row's click handler; called after each successful load, and each call
     * replaces the previous listeners rather than adding to them.
     */
    fun setupClickListeners() {
        val permissions = PermissionsManager.getPasswordPermissions()
        // The change-password row shows only when the permissions object is non-null and its reset
        // flag is true.
        binding.changePasswordLayout.applyVisibility(permissions?.reset == true)

        binding.llChangeTimezone.setOnClickListener {
            val list = timezones
            // Any list with fewer than two entries, including null or empty, leaves nothing to
            // choose, so the tap is ignored.
            if (list.isNullOrEmpty() || list.size < 2) return@setOnClickListener

            requireContext().startActivity(
                Intent(
                    requireContext(),
                    SelectTimezoneActivity::class.java
                ).apply {
                    // The list is copied into an ArrayList because putStringArrayListExtra accepts
                    // only that type.
                    putStringArrayListExtra("TIMEZONE_LIST", ArrayList(list))
                }
            )
        }
        binding.logout.setOnClickListener {
            showProgress()
            ActionAnalytics.trackAction(AnalyticsConstants.logoutClick, "Profile")
            AnalyticsLogger.logEvent("Logout")
            // Progress is hidden only when logout returns false; on a true result the indicator
            // stays up.
            val loggedOut = userUtil.logout()
            if (!loggedOut) {
                hideProgress()
            }
        }

        binding.selectLanguage.setOnClickListener {
            ActionAnalytics.trackAction(AnalyticsConstants.changeLanguageClick, "Profile")
            activityNavigator.openSelectLanguage(context, "profile")

            // Marks the language icon as seen on first use and swaps in the blue icon right away;
            // the red dot is hidden on the next bind, which the reload in onResume performs.
            if (ViewVersions.getInstance().hasUnseenVersion("PROFILE_LANGUAGE_ICON")) {
                ViewVersions.getInstance().saveViewVersion("PROFILE_LANGUAGE_ICON", 1)
                binding.ivLanguage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_language_blue))
            }
        }

        binding.selectIconLayout.setOnClickListener {
            ActionAnalytics.trackAction(AnalyticsConstants.changeVehicleIconClick, "Profile")
            activityNavigator.openSelectIcon(activity)
            AnalyticsLogger.logEvent("Change_vehicle_icon")
        }

        binding.changePasswordLayout.setOnClickListener {
            ActionAnalytics.trackAction(AnalyticsConstants.changePasswordClick, "Profile")
            activityNavigator.openResetPassword(
                activity,
                "change_password",
                Bundle().apply { putString("source", "profile") }
            )
            AnalyticsLogger.logEvent("Profile_change_password_item")
        }
        // This row opens the unit picker without logging any analytics, unlike the other rows.
        binding.selectUnitLayout.setOnClickListener {
            activityNavigator.openSelectUnit(requireActivity())
        }
        binding.phoneNumberLayout.setOnClickListener {
            ActionAnalytics.trackAction(AnalyticsConstants.phoneNumberClick, "Profile")
            AnalyticsLogger.logEvent("Home_Profile_Phone_Number")
            activityNavigator.openPhoneVerification(requireActivity(), "profile")
        }
    }

    /**
     * Binds all the view for user data
     *
     * @param userDataResponse
     */
    fun bindUserData(userDataResponse: UserDataResponse) {
        // A null or empty alert email shows an "add contact email" prompt in place of the address.
        val alertEmail = userDataResponse.alertEmail
        binding.inputUsername.text = if (alertEmail.isNullOrEmpty())
            getString(R.string.add_contact_email_id) else alertEmail
        binding.tvUserTimezone.text = userDataResponse.timezone
        binding.inputName.text = userDataResponse.name
        binding.loginId.text = userDataResponse.loginId
        binding.companyName.text = userDataResponse.name
        // The distance unit is saved to preferences on each bind, so it always matches the latest
        // server response.
        sharedPref.get().writeString("distance_unit", userDataResponse.distanceUnit)
        if (ViewVersions.getInstance().hasUnseenVersion("PROFILE_LANGUAGE_ICON")) {
            binding.redDotLanguage.show()
        } else {
            binding.redDotLanguage.invisible()
        }

        // With no phone number the field shows an entry prompt and the verification label is
        // hidden; otherwise the label is green or red depending on otpVerified.
        if (userDataResponse.phoneNumber != null) {
            binding.verifyStatus.show()
            binding.inputPhone.text = userDataResponse.phoneNumber!!.number
            if (userDataResponse.phoneNumber!!.otpVerified) {
                setPhoneVerifiedStatus(R.string.verified, R.color.successtext_green)
            } else {
                setPhoneVerifiedStatus(R.string.unverified, R.color.errortext_red)
            }
        } else {
            binding.inputPhone.setText(R.string.plz_enter_your_num)
            binding.verifyStatus.hide()
        }

        // Each of the four known statuses shows the KYC row with its own label and color. Any
        // other value, including null, hides all three KYC views. For example, REJECTED shows the
        // rejected text in cherry red, and tapping the row opens the KYC flow.
        userDataResponse.kycStatus.let {

            when (it) {
                KycStatus.PENDING.statusValue -> showKycStatus(R.string.pending_status, R.color.stopped_color, it)
                KycStatus.VERIFIED.statusValue -> showKycStatus(R.string.verified, R.color.running_color, it)
                KycStatus.IN_REVIEW.statusValue -> showKycStatus(R.string.in_review_kyc, R.color.light_orange, it)
                KycStatus.REJECTED.statusValue -> showKycStatus(R.string.rejected, R.color.cherry_red, it)
                else -> {
                    binding.kycLine.hide()
                    binding.updateKycLayout.hide()
                    binding.verifyStatusKyc.hide()
                }
            }
        }
    }

    /**
     * Makes the KYC views visible, records the status for the click listener and colors the label
     * through ContextCompat against the current context.
     */
    private fun showKycStatus(textRes: Int, colorRes: Int, status: Int?) {
        binding.kycLine.show()
        binding.updateKycLayout.show()
        binding.verifyStatusKyc.show()
        kycStatus = status
        binding.verifyStatusKyc.setText(textRes)
        binding.verifyStatusKyc.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                colorRes
            )
        )
        binding.updateKycLayout.setOnClickListener { onKycStatusClicked(kycStatus) }
    }

    /**
     * IN_REVIEW and VERIFIED only show an information dialog; PENDING and REJECTED open the KYC
     * flow with the status; any other value, including null, does nothing.
     */
    private fun onKycStatusClicked(status: Int?) {
        when {
            status == KycStatus.IN_REVIEW.statusValue ->
                showKycStatusDialog(
                    R.string.kyc_under_process,
                    R.string.kyc_under_process_desc,
                    R.color.light_orange,
                    R.drawable.ic_kyc_under_process
                )

            status == KycStatus.VERIFIED.statusValue ->
                showKycStatusDialog(
                    R.string.kyc_verified,
                    R.string.kyc_verified_desc,
                    R.color.running_color,
                    R.drawable.ic_kyc_verified
                )

            status == KycStatus.PENDING.statusValue || status == KycStatus.REJECTED.statusValue ->
                activityNavigator.openKyc(requireActivity(), status)
        }
    }
    private fun showKycStatusDialog(
        titleRes: Int,
        descRes: Int,
        colorRes: Int,
        iconRes: Int,
    ) {
        // The dialog is hosted by the child fragment manager under a fixed tag, so it belongs to
        // this fragment.
        KycStatusDialog.newInstance(titleRes, descRes, colorRes, iconRes)
            .show(childFragmentManager, "kyc_status_dialog_tag")
    }


    /**
     * Detaches six row listeners so taps during the reload after OTP validation do nothing until
     * setupClickListeners attaches them again.
     */
    private fun removeClickListeners() {
        binding.logout.setOnClickListener(null)
        binding.selectLanguage.setOnClickListener(null)
        binding.phoneNumberLayout.setOnClickListener(null)
        binding.changePasswordLayout.setOnClickListener(null)
        binding.llChangeTimezone.setOnClickListener(null)
        binding.selectUnitLayout.setOnClickListener(null)
    }

    /**
     * The color resource is resolved through ContextCompat, so this must run while the fragment is
     * attached, or requireContext throws.
     */
    private fun setPhoneVerifiedStatus(textId: Int, textColor: Int) {
        binding.verifyStatus.setText(textId)
        binding.verifyStatus.setTextColor(ContextCompat.getColor(requireContext(), textColor))
    }

}
