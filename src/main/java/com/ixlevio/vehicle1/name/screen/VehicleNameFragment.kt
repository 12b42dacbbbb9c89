/*
 * Hosts the vehicle-picker screen. It reads the vehicle id and first-time flag from its arguments,
 * builds the presenter over the list view, and finalises the choice through the continue button.
 * The adapter's selection reaches selectedVehicleId as a "vehicle_name_selected" EventBus message.
 * Continue posts a finalised event, using the crud variant on first-time creation, and then
 * finishes the activity. Expanding the search menu clears the filter and collapsing it reloads the
 * data. The time between onStart and onStop is logged as an analytics duration.
 */
package com.ixlevio.vehicle1.name.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.binding.FragmentEntityNameListBinding
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.helper.applyThemeActionBarColor
import com.ixlevio.core.helper.applyThemeActionBarTint
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.vehicle1.name.event.VehicleNameEvent
import com.ixlevio.vehicle1.name.list.VehicleNameListPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VehicleNameFragment : LegacyBaseFragment() {
    protected override fun setupComponent() {
    }

    private var presenter: VehicleNameListPresenter? = null
    private var searchView: SearchView? = null
    private lateinit var contentSelectLanguageBinding: FragmentEntityNameListBinding
    /**
     * 0 means no choice, and continue ignores it. A selection event whose payload is not a Long
     * sets null, which also blocks continue.
     */
    private var selectedVehicleId: Long? = 0L
    private var openedAt: Long = 0
    private var isFirstTimeCreation: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(vehicleId: Long, isFirstTimeCreation: Boolean): VehicleNameFragment {
            val bundle = Bundle()
            bundle.putLong("vehicle_id", vehicleId)
            bundle.putBoolean("is_first_time_creation", isFirstTimeCreation)
            val vehicleNameFragment = VehicleNameFragment()
            vehicleNameFragment.arguments = bundle
            return vehicleNameFragment
        }
    }

    private fun trackDuration() {
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.getEventName(), AnalyticsHub.instance.userIdentifier,
            EventProperties().putLong(
                AnalyticsConstants.getDurationKey(),
                System.currentTimeMillis() - openedAt
            )
        )
        // The identifier is replaced only after logging, so the next duration log carries "Change
        // Vehicle".
        AnalyticsHub.instance.userIdentifier = "Change Vehicle"
    }

    private fun setupContinueButton() {
        contentSelectLanguageBinding.continueButton.setOnClickListener{onContinueClicked(it)}
    }

    private fun onContinueClicked(view: View) {
        // The -1 "remove" row passes this check, so -1 is posted as the finalised id.
        selectedVehicleId?.takeIf {it != 0L}?.let {
            if(isFirstTimeCreation)
                EventBus.getDefault().post(VehicleNameEvent("vehicle_name_finalised_for_crud", it))
            else
                EventBus.getDefault().post(VehicleNameEvent("vehicle_name_finalised", it))
            requireActivity().finish()
        }
    }

    override fun getBindingRootView(): View {
        return contentSelectLanguageBinding.root
    }

    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        presenter?.bindSearchView(searchView)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration happens before the presenter exists and is paired with the unregister in
        // onDestroy.
        registerEventBus(this)
        contentSelectLanguageBinding = FragmentEntityNameListBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_entity_name_list)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
        presenter = null
    }

    /**
     * With ThreadMode.BACKGROUND, EventBus delivers clicks posted from the main thread on its
     * background thread. The handler only writes one field.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(vehicleNameListEventBus: VehicleNameEvent) {
        // Only the selection message is handled; the finalised messages this fragment posts are
        // ignored.
        if (vehicleNameListEventBus.message == "vehicle_name_selected")
            selectedVehicleId =
                vehicleNameListEventBus.`object` as? Long
    }

    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        (requireActivity() as? AppCompatActivity)?.let {
            applyThemeActionBarColor(it)
        }
        // Rebuilds the list from the data source. Because filterData("") on expand turned loading
        // off, the stored query is cleared.
        presenter?.onDataReady()
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        (requireActivity() as? AppCompatActivity)?.let {
            applyThemeActionBarTint(it)
        }
        // An empty query hides loading and turns adapter search off.
        presenter?.filterData("")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                (item.actionView as SearchView).run {
                    // Lets the search field span the whole toolbar.
                    maxWidth = Int.MAX_VALUE
                    this.findViewById<AppCompatImageView>(R.id.search_close_btn).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_search_close_black))
                    textDirection = View.TEXT_DIRECTION_LOCALE
                    setIconifiedByDefault(false)
                    findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)
                }
            }
        }
        // Returning true consumes every menu item, not just search.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The menu must hold at least one item, or getItem throws.
        val toggleMenuItem = menu.getItem(0)
        toggleMenuItem.isVisible = false
    }

    override fun onStart() {
        super.onStart()
        openedAt = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackDuration()
    }

    override fun setupController(view: View) {
        super.setupController(view)
        contentSelectLanguageBinding.continueButton.hide()
        // The spinner stays until the presenter's empty-list callback hides it.
        contentSelectLanguageBinding.entityListProgress.container.show()
        requireActivity().title = getString(R.string.select_vehicle_name)
        val vehicleId = requireArguments().getLong("vehicle_id")
        // Starting from the passed id lets continue work without a tap, unless that id is 0.
        selectedVehicleId = vehicleId
        isFirstTimeCreation = requireArguments().getBoolean("is_first_time_creation")
        setupContinueButton()
        // isFirstTimeCreation is passed as removeItemHidden, so the "remove" row appears only when
        // editing an existing vehicle. The lambda runs inside the presenter's constructor, with
        // true meaning the list is empty.
        presenter = VehicleNameListPresenter(vehicleId, contentSelectLanguageBinding.entityListRecyclerView, isFirstTimeCreation) {
            contentSelectLanguageBinding.entityListRecyclerView.applyVisibility(!it)
            contentSelectLanguageBinding.continueButton.applyVisibility(!it)
            contentSelectLanguageBinding.entityListProgress.container.hide()
            contentSelectLanguageBinding.addEntityInfoTv.applyVisibility(it)
            contentSelectLanguageBinding.addEntityInfoTv.text = getString(R.string.empty_vehicle_list_error)
        }
    }

    override fun getScreenName(): String? {
        return null
    }
}
