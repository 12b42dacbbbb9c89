/*
 * Hosts the document navigation graph and picks its start screen from the launching intent.
 * onCreate applies the theme, inflates the layout and only then builds the graph: the lazy
 * navController finds the nav host fragment in that layout, so it must not be read before
 * setContentView. The graph resource and the "entry_source" extra decide where the flow starts.
 * The same extra also decides whether going back from the per-template list closes the activity.
 * The toolbar Up button runs the same back logic as the system back key.
 */
package com.ixlevio.documents

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.binding.DocumentNavigationBinding
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.core.helper.applyThemeToActionBar
import com.ixlevio.documents.fragments.TemplateListFragment

class DocumentNavigationActivity : BaseFilePickerActivity() {
    lateinit var binding: DocumentNavigationBinding
    /**
     * Looked up once, on first use; the cast fails if the layout has no NavHostFragment under
     * nav_host_fragment.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    private fun setupNavGraph() {
        val navGraphInflater = navController.navInflater


        // The elvis fallback covers a null intent or null extras; getInt's own default covers
        // extras that lack the key.
        val graphRes = intent?.extras?.getInt(
            "nav_graph_res",
            R.navigation.nav_graph_document
        ) ?: R.navigation.nav_graph_document
        val navGraph = navGraphInflater.inflate(graphRes)


        // Determine start destination based on entrySource from Intent extras
        val startDestination = when (intent.extras?.getString("entry_source")) {
            "vehicle_details_to_per_template" -> R.id.perTemplateDocumentsListFragment
            "vehicle_details_to_doc_details", "dashboard_document_list" -> R.id.documentDetailsFragment
            "driver_profile" -> R.id.templateListFragment
            "select_service_record_vehicle" -> R.id.documentSearchFragment

            "document_sheet_other" -> R.id.templateListFragment
            "document_sheet" -> R.id.documentSearchFragment
            else -> R.id.documentSearchFragment
        }

        // A missing or unknown entry_source starts at documentSearchFragment. For example,
        // "driver_profile" starts at templateListFragment and "dashboard_document_list" starts at
        // documentDetailsFragment.
        navGraph.setStartDestination(startDestination)
        // The intent extras become the start destination's arguments, so the first fragment can
        // read values such as "category".
        navController.setGraph(navGraph, intent.extras)
    }

    override fun onBackPressed() {
        // When there is no current destination, the id is null and the else branch runs the
        // default back handling.
        val currentDestination = navController.currentDestination?.id

        when {
            // If we're in perTemplateDocumentsListFragment
            currentDestination == R.id.perTemplateDocumentsListFragment -> {
                // When the per-template list was opened straight from vehicle details, there is no
                // template list to return to, so back closes the activity. In every other case it
                // pops back to templateListFragment and keeps it on the stack.
                when (intent.extras?.getString("entry_source")) {
                    "vehicle_details_to_per_template", "vehicle_details_to_doc_details" -> finish()
                    else -> navController.popBackStack(R.id.templateListFragment, false)
                }
            }

            // If we're at templateListFragment, navigate back properly
            currentDestination == R.id.templateListFragment -> {
                val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                val childFragments = navHostFragment.childFragmentManager.fragments

                // With no child fragments the default back handling runs. Otherwise only a last
                // child of type TemplateListFragment handles back; any other last child makes back
                // do nothing here.
                if (childFragments.isEmpty()) {
                    super.onBackPressed()
                } else {
                    (childFragments.last() as? TemplateListFragment)?.navigateBack()
                }
            }

            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the window and views are
        // created.
        setTheme(R.style.AppTheme)
        supportActionBar?.apply {
            applyThemeToActionBar()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        super.onCreate(savedInstanceState)
        binding = DocumentNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavGraph()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            (item.itemId == android.R.id.home) -> {
                // Up goes through onBackPressed, so it follows the same entry_source rules as the
                // back key.
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
