/*
 * Runs the header and pager of one card's detail screen. It binds a FuelCard's balance, last
 * transaction time, vehicle and pending-action status, and turns header taps into dialogs. Once
 * the user confirms through EventBus events, those taps become CardService calls.
 * cardDetailInteractor marks a request in flight: a tap is only acted on while it is null, it is
 * set from the tapped view's tag when a request goes out, restored from actionInProgress on bind,
 * and cleared by hideErrorText. Results arrive as StatusEvent and BaseError events, which reload
 * the card, rebind it and broadcast the marker as an "on_going_listener" PaymentEvent.
 */
package com.ixlevio.cards.controller

import javax.inject.Inject
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixlevio.R
import com.ixlevio.binding.CardDetailBinding
import com.ixlevio.fastag.injector.FastagRequestParams
import com.ixlevio.fastag.injector.FastagRequestParamsBuilder
import com.ixlevio.fastag.injector.common.CardDetailPagerAdapter
import com.ixlevio.dialogs.AddMoneyDialog
import com.ixlevio.dialogs.NetworkJob
import com.ixlevio.events.PaymentEvent
import com.ixlevio.events.StatusEvent
import com.ixlevio.events.TransactionEvent
import com.ixlevio.cards.model.CardTransactionRequest
import com.ixlevio.cards.model.MobileNumberChangeRequest
import com.ixlevio.cards.service.CardService
import com.ixlevio.common.manager.data.PrepaidCardDataManager
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.invisible
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.initialiser.AppInitialiser
import com.ixlevio.errors.BaseError
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fuel.widget.FuelCard
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * cardId defaults to 0L. fragmentManager is nullable, but setupViewPager dereferences it with !!,
 * so it must be non-null whenever the app is initialised at construction.
 */
