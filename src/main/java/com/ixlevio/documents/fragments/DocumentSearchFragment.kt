/*
 * Shows a searchable list of records for the entity type named by the "entity_type" argument, and
 * offers an add-new action when a search finds nothing. loadContent turns that argument into a
 * navigation action, a hint, a plural search key and an add-new label, then calls
 * observeDocuments. Each result from the view model builds a DocumentSearchAdapter, and
 * setupAdapter links a DocumentSearchController that feeds typed queries into that adapter.
 * searchEntity and searchHint are lateinit and set only by setSearchConfig, so one of the four
 * known entity types must match before the observer or the empty-state handler runs.
 */
package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.DocumentSearchFragmentBinding
import com.ixlevio.core.LoadingListener
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.documents.DocumentBaseFragment
import com.ixlevio.documents.DocumentSearchController
import com.ixlevio.documents.adapters.DocumentSearchAdapter
import com.ixlevio.documents.models.DocumentSearch
import com.ixlevio.documents.DocumentUtils
import com.ixlevio.documents.viewmodels.DocumentSearchViewModel
import com.ixlevio.permissions.PermissionsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * DocumentSearchFragment is responsible for displaying a searchable list of documents
 * based on the provided entity type (driver, vehicle, company, user). Users can search
 * for existing entities or create a new one from the UI.
 *
 * Key Responsibilities:
 * - Initializes and observes documents related to specific entity types.
 * - Provides a search functionality to filter the list.
 * - Handles navigation to add a new entity from the add-new view.
 * - Shows the loader while the list is loading.
 *
 * Views:
 * - Search view to allow the user to enter search queries.
 * - RecyclerView to display the filtered list of documents.
 * - Text view to trigger the navigation to add a new entity (driver, vehicle, etc.).
 *
 */
