/*
 * Hosts the driver selection screen. It reads the preselected driver id and the placeholder flag
 * from its arguments and creates a DriverSearchPresenter over the binding's RecyclerView. The
 * presenter's emptiness callback then swaps between the continue button and the add-driver prompt.
 * It listens on the event bus for the chosen driver and stores its id, and on continue posts that
 * id as a "Select_driver" event before it finishes the activity. Search expand and collapse are
 * forwarded to the presenter, and the event bus registration made in onCreateView is undone in
 * onDestroy, where the presenter is also released.
 */
package com.ixlevio.driver.select

import javax.inject.Inject

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeActionBarColor
import com.ixlevio.core.helper.applyThemeActionBarTint
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.binding.FragmentEntityNameListBinding
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.driver.search.DriverSearchPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectDriverFragment : LegacyBaseFragment() {
    private var presenter: DriverSearchPresenter?=null

    @Inject
    lateinit var activityNavigator: IntentNavigator
    /**
     * Null means no driver is chosen; an argument id of 0 is stored as null, and this value is
     * what continue reports.
     */
    private var selectedDriverId: Long?=null
    private var searchView: SearchView?=null
    private var addUnselectDriver : Boolean = false

    private lateinit var contentSelectLanguageBinding: FragmentEntityNameListBinding

    override fun getBindingRootView(): View {
        return contentSelectLanguageBinding.root
    }

    /**
     * Forwards only if the presenter already exists, and the presenter is created in
     * onViewCreated.
     */
    override fun initSearch(searchView: SearchView) {
        this.searchView=searchView
        presenter?.setSearchView(searchView)
    }

    override fun setupComponent() {

    }


    override fun setupController(view: View) {
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        contentSelectLanguageBinding = FragmentEntityNameListBinding.inflate(inflater, container, false)
        // Paired with unregisterEventBus in onDestroy, so events are received from view creation
        // until the fragment is destroyed.
        registerEventBus(this)
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_entity_name_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        presenter?.onDestroy()
        presenter=null
    }

    /**
     * Runs on a background thread despite the method name, and it only writes selectedDriverId,
     * which onContinueClick reads later.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(driversEventBus: DriverEvent) {
        if(driversEventBus.message=="driver_name_selected")
        {
            // The payload is cast to a nullable Long, so a null object clears the selection.
            this.selectedDriverId = driversEventBus.`object` as Long?
        }
    }

    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        (requireActivity() as? AppCompatActivity)?.applyThemeActionBarColor()
        // Collapsing reloads the full list; onDataReady drops the query unless the loading state
        // is still set.
        presenter?.onDataReady()
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        (requireActivity() as? AppCompatActivity)?.applyThemeActionBarTint()
        // An empty query clears the loading state and disables search in the adapter.
        presenter?.filterData("")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Restyles the search action view on each selection: full width, a black close icon,
        // always expanded and no magnifier icon; returning true for every item marks each one as
        // handled here.
        if (item?.itemId == R.id.action_search) {
            val searchView = item.actionView as SearchView
            searchView.maxWidth = Integer.MAX_VALUE
            val searchCloseButton = searchView.findViewById<AppCompatImageView>(R.id.search_close_btn)
            searchCloseButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search_close_black))
            searchView.setIconifiedByDefault(false)

            val mSearchView = searchView.findViewById<ImageView>(R.id.search_mag_icon)
            mSearchView.setImageDrawable(null)
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contentSelectLanguageBinding.continueButton.hide()
        contentSelectLanguageBinding.entityListProgress.container.show()
        contentSelectLanguageBinding.addEntityBt.text = getString(R.string.add_driver)
        contentSelectLanguageBinding.addEntityInfoTv.text = getString(R.string.no_driver_added)

        setTitle(getString(R.string.select_driver_name))
        val id = requireArguments().getLong(ACTION_DRIVER_ID)
        // An argument of 0 means no preselection, but the raw id, 0 included, is still passed to
        // the presenter.
        this.selectedDriverId = id.takeIf { it != 0L }
         this.addUnselectDriver = requireArguments().getBoolean(ADD_UNSELECT_DRIVER,false)
        setupContinueButton()
        // The callback runs on each successful refresh: an empty list hides continue and shows the
        // add-driver button and message, a non-empty one does the reverse, and in both cases the
        // progress container is hidden.
        presenter = DriverSearchPresenter(id,contentSelectLanguageBinding.entityListRecyclerView,addUnselectDriver, emptyDriverListListener = { isEmpty ->
            contentSelectLanguageBinding.continueButton.applyVisibility(!isEmpty)
            contentSelectLanguageBinding.entityListProgress.container.hide()
            contentSelectLanguageBinding.addEntityBt.applyVisibility(isEmpty)
            contentSelectLanguageBinding.addEntityInfoTv.applyVisibility(isEmpty)
        })
        // This button is shown only for an empty list, and it opens the driver editor with null
        // and closes this screen.
        contentSelectLanguageBinding.addEntityBt.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun setupContinueButton() {
        contentSelectLanguageBinding.continueButton.setOnClickListener {
            onContinueClick(it)
        }
    }

    private fun onBackClick(view: View) {
        activityNavigator.openDriverEdit(requireActivity(),null)
        requireActivity().finish()
    }

    private fun onContinueClick(view: View) {
        // Posts the stored id, which is null when nothing was preselected or selected, then closes
        // the host activity.
        EventBus.getDefault().post(DriverEvent("Select_driver", this.selectedDriverId))
        this.requireActivity().finish()
    }

    override fun getScreenName(): String? = "Driver Name List Dialog"

    companion object {
        private const val ACTION_DRIVER_ID = "driver_id"
        private const val ADD_UNSELECT_DRIVER = "add_unselect_driver"

        @JvmStatic
        fun newInstance(id : Long, addUnselectDriver: Boolean): SelectDriverFragment {
            val fragment = SelectDriverFragment()
            val args = Bundle()
            args.putLong(ACTION_DRIVER_ID,id)
            args.putBoolean(ADD_UNSELECT_DRIVER,addUnselectDriver)
            fragment.arguments = args
            return fragment
        }
    }
}