class CardDetailViewHolder(
    var context: Context,
    val binding: CardDetailBinding,
    var cardId: Long? = 0L,
    var fragmentManager: FragmentManager? = null
) : SwipeRefreshBaseViewHolder(binding.root) {

    /**
     * Both injected fields are filled by registerEventBus through the app injector. init calls
     * that before anything that loads images with requestOptions or calls cardsApiService.
     */
    @Inject lateinit var requestOptions: RequestOptions
    @Inject lateinit var cardsApiService: CardService
    /**
     * Holds the FastagRequestParams of the request currently pending for this card, or null when
     * none is. Clicks, incoming events and bindCardDetails all read or write it, and every
     * "on_going_listener" broadcast carries its current value.
     */
    private var cardDetailInteractor: FastagRequestParams? = null
    /**
     * Set on each accepted click. The money and vehicle branches of onReceiveCardInternalBus read
     * it with !!, so those events assume a header view of this holder was tapped first.
     */
    private var currentSelectedView: View? = null
    private var cardConfig: FuelCard? = null
    /**
     * Copied from cardConfig in bindCardDetails. handleActionClick uses its nullness to pick
     * between the assign-vehicle flow (null) and the remove-vehicle confirmation (non-null).
     */
    private var vehicleIdList: Long? = null
    /**
     * Gate for every header button. validateBalance can veto the tap first. Then the tap is routed
     * only when no request is pending; otherwise a toast combines the pending request's
     * in-progress text with the tapped view's error text.
     */
    private val onClickListener: View.OnClickListener = View.OnClickListener { v ->
        if (validateBalance(v.id)) {
            if (cardDetailInteractor == null) {
                currentSelectedView = v
                handleActionClick(v.id)
                // Broadcasts the tapped view so other subscribers can tell which header action
                // started the flow.
                EventBus.getDefault().post(PaymentEvent("current_selected_view", v))
            } else {
                // Another request is still running for this card
                showPendingMessage(v.tag)
            }
        }
    }
    /**
     * Written only by updatePermissions. bindCardDetails reads it so that a bind never reveals the
     * change action for a user without write permission.
     */
    private var canEditCard: Boolean = false

    /**
     * The order of these steps matters. Injection runs before any Glide load or service call.
     * setupTags runs before a bind, because bindCardDetails casts the addMoney and removeMoney
     * tags. updatePermissions runs before a bind, so canEditCard is already set. The loading state
     * stays until refreshCard finds a card.
     */
    init {
        if (AppInitialiser.getInstance().isInitialised()) {
            register()
            registerEventBus()
            setupTags()
            setupViewPager()
            updatePermissions()
            setHeaderColors()
            showLoading()
            binding.viewPagerLayout.viewPager.setOnTouchListener { view, motionEvent ->
                handleTouch(view, motionEvent)
            }
            // The cached card from the data manager only decides whether to refresh. refreshCard
            // then replaces it with the result of getAndFetch.
            cardConfig = fetchCardConfig()
            cardConfig?.let {
                refreshCard()
            }
        }
    }

    /**
     * Synchronous lookup in PrepaidCardDataManager by the constructor's cardId, with no network
     * fetch in this class.
     */
    private fun fetchCardConfig(): FuelCard {
        return PrepaidCardDataManager.getInstance().getById(cardId)
    }

    /**
     * Reloads the card through getAndFetch, which takes the id as a string (cardId 42 becomes
     * "42"). Content is bound and shown only when a card comes back; otherwise the holder stays in
     * whatever loading state it was in.
     */
    private fun refreshCard() {
        cardConfig = PrepaidCardDataManager.getInstance().getAndFetch(cardId.toString())
        cardConfig?.let {
            bindCardDetails()
            showContent()
        }
    }

    /**
     * Besides hiding the status banner, this is where the pending-request marker is released.
     * Every result handler calls it, so new taps are accepted again afterwards.
     */
    private fun hideErrorText() {
        binding.cardDetailHeader.errorTextLayout.invisible()
        cardDetailInteractor = null
    }

    /**
     * The adapter receives the fragmentManager with !!, and the tab layout mirrors the pager's
     * pages. bindCardDetails later selects page 0 or 1 depending on whether the card is blocked.
     */
    private fun setupViewPager() {
        val cardDetailPagerAdapter = CardDetailPagerAdapter(
            fragmentManager!!
        )
        binding.viewPagerLayout.viewPager.adapter = cardDetailPagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPagerLayout.viewPager)
    }

    /**
     * Only the remove-money button is checked. It passes when balance > 0; for example, a balance
     * of 0 shows zero_balance_text and returns false, so the click is dropped. Every other view id
     * passes.
     */
    private fun validateBalance(id: Int): Boolean {
        if (id == binding.cardDetailHeader.removeMoney.id) {
            if (cardConfig?.balance!! > 0) {
                return true
            } else {
                ToastUtils.showToastRes(R.string.zero_balance_text)
                return false
            }
        }
        return true
    }

    /**
     * Both money buttons use the brand colour when ThemeColors has one, and fall back to
     * textlink_blue otherwise.
     */
    private fun setHeaderColors() {
        binding.cardDetailHeader.removeMoney.setBackgroundColor(
            ThemeColors.getBrandColorOr(ContextCompat.getColor(context, R.color.textlink_blue))
        )
        binding.cardDetailHeader.addMoney.setBackgroundColor(
            ThemeColors.getBrandColorOr(
                ContextCompat.getColor(
                    context,
                    R.color.textlink_blue
                )
            )
        )
    }

    /**
     * Pushes the current cardConfig into the header and pager. It also restores or clears the
     * pending-request marker from the card's actionInProgress, so rebinding after any refresh
     * brings the tap gate back in line with the server-side state.
     */
    private fun bindCardDetails() {
        vehicleIdList = cardConfig?.vehicleIdList
        // Prepaid cards get the prepaid image and balance label. Every other card gets the fuel
        // variants.
        val cardPlaceholder = if (cardConfig?.isPrepaidCard!!) {
            R.drawable.ic_prepaid_detail
        } else {
            R.drawable.ic_fuel_detail
        }

        val cardBalanceText = context.getString(
            if (cardConfig?.isPrepaidCard!!) {
                R.string.prepaid_Card_balance
            } else {
                R.string.fuel_card_balance
            }
        )
        // A positive lastTxnTs gives the last_used label, then the time in
        // DateFormats.timeFormatAlt, a comma, and the ordinal date. A timestamp of 0 or less shows
        // no_transactions instead.
        val lastTransaction = if (cardConfig?.lastTxnTs!! > 0) {
            "${context.getString(R.string.last_used)} " +
                    "${DateFormats.timeFormatAlt().format(
                        Date(cardConfig?.lastTxnTs!!)
                    )}, ${TimeUtils.formatOrdinalDate(cardConfig?.lastTxnTs)}"
        } else {
            context.getString(R.string.no_transactions)
        }

        // The vehicle number comes from VehicleFragmentDataManager. It is an empty string when the
        // card has no vehicle id or the lookup finds no vehicle.
        val vehicleName = if (cardConfig?.vehicleIdList != null) {
            var vehicle: Vehicle? = VehicleFragmentDataManager.getInstance()
                .getVehicleById(
                    vehicleIdList
                )
            vehicle?.let {
                vehicle.vehicleNumber
            } ?: ""
        } else {
            ""
        }

        // A state other than 1, null included, takes the assigned-vehicle layout: state text
        // shown, black vehicle icon, vehicle number and the remove label. State 1 shows the
        // unassigned icon, no_vehicle, the assign_vehicle label, and always hides the change
        // action.
        if (cardConfig?.state == null || cardConfig?.state != 1) {
            binding.cardDetailHeader.stateText.show()
            Glide.with(context)
                .load(R.drawable.ic_vehicle_1_black)
                .apply(requestOptions)
                .into(binding.cardDetailHeader.vehicleImage)
            binding.cardDetailHeader.vehicleNumber.text = vehicleName
            binding.cardDetailHeader.removeActionText.setText(R.string.remove_text)
            // When canEditCard is false, the change action's visibility is left as
            // updatePermissions set it. Only the label text is refreshed.
            if (canEditCard) {
                binding.cardDetailHeader.changeActionText.show()
            }
            binding.cardDetailHeader.changeActionText.text =
                context.getString(R.string.change_text).upperCaseLocale()
        } else {
            binding.cardDetailHeader.stateText.hide()
            Glide.with(context)
                .load(R.drawable.ic_vehicle_1_unassigned)
                .apply(requestOptions)
                .into(binding.cardDetailHeader.vehicleImage)
            binding.cardDetailHeader.vehicleNumber.setText(R.string.no_vehicle)
            binding.cardDetailHeader.removeActionText.setText(R.string.assign_vehicle)
            binding.cardDetailHeader.changeActionText.hide()
        }

        Glide.with(context)
            .load(cardPlaceholder)
            .apply(requestOptions)
            .into(binding.cardDetailHeader.cardImage)
        with(binding.cardDetailHeader) {
            cardTypeText.text = cardBalanceText
            balanceText.text = String.format(
                context.getString(R.string.price_format),
                AmountFormatter.format(cardConfig?.balance!!)
            )
            lastTxnTimeText.text = lastTransaction
        }

        // A blocked card posts show_block_status, which this holder also receives as a
        // TransactionEvent and which matches none of its branches. It then shows the blocked
        // banner and selects pager page 1; an unblocked card selects page 0.
        if (cardConfig?.isBlocked!!) {
            EventBus.getDefault().post(TransactionEvent("show_block_status"))
            refreshStatusText(context.getString(R.string.card_block_wait))
        }
        if (cardConfig?.isBlocked!!) {
            binding.viewPagerLayout.viewPager.currentItem = 1
        } else {
            binding.viewPagerLayout.viewPager.currentItem = 0
        }

        // For a running "credit" or "debit" action, the marker is taken from the addMoney or
        // removeMoney tag, so later taps are refused until a result arrives. Other running actions
        // only set the banner text and leave the marker as it was. With no running action,
        // hideErrorText clears both the banner and the marker.
        if (cardConfig?.actionInProgress != null &&
            cardConfig?.actionInProgress?.isInProgress!!
        ) {
            when (cardConfig?.actionInProgress?.action!!) {
                "credit" -> {
                    refreshStatusText(context.getString(R.string.credit_req_wait))
                    cardDetailInteractor = binding.cardDetailHeader.addMoney.tag as
                            FastagRequestParams
                }
                "unblock" -> {
                    refreshStatusText(context.getString(R.string.unblock_req_wait))
                }
                "block" -> {
                    refreshStatusText(context.getString(R.string.block_request_wait))
                }
                "debit" -> {
                    refreshStatusText(context.getString(R.string.debit_req_wait))
                    cardDetailInteractor = binding.cardDetailHeader.removeMoney.tag as FastagRequestParams
                }
                else -> {
                    refreshStatusText(context.getString(R.string.req_wait))
                }
            }
        } else {
            hideErrorText()
        }
    }

    /**
     * Missing permissions count as not writable. The same flag drives the visibility of all four
     * header actions and canEditCard.
     */
    private fun updatePermissions() {
        val showAddRemoveButtons = PermissionsManager.getPrepaidCardPermissions()?.isWritable ?: false
        binding.cardDetailHeader.removeMoney.applyVisibility(showAddRemoveButtons)
        binding.cardDetailHeader.addMoney.applyVisibility(showAddRemoveButtons)
        binding.cardDetailHeader.changeActionText.applyVisibility(showAddRemoveButtons)
        binding.cardDetailHeader.removeActionText.applyVisibility(showAddRemoveButtons)
        canEditCard = showAddRemoveButtons
    }

    private fun registerEventBus() {
        // Performs dependency injection for this holder, filling requestOptions and
        // cardsApiService.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * Nothing happens when fragmentManager is null. Add and remove money open AddMoneyDialog in
     * the matching mode. The change action, or the remove action when no vehicle is attached,
     * opens NetworkJob. The remove action with a vehicle attached builds a confirmation dialog.
     */
    private fun handleActionClick(actionId: Int) {
        fragmentManager?.let {
            if (actionId == binding.cardDetailHeader.addMoney.id) {
                AnalyticsLogger.logEvent("Card_Screen_Add_Money")
                AddMoneyDialog.newInstance("add_money").show(
                    it,
                    "add_money"
                )
            } else if (actionId == binding.cardDetailHeader.removeMoney.id) {
                AnalyticsLogger.logEvent("Card_Screen_Remove_Money")
                AddMoneyDialog.newInstance("remove_money").show(
                    it,
                    "remove_money"
                )
            } else if (actionId == binding.cardDetailHeader.changeActionText.id ||
                binding.cardDetailHeader.removeActionText.id == actionId && vehicleIdList == null
            ) {
                // With no vehicle attached, the remove action assigns one instead
                AnalyticsLogger.logEvent("Card_Screen_Change_Veh")
                NetworkJob.newInstance().show(
                    it,
                    "truck_change"
                )
            } else if (actionId == binding.cardDetailHeader.removeActionText.id && vehicleIdList != null) {
                AnalyticsLogger.logEvent("Card_Screen_Remove_Veh")
                // A positive answer posts remove_vehicle_user_approved carrying the current
                // vehicle id. onReceiveCardInternalBus of this holder picks that event up, casts
                // the id to Long and calls disassociateVehicle.
                ConfirmationDialog(
                    context,
                    context.getString(R.string.remove_vehicle),
                    context.getString(R.string.remove_vehicle_message),
                    context.getString(R.string.ok_text),
                    context.getString(R.string.cancel_text),
                    object : ConfirmationCallback {
                        override fun onPositive() {
                            EventBus.getDefault().post(
                                TransactionEvent(
                                    "remove_vehicle_user_approved", vehicleIdList
                                )
                            )
                        }

                        override fun onNegative() {}
                    }
                )
            }
        }
    }

    /**
     * Shows the status banner with the given text without touching the pending-request marker.
     */
    private fun refreshStatusText(text: String) {
        binding.cardDetailHeader.errorTextLayout.show()
        binding.cardDetailHeader.alertText.text = text
    }

    /**
     * Uses the pending request's own in-progress text, so the marker must already be set. It is
     * called after block or unblock approval, whose marker was set from the tapped view.
     */
    private fun showInteractorMessage() {
        binding.cardDetailHeader.errorTextLayout.show()
        binding.cardDetailHeader.alertText.text = cardDetailInteractor!!.inProgressText
    }

    /**
     * The data argument is the tapped view's tag, which setupTags always sets to
     * FastagRequestParams. The toast joins the running request's in-progress text directly with
     * the tapped action's error text.
     */
    private fun showPendingMessage(data: Any) {
        val params = data as FastagRequestParams
        ToastUtils.showShortToast(cardDetailInteractor!!.inProgressText + params.errorText)
    }

    /**
     * Every header action shares onClickListener. Each carries FastagRequestParams in its tag, and
     * those params become the pending-request marker when that action's request is sent or
     * restored.
     */
    private fun setupTags() {
        binding.cardDetailHeader.removeMoney.setOnClickListener(onClickListener)
        binding.cardDetailHeader.removeMoney.tag = FastagRequestParamsBuilder()
            .setId("remove_money")
            .setErrorText(context.getString(R.string.cant_withdraw_money))
            .setInProgressText(context.getString(R.string.money_debit_in_progress))
            .build()

        binding.cardDetailHeader.addMoney.setOnClickListener(onClickListener)
        binding.cardDetailHeader.addMoney.tag = FastagRequestParamsBuilder()
            .setId("add_money")
            .setErrorText(context.getString(R.string.cant_add_monet))
            .setInProgressText(context.getString(R.string.money_credit_in_progress))
            .build()

        binding.cardDetailHeader.changeActionText.setOnClickListener(onClickListener)
        binding.cardDetailHeader.changeActionText.tag = FastagRequestParamsBuilder()
            .setId("truck_change")
            .setErrorText(context.getString(R.string.cant_change_truck))
            .setInProgressText(context.getString(R.string.truck_change_in_progress))
            .build()

        binding.cardDetailHeader.removeActionText.setOnClickListener(onClickListener)
        binding.cardDetailHeader.removeActionText.tag = FastagRequestParamsBuilder()
            .setId("reomve_truck")
            .setErrorText(context.getString(R.string.cant_remove_truck))
            .setInProgressText(context.getString(R.string.truck_removal_in_progress))
            .build()

        binding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }

    /**
     * Lets a settings screen hand over the params of a request it started, so this holder refuses
     * header taps until a result clears the marker.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getTagFromSetting(cardControllerEventBus: PaymentEvent) {
        if (cardControllerEventBus.message.equals("card_setting_to_detail_view")) {
            cardDetailInteractor = cardControllerEventBus.`object` as FastagRequestParams
        }
    }

    /**
     * Both outcomes rebind, broadcast the marker and show content. On success the card carried by
     * the event replaces cardConfig. On failure the cached card is read back from
     * PrepaidCardDataManager.getById.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCardNotifyevents(cardManagerNotifier: BaseError) {
        when (cardManagerNotifier.message) {
            "notify_single_prepaid_card_updated_success",
            "notify_single_fuel_card_updated_success" -> {
                cardConfig = cardManagerNotifier.`object` as FuelCard
                bindCardDetails()
                EventBus.getDefault().post(
                    PaymentEvent(
                        "on_going_listener",
                        cardDetailInteractor
                    )
                )
                showContent()
            }

            "notify_single_prepaid_card_updated_failure",
            "notify_single_fuel_card_updated_failure" -> {
                cardConfig = PrepaidCardDataManager.getInstance().getById(cardId)
                bindCardDetails()
                EventBus.getDefault().post(
                    PaymentEvent(
                        "on_going_listener",
                        cardDetailInteractor
                    )
                )
                showContent()
            }
        }
    }

    /**
     * Calls the base class's unregister and nothing else.
     */
    fun onDestroy() {
        unregister()
    }

    /**
     * Approved results clear the marker and reload the card. Declined results toast the event's
     * message, or unable_to_block_card when none is given, and then clear the marker. For money
     * approvals the marker is cleared before refreshCard, so a card still reporting a running
     * credit or debit sets it again. For mobile and vehicle approvals hideErrorText runs after the
     * reload and clears it regardless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCardDetailEvents(cardDetailEventBus: StatusEvent) {
        when (cardDetailEventBus.message) {
            "add_money_approved" -> {
                hideErrorText()
                refreshCard()
            }
            "add_money_declined" -> {
                if (cardDetailEventBus.`object` != null) {
                    ToastUtils.showShortToast(cardDetailEventBus.`object` as String)
                } else {
                    ToastUtils.showToastRes(R.string.unable_to_block_card)
                }
                hideErrorText()
            }
            "remove_money_approved" -> {
                hideErrorText()
                refreshCard()
            }
            "remove_money_declined" -> {
                if (cardDetailEventBus.`object` != null) {
                    ToastUtils.showShortToast(cardDetailEventBus.`object` as String)
                } else {
                    ToastUtils.showToastRes(R.string.unable_to_block_card)
                }
                hideErrorText()
            }
            "block_card_approved" -> {
                // Shows the in-progress text of the block request before reloading. The reload's
                // bind then replaces or hides that banner according to the card's
                // actionInProgress.
                showInteractorMessage()
                refreshCard()
            }
            "block_card_declined" -> {
                if (cardDetailEventBus.`object` != null) {
                    ToastUtils.showShortToast(cardDetailEventBus.`object` as String)
                } else {
                    ToastUtils.showToastRes(R.string.unable_to_block_card)
                }
                hideErrorText()
            }
            "unblock_card_approved" -> {
                showInteractorMessage()
                refreshCard()
            }
            "unblock_card_ceclined" -> {
                if (cardDetailEventBus.`object` != null) {
                    ToastUtils.showShortToast(cardDetailEventBus.`object` as String)
                } else {
                    ToastUtils.showToastRes(R.string.unable_to_block_card)
                }
                hideErrorText()
            }
            "change_mobile_number_approved" -> {
                ToastUtils.showToastRes(R.string.number_changed_successfully)
                refreshCard()
                hideErrorText()
            }
            "change_mobile_number_declined" -> {
                ToastUtils.showShortToast(cardDetailEventBus.`object` as String)
                hideErrorText()
            }
            "vehicle_updation_approved" -> {
                refreshCard()
                hideErrorText()
            }
            "vehicle_updation_declined" -> {
                ToastUtils.showShortToast(cardDetailEventBus.`object` as String)
                hideErrorText()
            }
            "vehicle_deletion_approved" -> {
                refreshCard()
                hideErrorText()
            }
            "vehicle_deletion_declined" -> {
                ToastUtils.showShortToast(cardDetailEventBus.`object` as String)
                hideErrorText()
            }
        }
        // Runs for every StatusEvent, including messages no branch matches, so listeners always
        // receive the marker's current value.
        EventBus.getDefault().post(
            PaymentEvent(
                "on_going_listener",
                cardDetailInteractor
            )
        )
        showContent()
    }

    /**
     * Handles user-confirmed actions. Each branch shows the requesting banner, sets the marker
     * from a view's tag and calls CardService for this cardId. The view comes from the last click,
     * from the event's View (block and unblock), or from the MobileNumberChangeRequest's selected
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCardInternalBus(cardInternalEventBus: TransactionEvent) {
        when (cardInternalEventBus.message) {
            "add_money_user_approved" -> {
                refreshStatusText(context.getString(R.string.requesting))
                cardDetailInteractor = currentSelectedView!!.tag as FastagRequestParams
                cardsApiService.addMoney(cardId, cardInternalEventBus.`object` as CardTransactionRequest)
            }
            "remove_money_user_approved" -> {
                refreshStatusText(context.getString(R.string.requesting))
                cardDetailInteractor = currentSelectedView!!.tag as FastagRequestParams
                cardsApiService.withdrawMoney(
                    cardId,
                    cardInternalEventBus.`object` as CardTransactionRequest
                )
            }
            "block_card_user_approved" -> {
                refreshStatusText(context.getString(R.string.requesting))
                cardDetailInteractor = (cardInternalEventBus.`object` as View).tag as FastagRequestParams
                cardsApiService.blockCard(cardId)
            }
            "unblock_card_user_approved" -> {
                refreshStatusText(context.getString(R.string.requesting))
                cardDetailInteractor = (cardInternalEventBus.`object` as View).tag as FastagRequestParams
                cardsApiService.unblockCard(cardId)
            }
            "change_mobile_nunmber_user_approved" -> {
                refreshStatusText(context.getString(R.string.requesting))
                cardDetailInteractor =
                    (cardInternalEventBus.`object` as MobileNumberChangeRequest)
                        .currentSelectedView?.tag as FastagRequestParams
                cardsApiService.changeMobileNumber(
                    cardId,
                    cardInternalEventBus.`object` as MobileNumberChangeRequest
                )
            }
            "change_vehicle_user_approved" -> {
                refreshStatusText(context.getString(R.string.requesting))
                cardDetailInteractor = currentSelectedView!!.tag as FastagRequestParams
                // The event object must be a Vehicle. Its uniqueId, converted to Long, is sent as
                // the vehicle to associate with the card.
                cardsApiService.updateAssociatedVehicle(cardId, (
                        cardInternalEventBus.`object` as
                                Vehicle
                        ).uniqueId.toLong())
            }
            "add_vehicle_user_approved" -> {
                refreshStatusText(context.getString(R.string.requesting))
                cardDetailInteractor = currentSelectedView!!.tag as FastagRequestParams
                cardsApiService.updateAssociatedVehicle(cardId, (
                        cardInternalEventBus.`object` as Vehicle
                        ).uniqueId.toLong()
                )
            }
            "remove_vehicle_user_approved" -> {
                refreshStatusText(context.getString(R.string.requesting))
                cardDetailInteractor = currentSelectedView!!.tag as FastagRequestParams
                // The Long here is the vehicle id posted by this holder's own remove-vehicle
                // confirmation dialog.
                cardsApiService.disassociateVehicle(cardId, (cardInternalEventBus.`object` as Long))
            }
        }
        // Posted after every TransactionEvent, including show_block_status and any other unmatched
        // message.
        EventBus.getDefault().post(
            PaymentEvent(
                "on_going_listener",
                cardDetailInteractor
            )
        )
    }

    /**
     * Pull-to-refresh shows the loading state again. showContent is reached only if refreshCard
     * gets a card back.
     */
    override fun onRefresh() {
        showLoading()
        refreshCard()
    }

    // Keeps swipe-to-refresh off while the pager is touched, until the finger is lifted
    private fun handleTouch(view: View, motionEvent: MotionEvent): Boolean {
        swipeContainer.setEnabled(false)
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            swipeContainer.setEnabled(true);
        }
        // Returning false leaves the event unconsumed, so the pager still scrolls normally.
        return false
    }

    companion object
}