open class DocumentSearchFragment : DocumentBaseFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; every later access uses ?. so callbacks
     * that fire after the view is gone do nothing.
     */
    private var binding: DocumentSearchFragmentBinding? = null
    private val viewModel: DocumentSearchViewModel by viewModels()
    /**
     * Destination used by the add-new tap; it stays 0 until setSearchConfig assigns it.
     */
    private var actionId = 0
    private lateinit var searchHint: String
    private lateinit var searchEntity: String
    private lateinit var addNewText: String
    /**
     * Rebuilt by setupAdapter for each adapter and dropped with the view.
     */
    private var controller: DocumentSearchController<DocumentSearch>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DocumentSearchFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding and the controller here keeps the destroyed view hierarchy from
        // being held beyond the view lifecycle.
        binding = null
        controller = null
    }

    private fun observeDocuments() {
        val documents = viewModel.searchDocuments(searchEntity)
        // Attach the observer only once, even if the content is loaded again
        if (!documents.hasObservers()) {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
            documents.observe(viewLifecycleOwner, { result ->
                result.value?.let {
                    // A new adapter is built for each emitted result, wiring the loader toggle,
                    // the empty-state callback and the item-click navigation.
                    val adapter = DocumentSearchAdapter(
                        it,
                        object : LoadingListener {
                            override fun onLoadingChanged(visibility: Boolean) {
                                binding?.documentLoaderLl?.applyVisibility(visibility)
                            }
                        },
                        { isEmpty, entity ->
                            setAddNewEntityView(isEmpty, entity)
                        },
                        { documentSearch ->
                            val bundleData = Bundle().apply {
                                // Forwards the singular argument (for example "driver"), not the
                                // plural search key held in searchEntity.
                                putString(
                                    "entity_type",
                                    requireArguments().getString("entity_type"),
                                )
                                putString("entity_id", documentSearch.id.toString())
                                putString("entity_value", documentSearch.valuePoint1)
                                putString(
                                    "entity_heading",
                                    DocumentUtils.getEntityName(
                                        requireArguments().getString("entity_type")
                                    ),
                                )
                            }
                            navigateTo(
                                R.id.action_documentSearchFragment_to_documentTemplateListFragment,
                                bundleData
                            )
                            // Resets the search so the query is cleared when the user returns to
                            // this screen.
                            clearController()
                        },
                    )
                    binding?.listRv?.layoutManager = LinearLayoutManager(requireContext())
                    binding?.listRv?.adapter = adapter
                    // Must follow the adapter assignment, because the controller created there
                    // pushes queries into this adapter.
                    setupAdapter(adapter)
                }
            })
        }
    }

    private fun setupAdapter(adapter: DocumentSearchAdapter<DocumentSearch>) {
        // A null query is ignored; a non-null one turns on the adapter's loading state first and
        // then applies the query.
        controller =  DocumentSearchController<DocumentSearch> { query ->
            query?.let {
                adapter.showLoading(true)
                adapter.setSearchQuery(it)
            }
        }
        controller?.attachSearchView( binding?.searchView )
        controller?.setSearchHint( searchHint )
        // Tying the controller to the view lifecycle lets it react to that lifecycle; this needs
        // it to be a LifecycleObserver.
        viewLifecycleOwner.lifecycle.addObserver(controller!!)
    }

    override fun getScreenIdentifier(): String = "Document Search Fragment"

    /**
     * Maps the singular argument to a plural key, for example "vehicle" gives "vehicles" together
     * with its add action and strings.
     */
    override fun loadContent() {
        val entity = requireArguments().getString("entity_type")
        when (entity) {
            "driver" -> setSearchConfig(
                R.id.action_documentSearchFragment_to_addDriverFragment,
                getString(R.string.search_driver),
                "drivers",
                getString(R.string.taptoadd_driver)
            )
            "vehicle" -> setSearchConfig(
                R.id.action_documentSearchFragment_to_addVehicleFragment,
                getString(R.string.search_vehicle),
                "vehicles",
                getString(R.string.taptoadd_vehicle)
            )
            "company" -> setSearchConfig(
                R.id.action_documentSearchFragment_to_addConsignerFragment,
                getString(R.string.search_consigner),
                "companies",
                getString(R.string.taptoadd_consigner)
            )
            "user" -> setSearchConfig(
                R.id.action_documentSearchFragment_to_addUserFragment,
                getString(R.string.search_user),
                "users",
                getString(R.string.taptoadd_user)
            )
        }
        observeDocuments()
    }

    private fun setSearchConfig(
        id: Int,
        hint: String,
        type: String,
        addText: String
    ) {
        // Saves all four values so the later observer and the add-new handler read one consistent
        // configuration.
        actionId = id
        searchHint = hint
        searchEntity = type
        addNewText = addText
    }

    private fun clearController() {
        controller?.clearSearch()
    }

    private fun setAddNewEntityView(shouldShow: Boolean, text: String) {
        // Runs the view changes on the main dispatcher; this standalone scope is not cancelled
        // with the view, so the binding is still read null-safely.
        CoroutineScope(Dispatchers.Main).launch {
            // An empty search result shows the add-new panel and hides the list; a non-empty one
            // does the reverse.
            binding?.addNewLl?.applyVisibility(shouldShow)
            binding?.listRv?.applyVisibility(!shouldShow)
            if (shouldShow) {
                // No add-new action when the entity type is known to be read-only
                if (searchEntity == "drivers" && PermissionsManager.getDriverPermissions()?.isWritable == false) return@launch
                if (searchEntity == "companies" && PermissionsManager.getConsignerPermissions()?.isWritable == false) return@launch
                if (searchEntity == "users" && PermissionsManager.getUserPermissions()?.isWritable == false) return@launch


                // Reached for vehicles, for writable permissions, or when permissions are null,
                // because null?.isWritable == false evaluates to false.
                binding?.titleTv?.text = text
                binding?.addTv?.text = addNewText
                // The listener is replaced on each empty result, so the tap sends the latest
                // unmatched text as entity_value together with the original entity_type and
                // entry_source.
                binding?.addTv?.setOnClickListener {
                    val bundle = Bundle().apply {
                        putString("entity_value", text)
                        putString(
                            "entity_type",
                            requireArguments().getString("entity_type")
                        )
                        putString(
                            "entry_source",
                            requireArguments().getString("entry_source")
                        )
                    }
                    navigateTo(
                        actionId,
                        bundle
                    )
                    // Clears the query after leaving so returning to this screen does not show the
                    // stale search.
                    clearController()
                }
            }
        }
    }
}
