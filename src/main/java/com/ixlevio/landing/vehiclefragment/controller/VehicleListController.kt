/*
 * Drives a vehicle list screen. On construction it fills the renewal banner, attaches a
 * VehicleAdapter to the recycler view, wires the sort button and, if one was given, the search
 * widget. Filters, search queries and sorts are all pushed into the adapter, which holds the list
 * state; this class keeps only the last query and the chosen sort id. Updates arrive over
 * EventBus. A data-manager refresh runs onDataReady, which re-runs the refresh callback and hands
 * the current list to the adapter. ItemEvent messages refresh the banner, apply a sort or show
 * toasts. initialize must run before the WhatsApp card is tapped, because it injects
 * activityNavigator.
 */
package com.ixlevio.landing.vehiclefragment.controller

import javax.inject.Inject

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.R
import com.ixlevio.cards.service.CardService
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.common.controller.BaseLandingController
import com.ixlevio.core.LoadingListener
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.callback.Callback
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.styleSearchView
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.dashboard.analytics.AnalyticsLogger.FilterEvents
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.modules.vehicle.adapter.VehicleAdapter
import com.ixlevio.u.h.event.ItemEvent
import com.ixlevio.landing.vehiclefilter.AcceptAllFilter
import com.ixlevio.landing.vehiclefilter.ActiveGpsVehicleFilter
import com.ixlevio.landing.vehiclefilter.ExpiredGpsVehicleFilter
import com.ixlevio.landing.vehiclefilter.IdleFilter
import com.ixlevio.landing.vehiclefilter.NoGpsVehicleFilter
import com.ixlevio.landing.vehiclefilter.ParkedFilter
import com.ixlevio.landing.vehiclefilter.StateFilter
import com.ixlevio.landing.vehiclefilter.StoppedFilter
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.u.h.list.SortableVehicleList
import com.ixlevio.vehicle1.expiry.VehicleExpiry
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

/**
 * This class is control the activities between Fragment and RecyclerView
 *
 */

