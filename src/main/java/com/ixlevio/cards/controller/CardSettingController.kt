/*
 * Runs the block/unblock switch and the notifying-number row of one card's settings view. The
 * constructor registers on EventBus, binds views, injects dependencies, tags views with request
 * params, loads the card and renders it. Switch changes post TransactionEvents and taps on the
 * number row open ChangeNumberDialog. Incoming events replace the card, the selected view or the
 * in-progress params, or set the switch back after a decline. Callers must call release() to
 * unbind views and unregister from EventBus.
 */
package com.ixlevio.cards.controller

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ixlevio.R
import com.ixlevio.fastag.injector.FastagRequestParams
import com.ixlevio.fastag.injector.FastagRequestParamsBuilder
import com.ixlevio.carddetail.dialogs.ChangeNumberDialog
import com.ixlevio.events.PaymentEvent
import com.ixlevio.events.StatusEvent
import com.ixlevio.events.TransactionEvent
import com.ixlevio.common.manager.data.PrepaidCardDataManager
import com.ixlevio.common.widget.LocoSwitchCompat
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.BaseError
import com.ixlevio.fuel.widget.FuelCard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * cardId picks the card from PrepaidCardDataManager, and fragmentManager is needed to show the
 * change-number dialog.
 */
class CardSettingController(view: View, @JvmField var cardId: Long? = null, @JvmField var fragmentManager: FragmentManager? = null) {

	@BindView(R.id.blockLayout)
	lateinit var blockLayout: LinearLayout
	@BindView(R.id.blockTv)
	lateinit var blockTv: TextView
	@BindView(R.id.unblockTv)
	lateinit var unblockTv: TextView
	@BindView(R.id.blockUnblockSwitch)
	lateinit var blockUnblockSwitch: LocoSwitchCompat
	@BindView(R.id.notifyingNumberText)
	lateinit var notifyingNumberText: TextView
	@BindView(R.id.changeNumberButton)
	lateinit var changeNumberButton: LinearLayout
	private var unbinder: Unbinder? = null
	private var blocked: Boolean = false
	private var selectedView: View? = null               //particular view being clicked
	private var debitCard: FuelCard? = null                  //single card
	var mContext: Context = view.context
	/**
	 * Non-null means an action is already running: switch changes are ignored and number taps show
	 * a toast instead of the dialog.
	 */
	private var cardDetailInteractor: FastagRequestParams? = null

	private val clickListener = View.OnClickListener { v -> onChangeNumberClicked(v) }

