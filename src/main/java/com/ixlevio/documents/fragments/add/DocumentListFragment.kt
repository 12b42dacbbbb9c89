/*
 * Shows a dashboard list of document cards split into entity tabs, with search and sorting. On
 * each resume the loader is shown and the view model is asked to refresh. When a
 * "doc_list_fetched" EventBus event arrives on the main thread, the loader is hidden and
 * initAdapter either builds the card adapter, tab bar and search once, or only refreshes the list
 * and tabs if the adapter already exists. Tab changes come back through onUpdateStatus, which
 * swaps the adapter filter and records selectedFilter for the sort dialog. onDestroyView clears
 * every view-bound field, so the next fetch event rebuilds everything.
 */
package com.ixlevio.documents.fragments.add

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixlevio.R
import com.ixlevio.binding.DocumentListBinding
import com.ixlevio.common.widget.TabController
import com.ixlevio.core.LoadingListener
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.dashboard.search.base.BaseMenuActivity
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.documents.DocumentDataManager
import com.ixlevio.documents.DocumentEvent
import com.ixlevio.documents.DocumentSearchController
import com.ixlevio.documents.DocumentUtils
import com.ixlevio.documents.DocumentsRefreshListener
import com.ixlevio.documents.adapters.DocumentCardAdapter
import com.ixlevio.documents.filters.ActionableTabAdapter
import com.ixlevio.documents.filters.DriverDocumentFilter
import com.ixlevio.documents.filters.CompanyDocumentFilter
import com.ixlevio.documents.filters.OthersDocumentFilter
import com.ixlevio.documents.filters.UserDocumentFilter
import com.ixlevio.documents.filters.VehicleDocumentFilter
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.sorting.DocumentSortFragment
import com.ixlevio.documents.sorting.ExpiryDateSort
import com.ixlevio.documents.sorting.LastModifiedSort
import com.ixlevio.documents.sorting.NameSort
import com.ixlevio.documents.viewmodels.DocumentListViewModel
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback
import com.ixlevio.permissions.PermissionsManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentListFragment : BaseMenuActivity(), DashboardCallback {
    private var binding: DocumentListBinding? = null
    private lateinit var mCustomTabsBar: TabController
    private var pagerAdapter: ActionableTabAdapter? = null
    private var adapter: DocumentCardAdapter? = null
    /**
     * Starts as "vehicle" to match tab 1, which setFilters selects first, and the vehicle hint
     * that setupSearch sets; it is passed to the sort dialog.
     */
    private var selectedFilter = "vehicle"
    /**
     * Index of the last chosen sort option, from 0 to 2 as handled by applySort; it is passed back
     * to the dialog when it reopens.
     */
    var selectedPosition = 0
    private var searchController: DocumentSearchController<Document>? = null

    init {
        // Injection runs at construction, so activityNavigator is set before any view callback can
        // use it.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    private val viewModel: DocumentListViewModel by viewModels()

    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Reacts only to ACTION_DOWN, so each gesture notifies the host once; returning false leaves
     * the touch unconsumed.
     */
    val touchListener: View.OnTouchListener by lazy {
        View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                notifyHostActivity()
            }
            return@OnTouchListener false
        }
    }

    /**
     * Search is turned off and cleared for every position before the filter changes. For example,
     * tabPosition 3 applies the company filter, sets the consigner hint and stores "company".
     */
    override fun onUpdateStatus(tabPosition: Int) {
        notifyHostActivity()
        adapter?.setSearchActive(false)
        searchController?.clearSearch()
        selectedFilter = when (tabPosition) {
            1 -> {
                searchController?.setSearchHint(getString(R.string.search_vehicle_dash))
                adapter?.applyFilter(VehicleDocumentFilter())
                "vehicle"
            }

            2 -> {
                searchController?.setSearchHint(getString(R.string.search_driver_dash))
                adapter?.applyFilter(DriverDocumentFilter())
                "driver"
            }

            3 -> {
                searchController?.setSearchHint(getString(R.string.search_consigner_dash))
                adapter?.applyFilter(CompanyDocumentFilter())
                "company"
            }

            4 -> {
                searchController?.setSearchHint(getString(R.string.search_user_dash))
                adapter?.applyFilter(UserDocumentFilter())
                "user"
            }

            5 -> {
                searchController?.setSearchHint(getString(R.string.search_other_dash))
                adapter?.applyFilter(OthersDocumentFilter())
                "others"
            }

            else -> {
                // Unmapped positions such as 0 keep the previous filter and its label, although
                // search has still been reset.
                selectedFilter
            }
        }
    }

    private fun notifyHostActivity() {
        // requireActivity throws when the fragment is detached, so this check has to come before
        // it.
        if (!isSafe()) return
        // Only hosts that implement DocumentsRefreshListener are told to refresh; any other host
        // is ignored.
        when (requireActivity()) {
            is DocumentsRefreshListener -> {
                (requireActivity() as DocumentsRefreshListener).refresh()
            }
        }
    }

    private fun resetLoadingState() {
        // The loader stays visible until getDocumentEvent hides it on the fetch event.
        binding?.loaderLayout?.show()
        viewModel.refreshDocuments()
    }

    private fun setFilters() {
        // The tab bar is built before awaiting the filter list. The fragment is passed as the tab
        // callback, so taps on the tabs reach onUpdateStatus.
        CoroutineScope(Dispatchers.Main).launch {
            if (!isSafe()) return@launch
            mCustomTabsBar = TabController(requireContext(), binding?.actionWidget?.container)
            val tabs = viewModel.getDeferredFiltersList().await()
            pagerAdapter = ActionableTabAdapter(tabs, mCustomTabsBar, this@DocumentListFragment)
            pagerAdapter?.selectTab(1)
        }
    }

    /**
     * The tab update runs in its own coroutine after the await, so the card list below may change
     * before the tab contents do.
     */
    private fun refreshAdapter(dataList: List<Document>) {
        CoroutineScope(Dispatchers.Main).launch {
            pagerAdapter?.updateTabs(viewModel.getDeferredFiltersList().await())
        }
        adapter?.setSearchActive(false)
        adapter?.updateList(dataList)
    }

    private fun attachListeners() {
        requireView().setOnTouchListener(touchListener)
        binding?.sortButton?.setOnClickListener { view ->
            showSortingDialog(view)
        }
    }

    /**
     * The dialog callback stores the chosen index first, so the next time the dialog opens it
     * receives that choice.
     */
    private fun showSortingDialog(view: View) {
        // Open sort options
        DocumentSortFragment.create(selectedFilter, selectedPosition) { tabPosition ->
            selectedPosition = tabPosition
            applySort(tabPosition)
        }.show(childFragmentManager, "document_sorting_dialog_tag")
    }

    /**
     * Each option passes false as the pair's second value; a position outside 0 to 2 leaves the
     * current sorting unchanged.
     */
    fun applySort(position: Int) {
        when (position) {
            0 -> {
                adapter?.setSorting(Pair(LastModifiedSort(), false))
            }

            1 -> {
                adapter?.setSorting(Pair(ExpiryDateSort(), false))
            }

            2 -> {
                adapter?.setSorting(Pair(NameSort(), false))
            }
        }
    }

    /**
     * A null query is ignored. A non-null query switches the adapter into search mode and then
     * passes the text on.
     */
    private fun setupSearch() {
        searchController = DocumentSearchController<Document>(
            { query ->
                if (query != null) {
                    adapter?.setSearchActive(true)
                    adapter?.setSearchQuery(query)
                }
            },
        )

        searchController?.attachSearchView(binding?.searchView)
        searchController?.setSearchHint(getString(R.string.search_vehicle_dash))
        // The double bang depends on the assignment at the start of this method; observing
        // viewLifecycleOwner ties the controller to the view's lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(searchController!!)
    }

    /**
     * Only the first call after a view is created builds the adapter. Later calls take the refresh
     * path until onDestroyView nulls the adapter.
     */
    fun initAdapter() {
        val dataList = DocumentDataManager.getInstance().dataList
        if (adapter != null) {
            refreshAdapter(dataList)
            return
        }

        // Shows or hides the loader with the loading flag, and does nothing once the binding has
        // been cleared.
        val loadingListener = object : LoadingListener {
            override fun onLoadingChanged(isLoading: Boolean) {
                binding?.let { bindingNotNull ->
                    bindingNotNull.loaderLayout?.applyVisibility(isLoading)
                }
            }
        }

        // The change is posted to the main dispatcher. When isLoading is true, the empty-state
        // layout is shown and the list is hidden; when it is false, the reverse happens.
        val loadingStateListener: (isLoading: Boolean) -> Unit = { isLoading ->
            CoroutineScope(Dispatchers.Main).launch {
                binding?.noDocumentLayout?.rootView2?.applyVisibility(isLoading)
                binding?.serviceReminderList?.applyVisibility(!isLoading)
            }
        }

        // If the id lookup finds no document, every derived bundle value is null, and only
        // document_id and the fixed keys carry data.
        val openListener: (docId: Int) -> Unit = { docId ->
            val doc = DocumentDataManager.getInstance().getDocumentById(
                docId.toString(),
            )
            notifyHostActivity()
            activityNavigator.openDocumentNavigation(
                requireContext(),
                bundleOf(
                    "document_type_id" to doc?.documentTypeId?.toString(),
                    "entity_value" to doc?.name,
                    "entity_heading" to DocumentUtils.getEntityName(doc?.entityType),
                    "template_name" to doc?.documentTypeName,
                    "entity_type" to doc?.entityType,
                    "entity_id" to doc?.entityId?.toString(),
                    "document_id" to docId.toString(),
                    "nav_graph_res" to R.navigation.nav_graph_document_templates,
                    "open_details_type" to "show_document",
                    "entry_source" to "dashboard_document_list",
                ),
            )
        }

        // The adapter receives the same list reference that DocumentDataManager holds at this
        // moment.
        adapter = DocumentCardAdapter(
            dataList,
            loadingListener,
            loadingStateListener,
            openListener,
        )

        binding?.serviceReminderList?.layoutManager = LinearLayoutManager(binding?.root?.context)
        binding?.serviceReminderList?.adapter = adapter
        // setFilters and setupSearch run only on this first-build path, so tabs and search are
        // created once per view.
        adapter?.setInitialLoad(true)
        setFilters()
        setupSearch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept for field access, while the returned view comes from setupUI, and
        // getBindingRootView exposes the binding root.
        binding = DocumentListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        // Registered here and unregistered in onDestroyView, so each view holds exactly one
        // EventBus subscription.
        registerEventBus(this)
        return setupUI(inflater, container, R.layout.fragment_document_list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        // After these are cleared, late callbacks find null fields and skip their work, and the
        // next fetch event goes through the full build path.
        binding = null
        searchController = null
        pagerAdapter = null
        adapter = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the host menu's search item, because this screen supplies its own search view.
        menu.findItem(R.id.action_search)?.isVisible = false
    }

    override fun getBindingRootView(): View? {
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen always fetches the list again.
        resetLoadingState()
    }

    override fun onProgressChanged(progress: Int) {
        // not required
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDocumentEvent(documentEvent: DocumentEvent) {
        // Any message other than "doc_list_fetched" is ignored.
        when (documentEvent.message) {
            "doc_list_fetched" -> {
                binding?.loaderLayout?.hide()
                initAdapter()
            }
        }
    }

    override fun getScreenName(): String {
        return "Document List Fragment"
    }

    companion object {
        fun newInstance(): DocumentListFragment {
            return DocumentListFragment()
        }

        fun hasDocumentsAccess(): Boolean {
            // Both checks must pass; a null documents permission counts as no access.
            return (PermissionsManager.getInstance().navTabsPermissions?.documents == true && FeatureGatingManager.getInstance().isFeatureEnabled("manage_documents_v2"))
        }
    }
}
