/*
 * Hosts the navigation graph for adding a service record and collects choices made in the hosted
 * screens into the record held by the shared view model. The graph resource and start destination
 * come from intent extras. Choices arrive as EventBus events on the main thread, which this
 * activity only receives between registering in onCreate and unregistering in onDestroy. Each
 * handler uses a safe cast, so a payload of another type writes null into the record field, and
 * nothing is written while the view model has no service record.
 */
package com.ixlevio.maintenanceReminders.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.binding.ServiceRecordNavigationBinding
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.VendorModel
import com.ixlevio.maintenanceReminders.viewModel.ServiceRecordActivityViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ServiceRecordNavigationActivity : BaseFilePickerActivity() {

    private val viewModel: ServiceRecordActivityViewModel by viewModels()

    /**
     * Lazy because the NavHostFragment exists only after setContentView inflates the layout; an
     * earlier access finds no fragment and the cast throws.
     */
    private val navController: NavController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_reminder_fragment
        ) as NavHostFragment
        navHostFragment.navController
    }

    lateinit var binding: ServiceRecordNavigationBinding

    private fun setupNavGraph() {
        val navInflater = navController.navInflater
        val arguments = intent?.extras
        // With no extras the elvis falls back to the add-record graph; with extras lacking the
        // key, getInt's default gives the same graph.
        val graph: NavGraph = navInflater.inflate(
            arguments?.getInt("nav_graph_res", R.navigation.nav_graph_add_service_record)
                ?: R.navigation.nav_graph_add_service_record
        )

        val sourceFlow = intent?.extras?.getString("entry_source")

        //altering start destination of graph depending on source flow
        graph.startDestination = when (sourceFlow) {
            "SOURCE_SELECT_TASK_FROM_FILTERS" -> R.id.maintenanceSearchFragment
            else -> R.id.addServiceRecordFragment
        }

        // The same extras become the start destination's arguments.
        navController.setGraph(graph, intent.extras)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun maintenanceEventReceived(event: MaintenanceReminderEvent) {
        when (event.message) {
            "SELECTED_VENDOR_RECEIVED" -> {
                val selectedVendor = event.`object` as? VendorModel
                viewModel.serviceRecord?.vendorId = selectedVendor?.id
            }
            "SERVICE_TASK_SELECTED_LIST_RECEIVED" -> {
                // Generics are erased at runtime, so this cast checks only that the payload is an
                // ArrayList, not its element type.
                val selectedTaskList = event.`object` as? ArrayList<Int>
                viewModel.serviceRecord?.taskIds = selectedTaskList
            }
            "SELECTED_VEHICLE_RECEIVED" -> {
                val selectedVehicle = event.`object` as? Vehicle
                // A uniqueId that is null or not numeric, such as "A12", gives a null truckId.
                viewModel.serviceRecord?.truckId = selectedVehicle?.uniqueId?.toLongOrNull()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceRecordNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with unregisterEventBus in onDestroy so the subscription lasts exactly as long as
        // this activity.
        registerEventBus(this)
        setupToolbar(getString(R.string.new_service_record), true)
        // Must run after setContentView, since it is the first access to the lazy navController.
        setupNavGraph()


    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return run {
            when (item.itemId) {
                android.R.id.home -> {
                    // The toolbar up arrow acts like the system back action.
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun vehicleUpdateEvent(events: VehicleManagerNotifier) {
        // Only the single-vehicle success message is handled; the vehicle updates both the
        // record's truckId and the observable vehicle value.
        if (events.message == "notify_single_vehicle_updated_success") {
            val updatedVehicle = events.`object` as? Vehicle
            viewModel.serviceRecord?.truckId = updatedVehicle?.uniqueId?.toLongOrNull()
            viewModel.vehicle.value = updatedVehicle
        }
    }

    companion object
}
