package com.ixlevio.vehicle1.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.widget.LocoBottomNavigationView
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.permissions.PermissionType
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.repository.VehicleRepository
import com.ixlevio.vehicle1.setting.VehicleSettingFragment
import com.ixlevio.vehicle1.viewModels.VehicleDetailTabsViewModel
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.launch

// Host of one vehicle's tabs (live view, history, reports, documents) and of its no-GPS and expired screens; its
// toolbar opens the vehicle's icon and display number, and its settings (the engine lock) where the vehicle has one.
class VehicleDetailActivity : BaseLocoActivity() {

    @Inject
    lateinit var vehicleRepository: VehicleRepository

    val viewModel: VehicleDetailTabsViewModel by ViewModelLazy(
        VehicleDetailTabsViewModel::class, DetailStoreProvider(this), DetailFactoryProvider(this)
    )
    private lateinit var navigation: LocoBottomNavigationView
    private var vehicleDetails: VehicleDetails? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewAndBind(R.layout.activity_vehicle_detail, R.id.parent_relative_layout)
        val startScreen = startScreenOf(intent)
        val vehicleId = vehicleIdOf(intent, startScreen)
        AppComponentHolder.getInstance().createVehicleInjector(vehicleId, this).injectVehicleDetail(this)
        viewModel.startScreen = startScreen
        viewModel.setupFragmentController(supportFragmentManager, intent)
        navigation = findViewById(R.id.navigation)
        navigation.inflateMenu(R.menu.vehicle_detail_tabs)
        navigation.setOnItemSelectedListener { onTabSelected(it.itemId); true }
        viewModel.vehicleIdLiveData.observe(this) { showStartScreen(startScreen) }
        viewModel.setVehicleId(vehicleId)
        vehicleRepository.getVehicleDetails(vehicleId)?.observe(this) { vehicleDetails = it.value }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.vehicle_detail_menu, menu)
        menu.findItem(R.id.action_vehicle_settings).isVisible = PermissionsManager.hasPermission(
            PermissionType.IMMOBILIZE_PERMISSION, viewModel.getVehicle()?.vehiclePermissions
        )
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val vehicleId = viewModel.vehicleIdLiveData.value ?: 0L
        when (item.itemId) {
            R.id.action_edit -> activityNavigator.openVehicleIconDetail(this, vehicleDetails, vehicleId)
            R.id.action_vehicle_settings -> supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container, VehicleSettingFragment.newInstance(vehicleId), SETTINGS)
                .addToBackStack(SETTINGS)
                .commit()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun startScreenOf(intent: Intent): String {
        val uri = intent.data ?: return intent.getStringExtra("vehicle_detail_fragment") ?: "location_fragment"
        return if (uri.path?.contains(getString(R.string.deeplink_history_passbook)) == true) "History" else "location_fragment"
    }

    private fun vehicleIdOf(intent: Intent, startScreen: String): Long {
        val uri = intent.data ?: return intent.extras?.getLong(intent.getStringExtra("vehicle_detail_fragment")) ?: 0L
        return uri.getQueryParameter("vehicle_id")?.toLongOrNull() ?: intent.getLongExtra(startScreen, 0L)
    }

    private fun showStartScreen(startScreen: String) {
        setupToolbar(viewModel.getVehicleNumber(), true)
        val index = viewModel.resolveTabIndex()
        if (index < navigation.menu.size()) {
            navigation.menu.getItem(index).isChecked = true
            onTabSelected(navigation.menu.getItem(index).itemId)
        } else {
            navigation.visibility = View.GONE
            showScreen(startScreen)
        }
        lifecycleScope.launch {
            DeepLinkProcessor(intent.getBooleanExtra("DECODED_LINK", false), startScreen, this@VehicleDetailActivity).process()
        }
    }

    private fun onTabSelected(itemId: Int) {
        supportFragmentManager.popBackStack(SETTINGS, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (itemId != viewModel.selectedTabId) viewModel.sendScreenTimeEvent()
        viewModel.selectedTabId = itemId
        val index = (0 until navigation.menu.size()).first { navigation.menu.getItem(it).itemId == itemId }
        viewModel.tabIdToScreenName[index]?.let { showScreen(it) }
    }

    private fun showScreen(tag: String) {
        val tab = viewModel.fragmentController?.getTab(tag) ?: return
        tab.show(R.id.frame_container, false)
        supportFragmentManager.executePendingTransactions()
        FragmentRegistration(AtomicReference(supportFragmentManager.findFragmentByTag(tab.key)), tab.key, this).register()
        viewModel.screenTag = tab.key
        viewModel.eventScreenName = tab.key
    }

    override fun onResume() {
        super.onResume()
        viewModel.screenStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        viewModel.sendScreenTimeEvent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2525) viewModel.notifyLocationFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppComponentHolder.getInstance().clearVehicleCache()
    }

    companion object {
        private const val SETTINGS = "vehicle_setting"
    }
}
