/*
 * Hosts the document templates navigation graph for one vehicle inside a vehicle screen and
 * reloads its template list when the vehicle changes or the screen resumes. The vehicle id comes
 * from the "vehicle_id" argument written by createInstance and is passed to the graph's start
 * destination in onViewCreated. onItemUpdated can replace the id later. Reloads happen in three
 * places: onItemUpdated, the controller's callback, and onResume after a pause. Each one calls
 * onEntitySelected on the first child and then showContent on the controller. The controller is a
 * lifecycle observer created in setupController and released in onDestroyView.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseViewModelFragment
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.dashboard.search.dismissInAppIfFinished
import com.ixlevio.dashboard.search.showInAppNotif
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.VehicleDocumentFragmentController

class VehicleDocumentsFragment : BaseViewModelFragment() {
    private var vehicleId: Long? = null
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navGraph: NavGraph

    private var documentController: VehicleDocumentFragmentController? = null
    /**
     * This flag is set in onPause and cleared in onResume, so a reload happens only when returning
     * after a pause, not on the first resume.
     */
    private var resumePending: Boolean = false

    override fun getScreenName(): String = "Documents"
    override fun initSearch(searchView: SearchView) {
    }
    override fun onItemUpdated(itemId: Long, refresh: Boolean) {
        vehicleId = itemId

        // Nothing happens while the nav host has no child yet. Only the first child is checked,
        // and only a TemplateListFragment is refreshed.
        if (navHostFragment.childFragmentManager.fragments.isEmpty())
            return

        val childFragment = navHostFragment.childFragmentManager.fragments[0]

        if (childFragment is TemplateListFragment) {
            refreshTemplateList(childFragment)
        }
    }

    private fun refreshTemplateList(h: DocumentBaseFragment) {
        // A vehicle id of 42 is sent as the entity id "42" with entity type "vehicle".
        h.onEntitySelected("$vehicleId", "vehicle") {
            documentController?.showContent()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bundle.getLong returns 0 when "vehicle_id" is absent.
        vehicleId = requireArguments().getLong("vehicle_id")
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_vehicle_document)
    }




    override fun getEventKey(): String = "Documents"

    companion object Factory {
        fun createInstance(id: Long): Fragment {
            return VehicleDocumentsFragment().apply {
                arguments = Bundle().apply {
                    putLong("vehicle_id", id)
                }
            }
        }
    }

    override fun setupController(view: View) {
        super.setupController(view)
        documentController = VehicleDocumentFragmentController(view) {

            // The controller's callback reloads the list for the current vehicle.
            vehicleId?.let { this.onItemUpdated(it, false) }
        }
        // Registering the controller lets it receive this fragment's lifecycle events;
        // onDestroyView unregisters it and drops the reference.
        lifecycle.addObserver(documentController!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        documentController?.let {
            it.onDestroy()
            lifecycle.removeObserver(it)
        }
        documentController = null
    }
    override fun onPause() {
        super.onPause()
        resumePending = true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.verify_driver)?.isVisible = false
    }
    override fun onResume() {
        super.onResume()

        if (resumePending) {
            vehicleId?.let { onItemUpdated(it, false) }
            resumePending = false
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // onItemUpdated reads navHostFragment, so that method relies on this assignment having
        // already run.
        navHostFragment = childFragmentManager.findFragmentById(
            R.id.nav_controller_vehicle_document
        ) as NavHostFragment

        navGraph = navHostFragment.navController.navInflater
            .inflate(R.navigation.nav_graph_document_templates)

        // The "vehicle_details_to_per_template" entry source makes TemplateListFragment open
        // documents through the separate document flow rather than inside this nav host.
        navHostFragment.navController.setGraph(
            navGraph,
            Bundle().apply {
                putString("entity_type", "vehicle")
                putString("entity_id", vehicleId?.toString())
                putString("entry_source", "vehicle_details_to_per_template")
            }
        )


        // The Documents in-app notification is shown if the manager reports it triggered for this
        // screen; otherwise one that has finished is dismissed.
        if (InAppNotifManager.isTriggeredOnScreen(8)) {
            showInAppNotif(R.id.inAppNotifContainer, "Documents")
        } else {
            dismissInAppIfFinished()
        }

    }

}
