/*
 * Hosts the service schedule navigation graph, taking the graph resource from intent extras and
 * choosing the start destination from the entry source. The nav controller is resolved lazily from
 * the host fragment, so setupNavGraph runs only after setContentView. When a launched activity
 * returns result code 100 for request code 2000, the nav controller steps up one destination.
 */
package com.ixlevio.maintenanceReminders.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.binding.ServiceScheduleNavigationBinding
import com.ixlevio.common.base.BaseFilePickerActivity

class ServiceScheduleNavigationActivity : BaseFilePickerActivity() {

    /**
     * Lazy because the host fragment is found only after setContentView; an earlier access makes
     * the cast throw.
     */
    private val navController: NavController by lazy {
        val navHostFragment = supportFragmentManager.findFragmentById(
            R.id.nav_host_service_fragment
        ) as NavHostFragment
        navHostFragment.navController
    }

    lateinit var binding: ServiceScheduleNavigationBinding

    private fun setupNavGraph() {
        val navInflater = navController.navInflater
        val arguments = intent?.extras
        val graph: NavGraph =
            navInflater.inflate(
                arguments?.getInt("nav_graph_res", R.navigation.nav_graph_service_schedule)
                    ?: R.navigation.nav_graph_service_schedule
            )
        // start destination is only changed when extras are present
        intent?.extras?.let { extras ->
            graph.startDestination =
                when (extras.getString("entry_source")) {
                    "SOURCE_DASHBOARD_SERVICE_RECORD_LIST" -> R.id.serviceScheduleFragment
                    else -> R.id.serviceScheduleDetailFragment
                }
        }

        // The extras also become the start destination's arguments.
        navController.setGraph(graph, intent.extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ServiceScheduleNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(getString(R.string.service_schedule), true)
        // Runs after setContentView so the nav host fragment can be found.
        setupNavGraph()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return run {
            when (item.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must match; other results are passed to the base class and then otherwise
        // ignored.
        if (requestCode == 2000 && resultCode == 100) {
            navController.navigateUp()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object
}
