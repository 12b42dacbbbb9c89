/*
 * Lets the user build a list of vehicle numbers and send them in one bulk request. Each valid
 * number typed becomes a removable chip and an upper-cased entry in selectedVehicles. Done hands
 * that list to httpApiService. Results come back as FastagManagerNotifier events on EventBus. A
 * success stores the response's success messages, clears isIdle and refetches data, and the later
 * "fastag_manager_initialised" InitialisingEvent opens the added-vehicles screen and posts a close
 * event. The init block finds the views, injects dependencies and wires listeners. The event
 * handlers run only between registerEventBus and unregisterEventBus.
 */
package com.ixlevio.fastag.injector

import javax.inject.Inject
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.ixlevio.R
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.initialiser.DataFetcher
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fastag.ConfirmVehicleDialogFragment
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag.model.FastagBulkResponse
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddVehiclesForFastagController(private val view: View, private val fragmentManager: FragmentManager, val context: Context) {

    private val placeholderLayout: LinearLayout
    private val chipGroup: ChipGroup
    private val addVehicleButton: Button
    private val doneButton: Button
    val vehicleNumberInput: AutoCompleteTextView
    /**
     * This initializer uses only the constructor's view, so it can run before the init block.
     */
    val progressBar: ProgressBar = view.findViewById(com.boxbash.R.id.progress_bar)
    /**
     * Holds upper-cased numbers in the same order as the chips. Duplicates are allowed: adding the
     * same number twice gives two chips and two entries, and closing one chip removes only the
     * first matching entry.
     */
    val selectedVehicles = ArrayList<String>()
    private val successMessages = ArrayList<String>()
    /**
     * Injected fields are set in init, so they can't be used before the inject call there.
     */
    @Inject
    lateinit var activityNavigator: IntentNavigator
    @Inject
    lateinit var httpApiService: FastagHttpApiService
    /**
     * Stays false from a successful bulk response until the next "fastag_manager_initialised"
     * event, so only that event navigates.
     */
    private var isIdle = true
    /**
     * Returns true for every action id, so every editor action is consumed. Only IME_ACTION_DONE
     * adds a vehicle, but the analytics event is logged for any action.
     */
    private val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            addVehicleFromInput()
        }
        AnalyticsLogger.logEvent("Add_vehicle_for_fastag_keyboard_done")
        true
    }
    /**
     * Does not check for an empty list here; updateDoneButton disables the button whenever the
     * chip group has no children.
     */
    private val doneClickListener = View.OnClickListener {
        progressBar.visibility = View.VISIBLE
        httpApiService.sendBulkRequest(selectedVehicles)
        AnalyticsLogger.logEvent("Add_vehicle_for_fastag_done")
    }

    /**
     * Done is usable only while at least one chip exists. Otherwise it is disabled and dimmed to
     * 30% opacity.
     */
    private fun updateDoneButton() {
        if (chipGroup.childCount == 0) {
            doneButton.isEnabled = false
            doneButton.alpha = 0.3f
        } else {
            doneButton.isEnabled = true
            doneButton.alpha = 1.0f
        }
    }

    /**
     * The tag holds the same upper-cased string that addVehicleFromInput appends, so the close
     * handler can remove the matching list entry.
     */
    private fun createChip(chipGroup: ChipGroup, number: String): Chip {
        val chip = Chip(context)
        chip.setChipDrawable(ChipDrawable.createFromResource(context, R.xml.item_truck_name_chip))
        // Converts 8dp to pixels for the screen density, truncated toward zero. For example, at
        // density 2.0 this gives 16px of horizontal padding.
        val paddingDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8f,
                context.resources.displayMetrics
        ).toInt()
        chip.setPadding(paddingDp, 0, paddingDp, 0)
        chip.text = number.upperCaseLocale()
        chip.tag = number.upperCaseLocale()
        // Removes the chip first so that the child count is already updated when placeholder and
        // Done state are recomputed.
        chip.setOnCloseIconClickListener {
            chipGroup.removeView(chip)
            selectedVehicles.remove(chip.tag as String)
            updatePlaceholderVisibility()
            updateDoneButton()
        }
        return chip
    }

    private fun initVehicleNameAdapter() {
        // Runs once on the main thread. If VehicleFragmentDataManager is not yet initialised, it
        // returns without an adapter, so the input gets no suggestions from this call.
        CoroutineScope(Dispatchers.Main).launch {
            if (!VehicleFragmentDataManager.getInstance().isInitialised) {
                return@launch
            }
            val allVehiclesWithNoPendingFastagRequest: List<String> = FasTagDataManager.getInstance().allVehiclesWithNoPendingFastagRequest()
            val adapter = ArrayAdapter(context, R.layout.spinner_view, allVehiclesWithNoPendingFastagRequest)
            vehicleNumberInput.setAdapter(adapter)
        }
    }

    private fun isValidVehicleNumber(vehicleNumber: String): Boolean {
        // Expects an already trimmed string and accepts lengths 8 to 28 inclusive. For example,
        // "AB12CD3456" (10 characters) passes and "AB12CD3" (7) fails.
        return vehicleNumber.length in 8..28
    }

    private fun hideProgress() {
        progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        progressBar.visibility = View.VISIBLE
    }

    /**
     * The placeholder shows only when no chips are present.
     */
    private fun updatePlaceholderVisibility() {
        if (chipGroup.childCount == 0) {
            placeholderLayout.visibility = View.VISIBLE
        } else {
            placeholderLayout.visibility = View.GONE
        }
    }

    /**
     * Called once from init, after the views are found and injection is done, because the
     * listeners and the adapter use both.
     */
    private fun setupListeners() {
        chipGroup.apply {
            setChipSpacingVerticalResource(R.dimen.vertical_chip_spacing)
        }
        addVehicleButton.setOnClickListener {
            addVehicleFromInput()
            AnalyticsLogger.logEvent("Add_vehicle_for_fastag_add")
        }
        initVehicleNameAdapter()
        vehicleNumberInput.setOnEditorActionListener(editorActionListener)
        doneButton.setOnClickListener(doneClickListener)
    }

    /**
     * The chip is added before the UI refreshes, so the placeholder hides and Done enables on the
     * first valid entry.
     */
    private fun addVehicleFromInput() {
        val text = vehicleNumberInput.text.toString()
        val vehicleNumber = text.trim()
        if (isValidVehicleNumber(vehicleNumber)) {
            chipGroup.addView(createChip(chipGroup, vehicleNumber))
            vehicleNumberInput.setText("")
            updatePlaceholderVisibility()
            updateDoneButton()
            selectedVehicles.add(vehicleNumber.upperCaseLocale())
        } else {
            // On invalid input the text stays in the field for editing.
            ToastUtils.showToastRes(R.string.please_enter_valid_vehicle_number)
        }
    }

    /**
     * In EventBus BACKGROUND mode this may run off the main thread, so view changes go through
     * view.post.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onBulkRequestEvents(event: FastagManagerNotifier) {
        when (event.message) {
            "bulk_request_successful" -> {
                successMessages.clear()
                // Assumes the event object is a FastagBulkResponse for this message and keeps only
                // the values of the success map.
                successMessages.addAll((event.`object` as FastagBulkResponse).message.success.values)
                // The progress bar is left visible; navigation waits for onFastagDataRefresh to
                // see this flag.
                isIdle = false
                DataFetcher.getInstance().fetch()
            }
            "bulk_request_unsuccessful" -> {
                view.post { hideProgress() }
                DataFetcher.getInstance().fetch()
                EventBus.getDefault().post(FastagManagerNotifier("close_bulk_request_fragment"))
            }
            "send_bulk_request" -> {
                view.post { showProgress() }
                // Resends the current selection, which gives a second path to the same request
                // besides the Done button.
                httpApiService.sendBulkRequest(selectedVehicles)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastagDataRefresh(event: InitialisingEvent) {
        val message = event.message
        // Setting isIdle back to true afterwards keeps later initialisation events from navigating
        // again.
        if ("fastag_manager_initialised" == message && !isIdle) {
            progressBar.visibility = View.GONE
            activityNavigator.openAddedVehiclesForFastag(context, successMessages)
            isIdle = true
            EventBus.getDefault().post(FastagManagerNotifier("close_bulk_request_fragment"))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showDialogOrCloseBulkReqFragment(event: FastagManagerNotifier) {
        // Closing with vehicles still selected asks for confirmation. With none selected, the
        // close event is posted right away.
        if ("about_to close_bulk_request" == event.message) {
            if (selectedVehicles.size > 0) {
                ConfirmVehicleDialogFragment.newInstance()
                        .show(fragmentManager, "confirm_vehicle_dialog")
            } else {
                EventBus.getDefault().post(FastagManagerNotifier("close_bulk_request_fragment"))
            }
        }
    }

    fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    fun unregisterEventBus() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The views are looked up before injection and setupListeners, because the listeners and the
     * adapter read them.
     */
    init {
        placeholderLayout = view.findViewById(R.id.ll_placeholder)
        chipGroup = view.findViewById(R.id.chipGroup)
        addVehicleButton = view.findViewById(R.id.action_add_vehicle)
        vehicleNumberInput = view.findViewById(R.id.vehicle_number)
        doneButton = view.findViewById(R.id.button_done)
        // Must run before any click, since doneClickListener uses httpApiService.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        setupListeners()
    }

    companion object
}
