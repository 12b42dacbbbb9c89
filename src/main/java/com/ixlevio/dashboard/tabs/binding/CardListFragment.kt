/*
 * Drives the card list screen: it shows the filter tabs, the fastag list or a placeholder, the
 * buy-fastag section, a fastag banner, a campaign frame and a wallet balance card. onCreateView
 * binds the views, and onViewCreated wires the event bus, the filter TabController, the buy flow
 * and the FasTagListController, then observes the view model's LiveData. EventBus messages and
 * onResume call refreshCards, which rebuilds the filter tabs off the main thread and then chooses
 * between the list and a placeholder. The presenter, the tab adapter, the filter manager and the
 * wallet visibility flags are shared fields, and the search expand and collapse callbacks read
 * them to show or hide widgets.
 */
package com.ixlevio.dashboard.tabs.binding

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.commit
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.accesscontrol.model.FASTagsPermissions
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.ReadWritePermissions
import com.ixlevio.binding.BuyFastagBinding
import com.ixlevio.binding.DashboardBinding
import com.ixlevio.binding.FastagBenefitsBinding
import com.ixlevio.binding.FragmentCardListBinding
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.manager.data.PrepaidCardDataManager
import com.ixlevio.common.model.Campaign
import com.ixlevio.common.widget.TabController
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.campaign.CampaignBlockerFragment
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.applyThemeActionBarColor
import com.ixlevio.core.helper.applyThemeActionBarTint
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.loadImage
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.dashboard.search.base.BaseMenuActivity
import com.ixlevio.dashboard.tabs.ActionableTabAdapter
import com.ixlevio.fastag.kycFlow.KycFlowException
import com.ixlevio.fastag.kycFlow.KycStatus
import com.ixlevio.fastag_new.model.ShowHideBuyButtonEvent
import com.ixlevio.fuel.FasTagBannerAdapter
import com.ixlevio.fuel.FasTagListController
import com.ixlevio.landing.cardfragment.viewModels.CardListFragmentViewModel
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.landing.dashboard.wallet.PrepaidWalletCardController
import com.ixlevio.landing.dashboard.wallet.YesWalletCardController
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.requestform.event.FabIconEvent
import com.ixlevio.fastag.injector.WalletListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CardListFragment : BaseMenuActivity(),
    DashboardCallback,
    WalletListener, CampaignBlockerFragment.CtaListener {

    companion object {

        /**
         * Returns a fresh instance with no arguments bundle.
         */
        fun create(): CardListFragment {
            return CardListFragment()
        }
        /**
         * A null permissions object makes both comparisons false, so the result is true only when
         * the prepaid card permissions exist and are readable or writable.
         */
        fun hasReadWriteAccess(): Boolean {
            return PermissionsManager.getPrepaidCardPermissions()?.isReadable == true ||
                    PermissionsManager.getPrepaidCardPermissions()?.isWritable == true

        }
        /**
         * Both gates must pass: the navigation tabs must allow fastags and the fastag permissions
         * must be readable. Write access alone, or null navigation permissions, returns false.
         */
        fun hasFastagAccess(): Boolean {
            val navWithPermission: NavigationTabsPermissionsModel? =
                PermissionsManager.getInstance().navTabsPermissions
            if (navWithPermission?.fastags == true) {
                val permissions: FASTagsPermissions?
                        = PermissionsManager.getFastTagsPermissions()
                return permissions?.isReadable == true
            }

            return false
        }
    }

    /**
     * The four bindings are lateinit and are set only in onCreateView, so every view getter below
     * throws if it is called before that.
     */
    private lateinit var cardListBinding: FragmentCardListBinding
    /**
     * Bound to a view in the host activity's layout, not to this screen's own layout.
     */
    private lateinit var landingActivityBinding: DashboardBinding
    private lateinit var noFastagBinding: FastagBenefitsBinding
    private lateinit var fastagBenefitsBinding: BuyFastagBinding

    /**
     * Built in setupCardsPresenter and reset in onDestroyView. Until then, every call through it
     * is skipped by the safe calls.
     */
    internal var cardsPresenter: FasTagListController? = null
    /**
     * Created by setCardFilters the first time the filter list is non-empty. Later non-empty lists
     * update its tabs instead of building a new one.
     */
    internal var cardsAdapter: ActionableTabAdapter? = null
    /**
     * Built in setupFilterView. While it is null, getFilterSelection returns -1 and tab selection
     * does nothing.
     */
    internal var filterManager: TabController? = null

    private var searchView: SearchView? = null
    /**
     * Mirrors the last value passed to setBuyButtonVisible.
     */
    private var buyFastagVisible: Boolean = false
    /**
     * The campaign fragment last committed into the campaign frame. showCampaign reuses it only
     * while both the frame and the fragment are visible.
     */
    private var fastagCampaignFragment: CampaignBlockerFragment? = null
    /**
     * The view model is resolved on the first getViewModel call, so it is not created until an
     * observer or onCtaSelected needs it.
     */
    private val viewModelLazy: Lazy<CardListFragmentViewModel> = createViewModelLazy(
        CardListFragmentViewModel::class,
        ViewModelStoreSupplier(FragmentSupplier(this)),
        null
    )

    fun getNoFastagLayout(): ConstraintLayout {
        return cardListBinding.clNoFastag.root
    }

    private fun getViewModel(): CardListFragmentViewModel {
        return viewModelLazy.value
    }

    /**
     * Set by onWalletAdded. When tab index 2 is selected, it decides whether the balance card may
     * be shown.
     */
    private var prepaidCardVisible: Boolean = false
    /**
     * Set by onWalletRemoved. When any tab other than 2 is selected, it decides whether the
     * balance card may be shown.
     */
    internal var yesWalletVisible: Boolean = false
    /**
     * Stays -1 until onUpdateStatus reports a tab. Since -1 is not 2, the balance card then
     * follows yesWalletVisible.
     */
    private var selectedTabIndex: Int = -1
    internal fun getActionWidgetLayout(): LinearLayout {
        return cardListBinding.actionWidget.root
    }
    internal fun getBalanceCard(): CardView {
        return cardListBinding.balanceCard
    }
    private fun getScrollableLayout(): NestedScrollView {
        return noFastagBinding.scrollableLayout
    }
    private fun getFiltersContainer(): LinearLayout {
        return cardListBinding.actionWidget.filtersLayout
    }
    private fun getBuyFastagButton(): Button {
        return landingActivityBinding.buyFastagButton
    }

    private fun getLoaderLayout(): LinearLayout {
        return cardListBinding.llLoader
    }

    internal fun getPlaceholderLayout(): ConstraintLayout {
        return cardListBinding.placeholder
    }

    private fun getRootLayout(): ConstraintLayout {
        return cardListBinding.container
    }

    private fun getFastagCloseIcon(): ImageView {
        return noFastagBinding.fastagBanner.closeImage
    }

    private fun getCardsRecycler(): RecyclerView {
        return cardListBinding.cardsRecycler
    }

    private fun getBuyAppNameText(): TextView {
        return fastagBenefitsBinding.buyAppNameText
    }

    private fun getNoFastagBannerView(): CardView {
        return noFastagBinding.fastagBanner.rootView
    }

    private fun getFastagBannerImage(): ImageView {
        return noFastagBinding.fastagBanner.bannerImage
    }
    private fun getPlaceholderImage(): ImageView {
        return cardListBinding.placeholderImage
    }
    private fun getPlaceholderText(): TextView {
        return cardListBinding.placeholderText
    }
    private fun getCallUsText(): TextView {
        return fastagBenefitsBinding.callUsText
    }


    /**
     * Read only inside click listeners and onCtaSelected, so it must be set before the first click
     * or CTA, or the lateinit access throws.
     */
    @Inject


    lateinit var activityNavigator: IntentNavigator

    fun isBuyFastagVisible() = buyFastagVisible
    /**
     * Does nothing when the host is not an AppCompatActivity or has no support action bar.
     */
    override fun setupController(view: View) {
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setHomeAsUpIndicator(
            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_search_back_black)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        cardListBinding = FragmentCardListBinding.inflate(inflater, container, false)
        // Looks up the layout root in the host activity by id, so the host must contain that view.
        landingActivityBinding = DashboardBinding.bind(requireActivity().findViewById(com.boxbash.R.id.parent_landing_activity_layout))
        // Binds onto the already inflated card list root, so this binding's ids must exist inside
        // the card list layout.
        noFastagBinding = FastagBenefitsBinding.bind(cardListBinding.root)
        fastagBenefitsBinding = BuyFastagBinding.bind(noFastagBinding.root)
        // Without this, the menu callbacks such as onOptionsItemSelected would not be delivered
        // here.
        setHasOptionsMenu(true)
        // The view returned comes from setupUI with the layout id, not from cardListBinding.root.
        return setupUI(inflater, container, R.layout.fragment_card_list)
    }

    /**
     * Undoes showCampaign: it empties and hides the frame, then posts the show-FAB event that
     * showCampaign suppressed.
     */
    internal fun clearCampaignFrame() {
        getFastagCampaignFrame().apply {
            removeAllViews()
            hide()
        }
        setFabVisible(true)
    }

    internal fun updateContainerConstraints() {
        // Anchors the campaign frame depending on whether any prepaid card is listed
        (getFastagCampaignFrame().layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Only a non-null empty list pins the frame to the top of the root. A null list gives
            // isEmpty() == true as false, so the frame is anchored below the action widget.
            if (PrepaidCardDataManager.getInstance().dataList?.isEmpty() == true) {
                topToTop = getRootLayout().id
            } else {
                topToBottom = getActionWidgetLayout().id
            }
        }
    }

    private fun setupCardsPresenter() {
        // searchView may still be null here. initSearch binds the view to the presenter later if
        // it arrives after this point.
        cardsPresenter = FasTagListController(
            getCardsRecycler(),
            searchView,
            getLoaderLayout(),
            this@CardListFragment
        )
        // Builds the filter tabs; the coroutine runs once the lifecycle is started.
        setCardFilters()
    }

    private fun setupBuyFastagFlow() {
        // The no-fastag layout is hidden whether or not the feature is enabled. Later placeholder
        // logic decides whether to show it again.
        getNoFastagLayout().hide()
        if (FeatureGatingManager.getInstance().isFeatureEnabled("buy_fastag_flow")) {
            getBuyAppNameText().text = getString(
                R.string.buy_app_name_fastag_text,
                getString(R.string.app_name)
            )
            getNoFastagBannerView().hide()
            getFastagCloseIcon().hide()
            // The buy button stays hidden until observeBuyFastagCopy receives its first text.
            setBuyButtonVisible(false)
            observeBuyFastagCopy()
            getCallUsText().setOnClickListener {
            activityNavigator.dialPhone(
                requireActivity(),
                getString(R.string.support_contact_phone)
            )

            }
        }
    }

    private fun observeBuyFastagCopy() {
        // Every emission shows the button again and replaces both its text and its click listener,
        // so the latest copy wins.
        getViewModel().buyFastagCopyLiveData.observe(viewLifecycleOwner) {
            setBuyButtonVisible(true)
            getBuyFastagButton().apply {
                text = it
                setOnClickListener {
                    // Opens the buy flow with null as the second argument.
                    activityNavigator.openBuyFastag(requireContext(), null)

                }
            }
        }
    }


    internal fun observeFastagBanner() {
        // The banner goes into the list adapter only when an adapter exists and fastag data is
        // present. If fasTagAdapter is null, return@observe drops the banner and nothing is shown.
        // Otherwise it fills the standalone banner card.
        getViewModel().fastagBannerLiveData.observe(viewLifecycleOwner) { banner ->
            if (cardsPresenter?.currentAdapter != null && !FasTagDataManager.getInstance().getDataList().isNullOrEmpty()) {
                (cardsPresenter?.fasTagAdapter)?.setBanner(banner) ?: return@observe
            } else {
                getFastagBannerImage().apply {
                    loadImage(banner.image_path)
                    // The click listener is set only when a deep link exists, so a banner without
                    // a link is not clickable.
                    banner.deep_link?.let { deeplink ->
                        setOnClickListener {
                            activityNavigator.openDeeplink(requireContext(),deeplink)
                        }
                    }
                }
                getNoFastagBannerView().show()
            }
        }
    }

    private fun observeFastagCampaign() {
        // The emitted value is ignored. showCampaignIfAvailable reads the LiveData's current value
        // itself.
        getViewModel().fastagCampaignLiveData.observe(viewLifecycleOwner) {
            showCampaignIfAvailable()
        }
    }

    private fun observeBannerCampaignData() {
        // Calling fetch starts the banner and campaign load. The observer body is empty, so
        // subscribing only keeps the returned LiveData active while the view is started.
        val data: LiveData<Boolean> = getViewModel().fetchFastagBannerCampaignData()
        val owner = viewLifecycleOwner
        val observer = Observer<Boolean> { }
        // Only subscribe once; repeated fetch events reuse the existing observer
        if (!data.hasActiveObservers()) {
            data.observe(owner, observer)
        }
    }

    private fun refreshCards() {

        // launchWhenStarted holds the block until the lifecycle reaches STARTED, so events that
        // arrive while the screen is stopped are applied on return.
        lifecycleScope.launchWhenStarted {
            if (isSafe()) {
                setCardFilters()
                val adapter = cardsPresenter?.currentAdapter
                val isAdapterNull = adapter == null
                val isFastagAdapter = adapter is FasTagBannerAdapter
                val itemCountZero = adapter?.itemCount == 0
                // Example: with no adapter, or with a FasTagBannerAdapter holding 0 items, the
                // placeholder path runs. An adapter of any other type shows the list even if it is
                // empty.
                if ((isFastagAdapter && itemCountZero) || isAdapterNull) {
                    showFastagPlaceholder()
                } else {
                    getPlaceholderLayout().hide()
                    getNoFastagLayout().hide()
                    setBuyButtonVisible(false)
                }
                // Runs on both branches, so the campaign frame anchor follows the current prepaid
                // card list.
                updateContainerConstraints()
            }
        }
    }

    internal fun showFastagPlaceholder() {
        // With the buy feature on and no fastag data, the no-fastag section replaces the generic
        // placeholder. In any other case the text placeholder is shown.
        if (FeatureGatingManager.getInstance().isFeatureEnabled("buy_fastag_flow") &&
            FasTagDataManager.getInstance().getDataList().isNullOrEmpty()
        ) {
            getPlaceholderLayout().hide()
            getNoFastagLayout().show()
            return
        }
        val string = getString(R.string.your_fastag_will_be_listed_here)
        showPlaceholder(R.drawable.ic_no_fastag_placeholder, string)
    }

    internal fun showCardsHidePlaceholder() {
        getPlaceholderLayout().hide()
        getNoFastagLayout().hide()
    }

    fun getFilterSelection(): Int {
        // Returns -1 while no filter manager exists.
        return filterManager?.getSelectedFilterTabId() ?: -1
    }

    protected fun setupFilterView() {
        filterManager = TabController(requireContext(), getFiltersContainer())
    }

    fun selectFilterTabById(id: Int) {
        (filterManager ?: return).selectFilterTabById(id)
    }

    override fun onUpdateStatus(index: Int) {
        // isSafe gates the whole update. When it fails, both the placeholder and the stored index
        // are left untouched.
        if (!isSafe()) {
            return
        }
        getPlaceholderLayout().hide()
        // Stored for updateSearchVisibility, which shows the balance card for a different wallet
        // on tab 2.
        selectedTabIndex = index
        lifecycleScope.launchWhenStarted(FilterClickCoroutine(index, this))
    }

    override fun onProgressChanged(progress: Int) {
    }

    internal fun onCardCountChanged(cardCount: Int) {
        // Unlike showFastagPlaceholder, this path always shows the text placeholder, even when the
        // buy feature is enabled. A negative count is treated like zero.
        if (cardCount <= 0) {
            getNoFastagLayout().hide()
            val string = getString(R.string.your_fastag_will_be_listed_here)
            showPlaceholder(R.drawable.ic_no_fastag_placeholder, string)
        } else {
            showCardsHidePlaceholder()
        }
    }

    private fun showPlaceholder(
        imageResId: Int,
        text: String,
    ) {
        // The layout is shown before its image and text are set, and all three changes happen in
        // the same main-thread pass.
        getPlaceholderLayout().show()
        getPlaceholderImage().setImageResource(imageResId)
        getPlaceholderText().text = text
    }

    internal fun showCampaignIfAvailable() {
        val fasTagList = FasTagDataManager.getInstance().getDataList()
        // With no fastags this returns early and leaves any campaign already showing in place; it
        // does not clear it.
        if (fasTagList.isNullOrEmpty()) {
            return
        }
        var shouldClear = true
        // This holds a single Campaign, not a list, because it is passed straight to showCampaign.
        val campaignList = getViewModel().fastagCampaignLiveData.value
        val currentAdapter = cardsPresenter?.currentAdapter
        if (campaignList != null) {
            // A campaign is shown only when there is no adapter or the banner adapter is active.
            // With any other adapter, the frame is cleared.
            if (currentAdapter == null || currentAdapter is FasTagBannerAdapter) {
                showCampaign(campaignList)
                shouldClear = false
            }
        }
        if (shouldClear) {
            clearCampaignFrame()
        }
    }

    private fun showCampaign(campaign: Campaign) {
        val frame = getFastagCampaignFrame()
        // A new fragment is committed when the frame is hidden or the current fragment is not
        // visible. Otherwise the existing fragment only gets a different campaign, compared by
        // equality.
        if (!frame.isVisible || fastagCampaignFragment?.isVisible != true) {
            frame.removeAllViews()
            // commit schedules the transaction instead of running it at once, so the replace
            // happens after this method returns.
            childFragmentManager.commit {
                fastagCampaignFragment = CampaignBlockerFragment.newInstance(campaign).also {
                    replace(R.id.fastag_campaign_frame, it)
                }
            }
            getFastagCampaignFrame().show()
        } else {
            if (this.fastagCampaignFragment?.getCampaign() != campaign) {
                this.fastagCampaignFragment?.setCampaign(campaign)
            }
        }
        // The FAB is hidden on both branches. clearCampaignFrame is what shows it again.
        setFabVisible(false)
    }

    internal fun setBuyButtonVisible(visible: Boolean) {
        buyFastagVisible = visible
        (getScrollableLayout().layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (visible) {
                // Reserves 50dp at the bottom while the buy button is shown. Example: at a density
                // of 2.0, this gives 100px, and toInt truncates any fraction.
                bottomMargin = DeviceUtils.dpToPx(
                    50.0f,
                    requireContext()
                ).toInt()
                EventBus.getDefault().post(
                    ShowHideBuyButtonEvent("show_buy_button", visible)
                )
            } else {
                bottomMargin = 0
                EventBus.getDefault().post(
                    ShowHideBuyButtonEvent("hide_buy_button", visible)
                )
            }
        }.also {
            // The params are assigned back so the new margin is applied.
            getScrollableLayout().layoutParams = it
        }
    }

    internal fun setFabVisible(visible: Boolean) {
        // Posts one event whose message string and flag both encode the visibility, for whichever
        // subscriber draws the FAB.
        if (visible) {
            EventBus.getDefault().post(FabIconEvent("show_fab_icon", visible))
        } else {
            EventBus.getDefault().post(FabIconEvent("hide_fab_icon", visible))
        }
    }

    override fun getBindingRootView(): View {
        return cardListBinding.root
    }

    override fun getScreenName(): String {
        return "Cards_all_cards"
    }

    override fun initSearch(searchView: SearchView) {
        // Binds only if the presenter already exists. Otherwise setupCardsPresenter picks up the
        // stored view when it runs.
        this.searchView = searchView
        cardsPresenter?.bindSearchView(searchView)
    }

    override fun onWalletAdded(wallet: Wallet) {
        // With wallet access, the balance card gets tag 1 and a PrepaidWalletCardController
        // registered as a lifecycle observer. Each call adds another observer.
        var isWalletAdded = false
        if (SessionManager.hasWalletAccess()) {
            getBalanceCard().show()
            getBalanceCard().tag = 1
            val walletCardController = PrepaidWalletCardController(getBalanceCard(), wallet)
            lifecycle.addObserver(walletCardController)
            isWalletAdded = true
        } else {
            getBalanceCard().hide()
            isWalletAdded = false
        }
        prepaidCardVisible = isWalletAdded
    }

    override fun onWalletRemoved(wallet: Wallet) {
        // Runs on a standalone Main scope instead of lifecycleScope.
        CoroutineScope(Dispatchers.Main).launch {
            var isWalletAdded = false
            val fastagInstance = FasTagDataManager.getInstance()
            // The balance card is shown only when a fastag is initialised, wallet access exists,
            // fastag permissions are readable and KYC is verified. Any other case hides it.
            if (fastagInstance.isAnyFastagInitialised() && SessionManager.hasWalletAccess()) {
                val permissions = PermissionsManager.getFastTagsPermissions()
                if (permissions?.isReadable == true) {
                    if (SessionManager.getKycStatus() == KycStatus.VERIFIED.statusValue) {
                        getBalanceCard().show()
                        // Tag 2 marks the card as driven by YesWalletCardController, and tag 1
                        // marks it as driven by the prepaid controller.
                        getBalanceCard().tag = 2
                        val walletCardController = YesWalletCardController(getBalanceCard(), wallet)
                        lifecycle.addObserver(walletCardController)
                        isWalletAdded = true
                    } else {
                        getBalanceCard().hide()
                        isWalletAdded = false
                    }
                } else {
                    getBalanceCard().hide()
                    isWalletAdded = false
                }
            } else {
                getBalanceCard().hide()
                isWalletAdded = false
            }
            yesWalletVisible = isWalletAdded
        }
    }
    fun getFastagCampaignFrame(): FrameLayout = cardListBinding.fastagCampaignFrame


    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops bus events from reaching views that have been torn down.
        unregisterEventBus()
        // Clears the same component cache that injectComponent clears before attaching.
        AppComponentHolder.getInstance().clearCache()
        cardsAdapter?.release()
        cardsPresenter?.reset()
    }

    override fun onCtaSelected(cta: Campaign.Cta?) {
        // The CTA argument is ignored. Nothing opens while the view model has no KYC status, and
        // otherwise the status is passed on after toInt.
        val status = getViewModel().kycStatus ?: return

        activityNavigator.openKyc(
            requireActivity(),
            status.toInt()
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(dataManagerEvent: BaseError) {
        // Events are routed by their message text, and unknown messages are ignored. The update
        // and initialisation messages all lead to the same full refresh.
        when (dataManagerEvent.message) {
            "notify_single_prepaid_card_updated_success",
            "notify_single_fastag_updated_success",
            "notify_fastag_batch_updated_success",
            "notify_prepaid_card_batch_updated_success",
            "notify_single_fuel_card_updated_success",
            "data_fetcher_initialised",
            -> refreshCards()

            "fetch_fastag_banner_and_campaign_data" -> observeBannerCampaignData()
            "open_fastag_list" -> filterManager?.selectFilterTabById(4)

            else -> {}
        }
    }

    internal fun setCardFilters() {
        lifecycleScope.launchWhenStarted {
            // Filters are built off the main thread, then bound to the filter tabs
            val list = async(Dispatchers.Default, block = DeferredFiltersLoader(this@CardListFragment)).await()
            // An empty list hides the action widget. The first non-empty list creates the adapter,
            // bound to the current filterManager. Later non-empty lists update its tabs and
            // refresh the presenter.
            if (cardsAdapter == null && list.isNotEmpty()) {
                getActionWidgetLayout().show()
                cardsAdapter = ActionableTabAdapter(this@CardListFragment, filterManager, list)
            } else if (list.isEmpty()) {
                getActionWidgetLayout().hide()
            } else {
                cardsAdapter?.updateTabs(list)
                cardsPresenter?.refreshAll()
            }
        }
    }

    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        // After detachment, requireActivity would throw, so this returns early.
        if (!isAdded) {
            return
        }
        ((requireActivity()) as? AppCompatActivity)?.applyThemeActionBarColor()
        // Clears the flag that expand set, then refreshes so the lists leave search mode.
        cardsPresenter?.setAllAdaptersFlag(false)
        cardsPresenter?.refreshAll()
        applyWidgetsVisibility(true)

    }

    private fun applyWidgetsVisibility(isVisible: Boolean) {
        (getActionWidgetLayout()).applyVisibility(isVisible)
        updateSearchVisibility(isVisible)
    }

    private fun updateSearchVisibility(isVisible: Boolean) {
        // Example: tab 2 with prepaidCardVisible true shows the card. Tab -1 with yesWalletVisible
        // false hides it. Passing false for isVisible always hides it.
        getBalanceCard().applyVisibility(
            ((selectedTabIndex == 2 && prepaidCardVisible) || (selectedTabIndex != 2 && yesWalletVisible)) && isVisible
        )

    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        // After detachment, requireActivity would throw, so this returns early.
        if (!isAdded) {
            return
        }
        ((requireActivity()) as? AppCompatActivity)?.applyThemeActionBarTint()
        cardsPresenter?.setAllAdaptersFlag(true)
        // An empty query starts the search from the unfiltered list.
        cardsPresenter?.filterByQuery("")
        AnalyticsLogger.logEvent("Frag_Card_Search")
        applyWidgetsVisibility(false)

    }

/**
 * Returns true for every item, so the screen reports all menu items as handled, not only search.
 */
override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_search) {
        (item.actionView as SearchView).apply {
            // Int.MAX_VALUE lets the search view use the full width of the action bar.
            maxWidth = Int.MAX_VALUE
            val searchCloseBtn = findViewById<View>(R.id.search_close_btn) as AppCompatImageView
            searchCloseBtn.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_search_close_black))
            setIconifiedByDefault(false)
            val searchMagIcon = findViewById<View>(R.id.search_mag_icon) as ImageView
            // Setting a null drawable removes the magnifier icon.
            searchMagIcon.setImageDrawable(null)
        }
        AnalyticsEvents.logValueEvent("Cards")
    }

    return true
}


    /**
     * No thread mode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    fun onReceiveKycEvent(kycEvent: KycFlowException) {
        // Unlike clearCampaignFrame, this clears the frame without posting the show-FAB event.
        if (kycEvent.message == "kyc_req_success") {
            getFastagCampaignFrame().apply {
                removeAllViews()
                hide()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so changes made while the screen was away are applied; the
        // update itself waits for STARTED.
        refreshCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes first so that bus events posted during setup are not missed.
        registerEventBus()
        injectComponent()
        // Must run before setupCardsPresenter, because setCardFilters hands filterManager to the
        // tab adapter when it creates it.
        setupFilterView()
        setupBuyFastagFlow()
        setupCardsPresenter()
        updateContainerConstraints()
        // These observers use viewLifecycleOwner, which exists only from onViewCreated on.
        observeFastagBanner()
        observeFastagCampaign()
        observeBannerCampaignData()
    }

    private fun injectComponent() {
        // Clears the holder cache before this instance is attached through getCardView2, so each
        // new view attaches against a cleared cache.
        AppComponentHolder.getInstance().clearCache()
        AppComponentHolder.getInstance().getCardView2().attachPresenter(this)
    }

}
