/*
 * Drives the fastag detail screen for one tag id, showing its block state, its limit details and a
 * create-limit entry, each gated by the fastag permissions. The tag is first read at construction
 * through getAndFetch and is read again from FasTagDataManager on every updateView. onStart
 * registers on the event bus, injects the API service and navigator, binds listeners and renders,
 * while onStop unregisters. Toggling the block switch opens a confirm dialog. Dialog outcomes and
 * API results return as FastagManagerNotifier messages, which call the API, put the switch back or
 * re-render. The switch listener is detached whenever code sets the switch, so only user toggles
 * open dialogs.
 */
package com.ixlevio.fuel

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.binding.FragmentFastagDetailBinding
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag.limit.LimitEvent
import com.ixlevio.fastag.limit.LimitingFastagDescription
import com.ixlevio.fastag.model.FasTag
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FastagDetailPresenter2(
    private val binding: FragmentFastagDetailBinding,
    private val fastagId: String?,
    private val fragmentManager: FragmentManager,
) {
    /**
     * Set by the inject call in onStart, and used by the block, unblock and detail-request
     * messages in onFastagDataReceived.
     */
    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService

    /**
     * Set in onStart, and used by both click listeners to open the create-limit and limit-breach
     * screens.
     */
    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Filled by loadFasTag and again by updateView. When it is null (no id or no cached tag), the
     * screen renders as unblocked with no limit and with the create-limit entry offered.
     */
    private var selectedTag: FasTag? = null
    /**
     * Only assigned in updateView's parse branch. The branch without attributes leaves whatever
     * value was parsed before.
     */
    private var limitingAttributes: LimitingFastagDescription? = null
    /**
     * Number of the vehicle the tag is assigned to, passed to the confirm dialogs. It stays at its
     * last value when no vehicle is found.
     */
    private var vehicleNumber = ""

    /**
     * Reads the tag fresh from the data manager rather than using selectedTag. A tag blocked by
     * admin or user posts a LimitEvent instead of opening the create-limit screen. The analytics
     * event is sent in both cases.
     */
    private val createLimitClickListener = View.OnClickListener {
        // The id must be non-empty and all digits, e.g. "12345" passes, while null, "" or "A12"
        // make the click do nothing.
        if (!TextUtils.isEmpty(fastagId) && (fastagId?.let { TextUtils.isDigitsOnly(it) } == true)) {
            fastagId?.let {
                val tag = FasTagDataManager.getInstance().getItemFromId(it)
                if (tag?.isAdminBlocked == true || tag?.isUserBlocked == true) {
                    EventBus.getDefault().post(LimitEvent("CREATE_LIMIT_DIALOG"))
                } else {
                    activityNavigator.openCreateLimit(binding.root.context, fastagId)
                }
            }
            FastagAnalytics.trackFastagNameEvent(AnalyticsConstants.createLimitClickEvent())
        }
    }

    /**
     * Needs the same all-digit id plus parsed limitingAttributes. The last argument is 1 when the
     * selected tag is blocked by user or admin and 0 otherwise.
     */
    private val limitClickListener = View.OnClickListener {
        if (!TextUtils.isEmpty(fastagId)
            && (fastagId?.let { TextUtils.isDigitsOnly(it) } == true)
            && null != limitingAttributes
        ) {
              activityNavigator.openFastagLimitBreach(
                binding.root.context,
                limitingAttributes?.limitType, fastagId, limitingAttributes,
                if (selectedTag?.isUserBlocked == true || selectedTag?.isAdminBlocked == true)
                    1
                else
                    0
            )
            FastagAnalytics.trackFastagNameEvent(AnalyticsConstants.limitDetailClickEvent())
        }

    }

    /**
     * The switch has already changed when this runs, so checked means block (dialog mode 0) and
     * unchecked means unblock (mode 1), each shown under its own tag. If the user cancels or the
     * call fails, onFastagDataReceived sets the switch back.
     */
    private val blockSwitchListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            var trackString = ""
            if (isChecked) {
                FastagBlockConfirmDialog.newInstance(0, vehicleNumber)
                    .show(fragmentManager, "block_fastag_dialog")
                AnalyticsLogger.logEvent("Fatsag_Detail_block")
                trackString = AnalyticsConstants.blockFastagEvent()
            } else {
                FastagBlockConfirmDialog.newInstance(1, vehicleNumber)
                    .show(fragmentManager, "unblock_fastag_dialog")
                AnalyticsLogger.logEvent("Fatsag_Detail_Unblock")
                trackString = AnalyticsConstants.unblockFastagEvent()
            }
            FastagAnalytics.trackFastagIdEvent(trackString)
        }

    /**
     * Runs before injection, so only the data managers are used here.
     */
    init {
        loadFasTag(fastagId)
    }

    /**
     * Called from onStart and at the end of every updateView, where it restores the switch
     * listener that updateView detached. The limit row becomes clickable, with its arrow shown,
     * only under the createLimit permission.
     */
    private fun bindListeners() {
        binding.blockUnblockSwitch.setOnCheckedChangeListener(blockSwitchListener)
        binding.createNewLimitRl.setOnClickListener(createLimitClickListener)

        if (PermissionsManager.getFastTagsPermissions()?.createLimit == true) {
            binding.createLimitArrowIv.show()
            binding.limitingLinearLayout.setOnClickListener(limitClickListener)
        } else {
            binding.createLimitArrowIv.hide()
        }
    }

    private fun clearBlockSwitchListener() {
        binding.blockUnblockSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * vehicleNumber is updated only when both the tag and its assigned vehicle are found.
     */
    private fun loadFasTag(fastagId: String?) {
        selectedTag = fastagId?.let { FasTagDataManager.getInstance().getAndFetch(it) }
        selectedTag?.let {
            VehicleFragmentDataManager.getInstance()
                .getVehicleById(it.assignedTo)?.let { vehicle ->
                    vehicleNumber = vehicle.vehicleNumber
                }
        }
    }

    /**
     * Fills the single date row shared by all limit states: label, formatted time and colour. The
     * value goes through toString before formatDateTime.
     */
    private fun setDetailRow(@StringRes labelId: Int, value: Long?, @ColorRes colorId: Int) {
        binding.activeSinceTitleTv.setText(binding.root.context.getString(labelId))
        binding.activeSinceTv.setText(TimeUtils.formatDateTime(value.toString()))
        binding.activeSinceTv.setTextColor(
            ContextCompat.getColor(binding.root.context, colorId)
        )
    }

    // The listener is detached while the state is set so the confirm dialogs are not shown again
    private fun checkBlockSwitch() {
        clearBlockSwitchListener()
        binding.blockUnblockSwitch.isChecked = true
        binding.blockUnblockSwitch.setOnCheckedChangeListener(blockSwitchListener)
    }

    /**
     * Mirror of checkBlockSwitch, used after a block is cancelled or fails.
     */
    private fun uncheckBlockSwitch() {
        clearBlockSwitchListener()
        binding.blockUnblockSwitch.isChecked = false
        binding.blockUnblockSwitch.setOnCheckedChangeListener(blockSwitchListener)
    }

    /**
     * The switch listener stays detached until the closing bindListeners, so setting isChecked
     * below opens no dialog.
     */
    private fun updateView() {
        clearBlockSwitchListener()
        selectedTag = fastagId?.let { FasTagDataManager.getInstance().getItemFromId(it) }
        binding.tvVehicleNumber.text = VehicleFragmentDataManager.getInstance()
            .getVehicleById(selectedTag?.assignedTo)?.vehicleNumber

        binding.blockSwitchLayout.applyVisibility(
            PermissionsManager.getFastTagsPermissions()?.block == true, true
        )

        // A user block keeps tvBlock's existing text. An admin block swaps in the wallet message,
        // dims the block section to 0.3 alpha and disables the switch.
        if (selectedTag?.isUserBlocked == true) {
            binding.tvBlock.show()
        } else if (selectedTag?.isAdminBlocked == true) {
            binding.tvBlock.setText(R.string.add_money_to_yes_wallet_to_unblock_fastag)
            binding.blockSwitchLayout.alpha = 0.3F
            binding.blockUnblockSwitch.isEnabled = false
            binding.tvBlock.show()
        } else {
            binding.tvBlock.hide()
        }

        // Checked for either kind of block, e.g. an admin-blocked tag shows a checked but disabled
        // switch.
        binding.blockUnblockSwitch.isChecked =
            selectedTag?.isAdminBlocked == true || selectedTag?.isUserBlocked == true

        // Missing or JSON-null attributes mean no limit: the limit row is hidden and create-limit
        // is offered.
        if (selectedTag?.limitingReqAtributes != null
            && selectedTag?.limitingReqAtributes?.isJsonNull == false
        ) {
            val gson = Gson()
            val jsonObject = selectedTag?.limitingReqAtributes
            limitingAttributes = gson.fromJson(jsonObject, LimitingFastagDescription::class.java)

            // An amount of -1 means no limit is set
            when {
                // A parsed limit with an amount other than -1 shows the limit, the amount spent
                // and one date row picked by limitType. Active uses activeSince in green, breached
                // uses breachedAt in red, and any other type uses deactivatedAt in grey.
                limitingAttributes != null && limitingAttributes?.amount?.toInt() != -1 -> {
                    binding.limitTv.text = "${limitingAttributes?.amount}"
                    binding.usedTillNowTv.text = "${limitingAttributes?.amountSpent}"
                    if (limitingAttributes?.limitType == DashboardActivity.activeLimitStatus) {
                        setDetailRow(
                            R.string.active_since,
                            limitingAttributes?.activeSince,
                            R.color.successtext_green
                        )
                    } else if (limitingAttributes?.limitType ==
                        DashboardActivity.breachedLimitStatus
                    ) {
                        setDetailRow(
                            R.string.breached_at,
                            limitingAttributes?.breachedAt,
                            R.color.red
                        )
                    } else {
                        setDetailRow(
                            R.string.deactivated_at,
                            limitingAttributes?.deactivatedAt,
                            R.color.smalltext_lightgrey
                        )
                    }
                    setLimitingVisible(true)
                }
                else -> setLimitingVisible(false)
            }

            // Exactly the opposite of the limit row's visibility in this branch. For example,
            // amount -1 hides the limit row and offers create-limit, while amount 5000 does the
            // reverse.
            setCreateLimitVisible(
                limitingAttributes == null || limitingAttributes?.amount?.toInt() == -1
            )
        } else {
            setLimitingVisible(false)
            setCreateLimitVisible(true)
        }
        bindListeners()
    }

    /**
     * Even when asked to show, the entry appears only under the createLimit permission.
     */
    private fun setCreateLimitVisible(visible: Boolean) {
        if (visible) {
            binding.createNewLimitRl.applyVisibility(
                PermissionsManager.getFastTagsPermissions()?.createLimit == true, true
            )
        } else {
            binding.createNewLimitRl.hide()
        }
    }

    /**
     * Even when asked to show, the row appears only if the permissions allow reading or
     * createLimit.
     */
    private fun setLimitingVisible(visible: Boolean) {
        if (visible) {
            binding.limitingLinearLayout.applyVisibility(
                PermissionsManager.getFastTagsPermissions()?.isReadable == true
                    || PermissionsManager.getFastTagsPermissions()?.createLimit == true, true
            )
        } else {
            binding.limitingLinearLayout.hide()
        }
    }

    /**
     * Injection comes before binding so the listeners have a navigator and service. updateView
     * runs last because it detaches the switch listener and its closing bindListeners puts it
     * back.
     */
    fun onStart() {
        registerEventBus()
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        bindListeners()
        updateView()
    }

    /**
     * Stops notifier messages from reaching this presenter while it is stopped.
     */
    fun onStop() {
        unregisterEventBus()
    }

    /**
     * Re-reads the tag through getAndFetch, which also refreshes vehicleNumber, then re-renders.
     */
    fun refresh() {
        loadFasTag(fastagId)
        updateView()
    }

    /**
     * Runs on the main thread and dispatches on the message string; messages not listed are
     * ignored. Confirm messages call the block or unblock API. Cancel and failure messages return
     * the switch to its state before the toggle. Success messages toast and request fresh tag
     * details, and the single-tag update message re-renders. Failure messages carry their error
     * text in notifier.object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastagDataReceived(notifier: FastagManagerNotifier) {
        when (notifier.message) {
            "block_cancel" -> {
                uncheckBlockSwitch()
            }
            "block_fastag" -> fastagId?.let { fastagHttpApiService.blockFastag(it) }
            "notify_single_fastag_updated_success" -> {
                updateView()
            }
            "fastag_unblock_success" -> {
                ToastUtils.showToastRes(R.string.fastag_unblocked_successfully)
                fastagId?.let { fastagHttpApiService.getFastagInfoDetail(it) }
            }
            "fastag_block_success" -> {
                ToastUtils.showToastRes(R.string.fastag_blocked_successfully)
                fastagId?.let { fastagHttpApiService.getFastagInfoDetail(it) }
            }
            "fastag_unblock_failure" -> {
                ToastUtils.showShortToast(notifier.`object` as String?)
                checkBlockSwitch()
            }
            "fastag_block_failure" -> {
                ToastUtils.showShortToast(notifier.`object` as String?)
                uncheckBlockSwitch()
            }
            "unblock_cancel" -> {
                checkBlockSwitch()
            }
            "unblock_fastag" -> fastagId?.let { fastagHttpApiService.unblockFastag(it) }
        }
    }
}