class VehicleListController(
  val view: View,
  private var searchView: SearchView?,
  private val openRenewalFlow: Callback,
  private val refreshCallback: Callback,            // fetcher
  private val showBanner: Callback,  // banner
  val fragmentManager: FragmentManager
) : BaseLandingController<Vehicle>(), OnChartValueSelectedListener {

  /**
   * Holds the last text passed to filterData; enterSearchMode resets it to an empty string.
   */
  private var searchQuery: String? = null

  private var pendingCall: Call<*>? = null

  private var whatsappNumber: String? = null

  private var whatsappMessage: String? = null

  @Inject
  lateinit var activityNavigator: IntentNavigator

  private var vehicleAdapter: VehicleAdapter? = null

  private val context = view.context

  @Inject
  lateinit var listener: CardService

  /**
   * Becomes true once attachSearchView has bound a widget; init attaches the constructor's widget
   * only while it is still false.
   */
  private var searchBound = false

  // the sort chosen in VehicleSortingDialog: 0 number ascending, 1 number descending, 2 vehicle state; -1 none yet
  private var sortId = -1

  /**
   * The same comparator serves sort ids 0 and 1, which differ only in the boolean passed with it
   * to applySorter.
   */
  private val numberSorter = object : BaseSorter<Vehicle>() {
    override fun getComparator(): Comparator<Vehicle> = compareBy { it.vehicleNumber }
  }


  /**
   * Order matters: the banner and adapter exist before the sort dialog can be opened. The dialog
   * receives the current sortId as its position argument, which is -1 on the first open.
   */
  init {
    loadBannerCounts()
    setupRecyclerView()
    view.findViewById<View>(R.id.spinner_sort)?.setOnClickListener {
      VehicleSortingDialog().apply { arguments = bundleOf("position" to sortId) }
        .show(fragmentManager, "vehicle_sorting_dialog")
    }
    if (!searchBound) {
      searchView?.let { attachSearchView(it) }
    }
  }

  /**
   * The banner shows only when at least one vehicle needs or skipped renewal and the chat feature
   * is enabled. For example, counts (0, 0) hide it whatever the flags say. Inside the banner, the
   * WhatsApp card and request button are hidden unless renewal is also enabled. Click handlers are
   * set again on each call, replacing the earlier ones.
   */
  private fun updateNoVehicleBanner(renewalRequired: Int, renewalSkipped: Int) {
    if ((renewalRequired > 0 || renewalSkipped > 0) && FeatureGatingManager.getInstance()
        .isFeatureEnabled("general_chat_with_us")
    ) {

      showBanner.run()
      view.findViewById<LinearLayout>(R.id.no_vehicle_layout)?.show()
      view.findViewById<TextView>(R.id.notifying_text)?.text =
        VehicleExpiry.getRenewalText(
          renewalRequired,
          renewalSkipped,
          context.resources
        )
      view.findViewById<CardView>(R.id.chat_on_whatsapp)?.let {
        it.setOnClickListener {
          AnalyticsLogger.logEvent("Frag_Veh_Expiry_banner_whatsapp_request")
          FilterEvents.logScreenFilter(
            "Vehicles",
            AnalyticsConstants.whatsappRequest
          )
          sendWhatsappRequest()
        }
      }
      view.findViewById<Button>(R.id.btn_request_now)?.let {
        it.setOnClickListener {
          getOpenRenewalFlow().run()
          FilterEvents.logScreenFilter(
            "Vehicles",
            AnalyticsConstants.requestNow
          )
        }
      }
      view.findViewById<CardView>(R.id.chat_on_whatsapp)?.let {
        it.applyVisibility(
          FeatureGatingManager.getInstance()
            .isFeatureEnabled("general_vehicle_renewal")
        )
      }
      view.findViewById<Button>(R.id.btn_request_now)?.let {
        it.applyVisibility(
          FeatureGatingManager.getInstance()
            .isFeatureEnabled("general_vehicle_renewal")
        )
      }
    } else {
      view.findViewById<LinearLayout>(R.id.no_vehicle_layout)?.hide()
    }
  }

  /**
   * Reads the counts once at construction; later changes arrive through the refresh_banner_data
   * event.
   */
  private fun loadBannerCounts() {
    val (renewalRequired, renewalSkipped) =
      VehicleFragmentDataManager.getInstance().getExpiredAndExpiringCounts()
    updateNoVehicleBanner(renewalRequired, renewalSkipped)
  }

  /**
   * Set adapter vehicle list
   */
  private fun setupRecyclerView() {
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    // If the data manager has no list yet, the adapter stays null, and every later adapter call is
    // skipped by the safe calls.
    vehicleAdapter = VehicleFragmentDataManager.getInstance().getDataList()?.let {
      VehicleAdapter(it, fragmentManager, layoutManager,
        object : LoadingListener {
          override fun onLoadingChanged(isLoading: Boolean) {
            view.findViewById<LinearLayout>(R.id.ll_loader)
              .applyVisibility(isLoading)
          }
        }
      )
    }

    val vehicleRecycler = view.findViewById<RecyclerView>(R.id.vehicle_recycler)
    // Removing the item animator turns off change animations. setHasFixedSize tells the recycler
    // that its own size does not depend on adapter content.
    vehicleRecycler?.itemAnimator = null
    vehicleRecycler?.setHasFixedSize(true)
    vehicleRecycler?.layoutManager = layoutManager
    vehicleRecycler?.adapter = vehicleAdapter
  }

  /**
   * Attaches the query listener to the search widget
   *
   */
  private fun setupSearchListener() {
    searchView?.setOnQueryTextListener(createQueryListener())
  }

  /**
   * The strings are read from resources on each tap. activityNavigator is lateinit, so this throws
   * if initialize has not run.
   */
  private fun sendWhatsappRequest() {
    whatsappMessage = context.resources.getString(R.string.whatsapp_message)
    whatsappNumber = context.resources.getString(R.string.Whatsapp_number)
    activityNavigator.openWhatsApp(whatsappNumber, whatsappMessage, context)
  }

  private fun configureSearchView() {
    searchView?.queryHint = context.getString(R.string.vehicle_search_title)
    searchView?.styleSearchView()
  }

  /**
   * Maps a pie slice label, compared ignoring case, to a card filter. Off and halt both select
   * IdleFilter. An unknown label leaves the current filter in place.
   */
  private fun filterByStatus(value: String) {
    when {
      value.equals(context.getString(R.string.intermediate_status), true) -> showIntermediateCard()
      value.equals(context.getString(R.string.off_status), true) -> showOffCard()
      value.equals(context.getString(R.string.halt_status), true) -> showOffCard()
      value.equals(context.getString(R.string.running_status), true) -> showRunningCard()
    }
  }

  fun getOpenRenewalFlow(): Callback {
    return openRenewalFlow
  }

  override fun getLatestEvent(): VehicleManagerNotifier {
    return VehicleManagerNotifier("update_vehicle_ui")
  }

  override fun onNothingSelected() {
  }

  /**
   * Can be called later with another widget, replacing the constructor's one; the hint, style and
   * query listener are applied to the new widget.
   */
  fun attachSearchView(searchView: SearchView) {
    this.searchView = searchView
    configureSearchView()
    setupSearchListener()
    searchBound = true
  }

  /**
   * The last call shows the action widget whatever onDataReady decided from the loading state.
   */
  fun exitSearchMode() {
    hideLoading()
    vehicleAdapter?.setSearchMode(false)
    onDataReady()
    setActionWidgetVisible(false)
  }

  /**
   * Clears any earlier query so search starts from an empty string; the final call hides the
   * action widget.
   */
  fun enterSearchMode() {
    showLoading()
    vehicleAdapter?.setSearchMode(true)
    filterData("")
    AnalyticsLogger.logEvent("Frag_Veh_Search")
    setActionWidgetVisible(true)
  }

  /**
   * Shows the action widget only while [visible] is false
   */
  fun setActionWidgetVisible(visible: Boolean) {
    view.findViewById<View>(R.id.action_widget)?.applyVisibility(!visible)
  }

  fun refreshView() {
    onDataReady()
  }

  /**
   * Pushes the data manager's current list to the adapter right after running the refresh
   * callback; when there is no list, the adapter is left as it is.
   */
  fun syncVehicleList() {
    refreshCallback.run()
    VehicleFragmentDataManager.getInstance().getDataList()?.let {
      vehicleAdapter?.updateList(it)
    }
  }

  /**
   * Get selected value from the chart
   *
   */
  override fun onValueSelected(e: Entry?, h: Highlight) {
    // A null entry is ignored. Any other entry is cast to PieEntry, so an entry of another type
    // would throw ClassCastException.
    if (e == null) {
      return
    }
    filterByStatus((e as PieEntry).label)
  }

  /**
   * Get entered text from the search bar
   *
   */
  override fun filterData(query: String) {
    searchQuery = query
    vehicleAdapter?.filterByQuery(query)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDataEvent(datamanagerEvent: BaseError) {
    if (datamanagerEvent.message == "notify_vehicle_manager_refreshed") {
      onDataReady()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // The isRegistered check skips unregister for a controller that was never registered.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }

    pendingCall?.cancel()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventBusReceived(vehicleListEventBus: ItemEvent) {
    // Each message carries an object of a different type: a Pair of counts for the banner, an Int
    // sort id, or a String decline text. An object of the wrong type throws ClassCastException.
    when {
      vehicleListEventBus.message == "refresh_banner_data" -> {
        val (renewalRequired, renewalSkipped) =
          vehicleListEventBus.`object` as Pair<Int, Int>
        updateNoVehicleBanner(renewalRequired, renewalSkipped)
      }

      vehicleListEventBus.message == "on_filter_item_selected" -> {
        // Closes the open sort dialog, then sorts. Id 2 uses SortableVehicleList and ids 0 and 1
        // use numberSorter. The flag is false only for id 1, so id 1 gives (numberSorter, false)
        // and id 0 gives (numberSorter, true).
        sortId = vehicleListEventBus.`object` as Int
        (fragmentManager.findFragmentByTag("vehicle_sorting_dialog") as? DialogFragment)?.dismiss()
        vehicleAdapter?.applySorter(android.util.Pair(if (sortId == 2) SortableVehicleList() else numberSorter, sortId != 1))
      }

      vehicleListEventBus.message == "psot_request_call_recieved" -> {
        Toast.makeText(context, context.getString(R.string.req_received), Toast.LENGTH_SHORT).show()
      }

      vehicleListEventBus.message == "psot_request_call_declined" ->
        Toast.makeText(
          context,
          vehicleListEventBus.`object` as String,
          Toast.LENGTH_SHORT
        ).show()
    }
  }

  /**
   * Check the data is empty or not
   *
   */
  override fun onDataReady() {
    // The placeholder shows when the data manager's list is empty, and the action widget follows
    // the loading state. The list is then re-synced, which also re-runs the refresh callback.
    view.findViewById<ImageView>(R.id.placeholder)
      ?.applyVisibility(VehicleFragmentDataManager.getInstance().getDataList().isEmpty())
    if (isLoading()) {
      view.findViewById<View>(R.id.action_widget)?.hide()
    } else {
      view.findViewById<View>(R.id.action_widget)?.show()
    }
    syncVehicleList()
  }

  override fun initialize() {
    // Injects activityNavigator and listener; sendWhatsappRequest depends on the first one.
    AppComponentHolder.getInstance().getAppInjector().injectVehicleFragmentController(this)
  }

  fun showTotalCard() {
    // Each show method replaces the adapter's filter with one vehicle filter; showCardByCount
    // passes its count into StateFilter.
    vehicleAdapter?.applyFilter(AcceptAllFilter())
  }

  fun showDataCard() {
    vehicleAdapter?.applyFilter(ActiveGpsVehicleFilter())
  }

  fun showSummaryCard() {
    vehicleAdapter?.applyFilter(ExpiredGpsVehicleFilter())
  }

  fun showIntermediateCard() {
    vehicleAdapter?.applyFilter(StoppedFilter())
  }

  fun showAlertCard() {
    vehicleAdapter?.applyFilter(NoGpsVehicleFilter())
  }

  fun showRunningCard() {
    vehicleAdapter?.applyFilter(ParkedFilter())
  }

  fun showCardByCount(count: Int) {
    vehicleAdapter?.applyFilter(StateFilter(count))
  }

  fun showOffCard() {
    vehicleAdapter?.applyFilter(IdleFilter())
  }
}