	private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, b ->
		this.onBlockSwitchChanged(compoundButton, b)
	}

	/**
	 * setViewTags must run before updateUi, which may cast the switch tag to FastagRequestParams,
	 * and loadCard must too, since updateUi dereferences debitCard with !!.
	 */
	init {
		EventBus.getDefault().register(this)
		this.bindViews(view)
		this.registerForEvents()
		this.setViewTags()
		this.loadCard()
		this.updateUi()
	}

	private fun onChangeNumberClicked(v: View) {
		if (cardDetailInteractor == null) {
			selectedView = v
			AnalyticsLogger.logEvent("Card_Screen_Settings_Notify_Num")
			showChangeNumberDialog()

		} else {
			// This is the FastagRequestParams tag set in setViewTags.
			val interactor = v.tag
			this.showActionToast(interactor)
		}
	}

	private fun attachListeners() {
		blockUnblockSwitch.setOnCheckedChangeListener(checkedChangeListener)
		blockUnblockSwitch.isClickable = true
		changeNumberButton.setOnClickListener(clickListener)
	}

	private fun bindViews(view: View) {
		unbinder = ButterKnife.bind(this, view)
	}

	private fun loadCard() {
		debitCard = PrepaidCardDataManager.getInstance().getById(cardId)
	}

	private fun onBlockSwitchChanged(compoundButton: CompoundButton, b: Boolean) {
		// Recorded before the in-progress check so that later decline events can compare this
		// view's id with the switch.
		selectedView = compoundButton
		if (cardDetailInteractor == null) {
			// Checked means the user asked to block the card; unchecked asks to unblock.
			if (b) {
				postBlockApproved()
				AnalyticsLogger.logEvent("Card_Screen_Settings_Block")
			} else {
				postUnblockApproved()
				AnalyticsLogger.logEvent("Card_Screen_Settings_Unlock")
			}
		}
	}

	/**
	 * Detaching stops programmatic isChecked changes from reaching onBlockSwitchChanged and
	 * posting unwanted approvals.
	 */
	private fun detachListeners() {
		blockUnblockSwitch.setOnCheckedChangeListener(null)
		blockUnblockSwitch.isClickable = false
		changeNumberButton.setOnClickListener(null)
	}

	private fun updateUi() {
		this.updatePrepaidVisibility()
		// With no action in progress, the switch is synced to the card's blocked state while
		// listeners are detached. Otherwise the listeners stay detached, so the user can't start a
		// second action.
		if (debitCard!!.actionInProgress == null || !debitCard!!.actionInProgress.isInProgress) {
			detachListeners()
			blocked = debitCard!!.isBlocked
			blockUnblockSwitch.isChecked = blocked
			attachListeners()
		} else {
			detachListeners()
			if (debitCard!!.actionInProgress.isInProgress) {
				val action = debitCard!!.actionInProgress.action
				// For "block" or "unblock" the switch's own params become the running action and
				// are published. Any other action string leaves cardDetailInteractor as it was.
				when (action) {
					"block" -> {
						cardDetailInteractor = blockUnblockSwitch.tag as FastagRequestParams
						EventBus.getDefault().post(PaymentEvent("card_setting_to_detail_view", cardDetailInteractor))
					}
					"unblock" -> {
						cardDetailInteractor = blockUnblockSwitch.tag as FastagRequestParams
						EventBus.getDefault().post(PaymentEvent("card_setting_to_detail_view", cardDetailInteractor))
					}
				}
			}
		}
		// Falls back to the no_number_set string when the card has no notifying number.
		notifyingNumberText.text = if (debitCard!!.notifyingNumber != null) debitCard!!.notifyingNumber else mContext.getString(R.string.no_number_set)
	}


	private fun setViewTags() {

		// Each tag carries the texts that showActionToast reads when its view is tapped during a
		// running action.
		blockUnblockSwitch.tag = FastagRequestParamsBuilder().setId("change_block_status")
			.setErrorText(mContext.getString(R.string.cant_change_card_state))
			.setInProgressText(mContext.getString(R.string.state_change_progress))
			.build()
		changeNumberButton.tag = FastagRequestParamsBuilder().setId("change_mobile_number")
			.setErrorText(mContext.getString(R.string.cant_change_mn))
			.setInProgressText(mContext.getString(R.string.mn_progress))
			.build()
	}

	private fun updatePrepaidVisibility() {
		// The block row is shown only for prepaid cards.
		if (!debitCard!!.isPrepaidCard) {
			blockLayout.visibility = View.GONE
		} else {
			blockLayout.visibility = View.VISIBLE
		}
	}

	private fun registerForEvents() {
		AppComponentHolder.getInstance().getAppInjector().inject(this)
	}


	private fun postBlockApproved() {
		EventBus.getDefault().post(TransactionEvent("block_card_user_approved", selectedView))
	}

	private fun showChangeNumberDialog() {
		// Local copies let the smart cast work on these mutable properties; the dialog is skipped
		// if either one is null.
		val fragmentManager = fragmentManager
		val selectedView = selectedView

		if (fragmentManager != null && selectedView != null) {
			val changeNumberDialog = ChangeNumberDialog.newInstance(selectedView)
			changeNumberDialog.show(fragmentManager, "change_mobile_number")
		}


	}

	private fun showActionToast(interactor: Any) {
		// Joins the running action's in-progress text with the tapped view's error text. The
		// caller has already checked that cardDetailInteractor is non-null.
		Toast.makeText(mContext, cardDetailInteractor!!.inProgressText + (interactor as FastagRequestParams).errorText, Toast.LENGTH_SHORT).show()

	}

	private fun postUnblockApproved() {
		EventBus.getDefault().post(TransactionEvent("unblock_card_user_approved", selectedView))

	}

	/**
	 * Safe to call more than once: the unregister is guarded by isRegistered.
	 */
	fun release() {
		if (unbinder != null) {
			unbinder!!.unbind()
		}
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onCardNotifyEvent(pubSubEvent: BaseError) {
		// Only these two messages refresh the card, and their payload must be a FuelCard.
		if (pubSubEvent.message == "notify_single_prepaid_card_updated_success" || pubSubEvent.message == "notify_single_fuel_card_updated_success") {
			debitCard = pubSubEvent.`object` as FuelCard
			updateUi()

		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onReceiveCardControllerBus(cardControllerEventBus: PaymentEvent) {

		if (cardControllerEventBus.message == "current_selected_view") {
			selectedView = cardControllerEventBus.`object` as View
		} else if (cardControllerEventBus.message == "on_going_listener") {
			// A null payload clears the running action, which re-enables the switch handling and
			// the dialog.
			cardDetailInteractor = cardControllerEventBus.`object` as FastagRequestParams?
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onReceiveSettingDetailEvents(cardDetailEventBus: StatusEvent) {
		// A declined block sets the switch back to unchecked, but only when the switch was the
		// last selected view. selectedView must be non-null here.
		if (cardDetailEventBus.message == "block_card_declined") {
			if (selectedView!!.id == blockUnblockSwitch.id) {
				detachListeners()

				blockUnblockSwitch.isClickable = true
				blockUnblockSwitch.isChecked = false

				attachListeners()

			}
		} else if (cardDetailEventBus.message == "unblock_card_ceclined") {
			// The mirror case: a declined unblock sets the switch back to checked.
			if (selectedView!!.id == blockUnblockSwitch.id) {
				detachListeners()

				blockUnblockSwitch.isClickable = true
				blockUnblockSwitch.isChecked = true

				attachListeners()

			}
		}
	}


	companion object
}
