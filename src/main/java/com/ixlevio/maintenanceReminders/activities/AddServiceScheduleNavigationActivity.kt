/*
 * Runs a service-schedule flow inside a NavHostFragment whose graph can come from an intent extra,
 * with a three-step stepper that the hosted screens move by calling showStepperProgress and
 * hideStepperProgress. The screens and other senders reach it through EventBus. Chosen tasks and
 * vehicles are written into the view model's schedule, and create or update success posts
 * list-refresh events and closes the activity. The view model's LiveData drives the loader overlay
 * and stepper visibility. Registration in onCreate is paired with unregistering in onDestroy.
 */
package com.ixlevio.maintenanceReminders.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.binding.AddServiceScheduleNavigationBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.common.widget.stepperProgress.StepData
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS
import com.ixlevio.maintenanceReminders.models.ScheduleDetailEvent
import com.ixlevio.maintenanceReminders.models.ServiceScheduleEvent
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel2
import com.ixlevio.permissions.PermissionsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddServiceScheduleNavigationActivity : BaseLocoActivity() {

    lateinit var binding: AddServiceScheduleNavigationBinding
    /**
     * Activity-scoped view model that holds the schedule the event handlers below fill in.
     */
    val viewModel: ServiceRecordActivityViewModel2 by viewModels()

    /**
     * Lazy, so the lookup runs only after setContentView has created the host fragment; the cast
     * throws if that id holds another fragment type.
     */
    private val navController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_add_service_fragment) as NavHostFragment
        navHostFragment.navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddServiceScheduleNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        registerEventBus(this)
        setupToolbar(getString(R.string.add_schedule), true)
        setupNavGraph()
        observeStepperVisibility()
        observeLoader()
        setupStepper()
    }

    /**
     * Shows the loader, then reacts to a schedule result by hiding it, posting a list refresh,
     * setting result code 100 and finishing; it is reached only through the delete confirmation.
     */
    private fun observeSchedule() {
        viewModel.getShowLoaderLiveData().postValue(true)
        viewModel.getScheduleLiveData()?.let { liveData ->
            // Observe only while nothing else is already attached to this result
            if (!liveData.hasActiveObservers()) {
                // Every emission, success or error, takes the refresh-and-finish path.
                liveData.observe(this) { result ->
                    viewModel.getShowLoaderLiveData().postValue(false)
                    EventBus.getDefault().post(ScheduleDetailEvent("update_schedule_list"))
                    setResult(100)
                    finish()
                    // finish() only asks for the activity to close, so this error toast still runs
                    // in the same callback.
                    result.error?.let { throwable ->
                        viewModel.getShowLoaderLiveData().postValue(false)
                        ToastUtils.showShortToast(throwable.message)
                    }
                }
            }
        }
    }

    private fun setupStepper() {
        // Indices 0 to 2 give the order that next() and previous() walk through.
        val serviceStep = StepData(0, getString(R.string.select_service))
        val scheduleStep = StepData(1, getString(R.string.set_schedule))
        val recipientsStep = StepData(2, getString(R.string.select_recipients))
        val steps = arrayListOf(serviceStep, scheduleStep, recipientsStep)
        binding.progressStepper.setList(steps)
    }

    private fun observeLoader() {
        // The loader overlay follows the flag: true shows it, false hides it.
        viewModel.getShowLoaderLiveData().observe(this) { isShow ->
            binding.progressView.container.applyVisibility(isShow)
        }
    }

    private fun observeStepperVisibility() {
        // The stepper card is shown only while the submit-enabled flag is true.
        viewModel.getSubmitEnabledLiveData().observe(this) {
            binding.stepperCv.applyVisibility(it)
        }
    }

    private fun setupNavGraph() {
        val navHostFragment = navController
        val inflater = navHostFragment.navInflater
        // The graph can be replaced through the "nav_graph_res" extra
        val action = intent?.extras?.getInt("nav_graph_res", R.navigation.nav_graph_add_service_schedule) ?: R.navigation.nav_graph_add_service_schedule
        val navGraph = inflater.inflate(action).apply {
            // The start destination is forced for any inflated graph, so a replacement graph must
            // contain this destination.
            setStartDestination(R.id.addScheduleSelectServiceFragment)
        }
        // The intent extras become the start destination's arguments.
        navHostFragment.setGraph(navGraph, intent.extras)
    }

    private fun showDeleteDialog() {
        val message = getString(R.string.delete_schedule_message)
        val positiveButton = getString(R.string.delete)
        val negativeButton = getString(R.string.cancel_text).upperCaseLocale()

        val callback = object : ConfirmationCallback {
            override fun onPositive() {
                observeSchedule()
            }

            override fun onNegative() {
            }
        }
        // Empty title; choosing cancel does nothing.
        ConfirmationDialog(this, "", message, positiveButton, negativeButton, callback)
    }

    fun setToolbarTitle3(title: String) {
        setToolbarTitle(title)
    }

    fun showStepperProgress() {
        // Moves the stepper one step forward; callers keep it in step with navigation.
        binding.progressStepper.next()
    }

    fun hideStepperProgress() {
        binding.progressStepper.previous()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun maintenanceEventReceived(event: MaintenanceReminderEvent) {
        when (event.message) {
            "SERVICE_TASK_SELECTED_LIST_RECEIVED" -> {
                // as? checks only that the payload is an ArrayList, not its elements; any other
                // payload sets taskIds to null.
                val taskIds = event.`object` as? ArrayList<Int>
                viewModel.getServiceSchedule()?.taskIds = taskIds
            }

            "SELECTED_VEHICLE_RECEIVED" -> {
                val vehicle = event.`object` as? Vehicle
                // The string id is parsed to Long: "123" gives 123, while a non-numeric id or a
                // missing vehicle gives a null truckId.
                viewModel.getServiceSchedule()?.truckId = vehicle?.uniqueId?.toLongOrNull()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val writePermissions = PermissionsManager.getMaintenancePermissions()
        // The menu is inflated only with writable maintenance permission, and edit is removed at
        // once, leaving delete.
        if (writePermissions?.isWritable == true) {
            menuInflater.inflate(R.menu.menu_document_detail, menu)
            menu?.removeItem(R.id.edit)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                onBackPressed()
                true
            }
            item.itemId == R.id.delete -> {
                showDeleteDialog()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs every time the menu is prepared, so delete shows only when the user can write
        // and isPendingRefresh is true.
        menu.removeItem(R.id.edit)
        if (viewModel.isPendingRefresh().not()) {
            menu.removeItem(R.id.delete)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun serviceScheduleEvent(event: ServiceScheduleEvent) {
        when (event.message) {
            "SCHEDULE_CREATED_SUCCESS" -> {
                // A created schedule refreshes the schedule list and the maintenance fragment's
                // reminders before closing.
                EventBus.getDefault().post(ScheduleDetailEvent("update_schedule_list"))
                EventBus.getDefault().post(
                    MaintenanceReminderEvent("update_reminder_list", null, MAINTENANCE_FRAGMENT),
                )
                finish()
            }
            "SCHEDULE_UPDATED_SUCCESS" -> {
                // An update also refreshes the schedule-details reminders, giving three posts
                // instead of two.
                EventBus.getDefault().post(ScheduleDetailEvent("update_schedule_list"))
                EventBus.getDefault().post(
                    MaintenanceReminderEvent("update_reminder_list", null, MAINTENANCE_FRAGMENT),
                )
                EventBus.getDefault().post(
                    MaintenanceReminderEvent("update_reminder_list", null, SCHEDULE_DETAILS),
                )
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vehicleUpdateEvent(events: VehicleManagerNotifier) {
        when (events.message) {
            "notify_single_vehicle_updated_success" -> {
                val vehicle: Vehicle? = events.`object` as? Vehicle
                // Uses the same Long parsing as the vehicle-selection event, and also publishes
                // the vehicle for observers of the vehicle LiveData.
                viewModel.getServiceSchedule()?.truckId = vehicle?.uniqueId?.toLongOrNull()
                viewModel.getVehicleLiveData().postValue(vehicle)
            }
        }
    }
}
