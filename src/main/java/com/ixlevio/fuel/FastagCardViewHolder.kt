/*
 * Binds one FasTag into a list card row, choosing visibility, text, colours and click actions from
 * the tag's numeric status. bind first resets the balance group and call-to-action, fills the
 * vehicle number and status message, then branches on status to apply an inactive or active style
 * and wire the buttons. The apply button and the incomplete-state call-to-action both reach
 * handleApply, which reads the clicked view's tag as the tag's uniqueId and chooses buy or apply
 * navigation from the "buy_fastag_flow" gate. Injection runs in init before any bind, and
 * currentTag keeps the last bound tag for the whole-row click set up in setUp.
 */
package com.ixlevio.fuel

import javax.inject.Inject

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import com.ixlevio.R
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.dashboard.search.errors.ErrorMessageException
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.dashboard.analytics.AnalyticsLogger.CountEvents
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag.model.FasTag
import org.greenrobot.eventbus.EventBus
import java.util.Date

class FastagCardViewHolder(itemView: View) : BindingViewHolder<FasTag>(itemView) {
    @BindView(R.id.vehicle_img)
    @JvmField
    var vehicleImage: ImageView? = null

    @BindView(R.id.vehicle_number)
    @JvmField
    var vehicleNumber: TextView? = null

    @BindView(R.id.card_image)
    @JvmField
    var cardImage: ImageView? = null

    @BindView(R.id.card_number)
    @JvmField
    var cardNumber: TextView? = null

    @BindView(R.id.card_state)
    @JvmField
    var cardState: TextView? = null

    @BindView(R.id.tv_status_msg)
    @JvmField
    var statusMessage: TextView? = null

    @BindView(R.id.tv_cta)
    @JvmField
    var cta: TextView? = null

    @BindView(R.id.last_txn_time)
    @JvmField
    var lastTxnTime: TextView? = null

    @BindView(R.id.card_balance)
    @JvmField
    var cardBalance: TextView? = null

    @BindView(R.id.card_fastag)
    @JvmField
    var cardFastag: CardView? = null

    @BindView(R.id.button_apply)
    @JvmField
    var buttonApply: LocoButton? = null

    @BindView(R.id.group_card_balance)
    @JvmField
    var groupCardBalance: Group? = null

    @Inject
    lateinit var apiService: FastagHttpApiService
    /**
     * Created once per holder and reused on every bind for statuses 0 and 1.
     */
    private val applyClickListener = View.OnClickListener { view: View ->
        onApplyButtonClick(this, view)
    }

    /**
     * Navigates first, then logs a count event with the holder's current adapter position and an
     * analytics event; the status-2 call-to-action skips both logs.
     */
    private fun onApplyButtonClick(holder: FastagCardViewHolder, view: View) {
        holder.handleApply(view)
        CountEvents.logCountUpdated("Cards", holder.bindingAdapterPosition)
        AnalyticsLogger.logEvent("Fastag_list_item_apply")
    }

    /**
     * Precondition: the clicked view's tag is a String, which bind sets to the tag's uniqueId.
     * When actionListener is null, the click does nothing.
     */
    private fun handleApply(view: View) {
        val isFastagBuyEnabled =
            FeatureGatingManager.getInstance().isFeatureEnabled("buy_fastag_flow")
        if (isFastagBuyEnabled) {
            actionListener?.openBuyFastag(view.context, view.tag as String)
        } else {
            actionListener?.openApplyFastag(view.context, view.tag as String)
        }
    }

    /**
     * Injected through its setter; every use is null-safe, so a click before injection is a no-op.
     */
    @set:Inject
    var actionListener: IntentNavigator? = null
    /**
     * Last tag passed to bind; the row click reads its status and uniqueId rather than the clicked
     * view.
     */
    private var currentTag: FasTag? = null

    /**
     * Shows the message only when the gate is on and the message is non-blank. For example, a
     * status message of "  " with the gate on becomes null through takeIf, so the view is hidden.
     */
    private fun updateStatusMessage(tag: FasTag) {
        val isFastagBuyEnabled =
            FeatureGatingManager.getInstance().isFeatureEnabled("buy_fastag_flow")
        if (isFastagBuyEnabled) {
            val message = tag.statusMessage?.takeIf { it.isNotBlank() }
            if (message != null) {
                statusMessage?.text = message
                statusMessage?.setBackgroundColor(ThemeColors.getColorOrBrand(R.color.trans_blue))
                statusMessage?.show()
            } else {
                statusMessage?.hide()
            }
        } else {
            statusMessage?.hide()
        }
    }

    /**
     * Each status branch calls one of these two styles, so a recycled row does not keep the
     * previous tag's elevation, icons or text colours.
     */
    private fun applyActiveStyle() {
        cardFastag?.cardElevation = 6f
        vehicleImage?.setImageResource(R.drawable.ic_truck_icon_black)
        cardImage?.setImageResource(R.drawable.ic_toll_icon_black)
        vehicleNumber?.setTextColor(ThemeColors.getColor(R.color.listprimary_black))
        cardNumber?.setTextColor(ThemeColors.getColor(R.color.listprimary_black))
        cardBalance?.setTextColor(ThemeColors.getColor(R.color.listprimary_black))
    }

    private fun applyInactiveStyle() {
        cardFastag?.cardElevation = 0f
        vehicleImage?.setImageResource(R.drawable.ic_truck_icon_grey)
        cardImage?.setImageResource(R.drawable.ic_toll_icon_grey)
        vehicleNumber?.setTextColor(ThemeColors.getColor(R.color.smalltext_lightgrey))
        cardNumber?.setTextColor(ThemeColors.getColor(R.color.smalltext_lightgrey))
        cardBalance?.setTextColor(ThemeColors.getColor(R.color.smalltext_lightgrey))
    }

    /**
     * For statuses not listed (for example 4), only the reset steps run, so the card number, state
     * label and apply button keep what an earlier bind left.
     */
    override fun bind(fasTag: FasTag) {
        val context = itemView.context
        currentTag = fasTag
        val status = fasTag.status

        // Only some branches show these again, so hiding them here clears them on a recycled row.
        groupCardBalance?.hide()
        cta?.hide()

        updateVehicleNumber(fasTag)
        updateStatusMessage(fasTag)

        // No branch sets a listener on the vehicle number, so this leaves it unclickable on every
        // bind.
        vehicleNumber?.setOnClickListener(null)

        // Status codes: 0/1 not applied yet, 3/6 under verification, 2 incomplete,
        // 7 dispatched, 11 active, 12 rejected
        when (status) {
            // The button's tag carries uniqueId for handleApply, and its label follows the same
            // gate that handleApply uses to pick buy or apply.
            0, 1 -> {
                applyInactiveStyle()
                cardNumber?.text = fasTag.serialNumber
                lastTxnTime?.hide()
                cardState?.hide()
                buttonApply?.show()
                buttonApply?.setOnClickListener(applyClickListener)
                buttonApply?.tag = fasTag.uniqueId
                buttonApply?.text =
                    if (FeatureGatingManager.getInstance()
                            .isFeatureEnabled("buy_fastag_flow")
                    ) {
                        context.getString(R.string.buy_text)
                    } else {
                        context.getString(R.string.apply)
                    }
            }

            // The call-to-action stays hidden from the reset above.
            3, 6 -> {
                applyInactiveStyle()
                buttonApply?.hide()
                cardNumber?.text = fasTag.serialNumber
                lastTxnTime?.hide()
                cardState?.show()
                cardState?.setText(R.string.under_verification)
                cardState?.setTextColor(ThemeColors.getColor(R.color.awaiting_data_color))
            }

            // The call-to-action gets the same uniqueId tag, so handleApply can read it just as it
            // does for the apply button.
            2 -> {
                applyInactiveStyle()
                buttonApply?.hide()
                cardNumber?.text = fasTag.serialNumber
                lastTxnTime?.hide()
                cardState?.show()
                cardState?.setText(R.string.incomplete)
                cardState?.setTextColor(ThemeColors.getColor(R.color.cherry_red))
                cta?.tag = fasTag.uniqueId
                cta?.show()
                cta?.setText(R.string.buy_fastag)
                cta?.setOnClickListener { view ->
                    onCtaApplyClick(this, view)
                }
            }

            // This call-to-action has no tag set; its listener captures this bind's fasTag and
            // passes it on directly.
            7 -> {
                applyInactiveStyle()
                buttonApply?.hide()
                cardNumber?.text = fasTag.serialNumber
                lastTxnTime?.hide()
                vehicleImage?.show()
                cardState?.show()
                cardState?.setText(R.string.dispatched)
                cardState?.setTextColor(ThemeColors.getColor(R.color.awaiting_data_color))
                cta?.show()
                cta?.setText(R.string.confirm_receipt)
                cta?.setOnClickListener { view ->
                    onConfirmReceiptClick(fasTag, view)
                }
            }

            12 -> {
                applyInactiveStyle()
                buttonApply?.hide()
                cardNumber?.text = fasTag.serialNumber
                lastTxnTime?.hide()
                cardState?.show()
                cardState?.setText(R.string.rejected)
                cardState?.setTextColor(ThemeColors.getColor(R.color.cherry_red))
            }

            // Active branch: shows the balance group, last transaction text and vehicle, and hides
            // the state label unless the tag is blocked.
            11 -> {
                applyActiveStyle()
                groupCardBalance?.show()
                buttonApply?.hide()
                val lastTxnAmount = fasTag.lastTxnAmount
                // A null amount leaves the balance empty; otherwise the formatted amount fills the
                // price_format template.
                cardBalance?.text = if (lastTxnAmount == null) {
                    ""
                } else {
                    String.format(
                        context.getString(R.string.price_format),
                        AmountFormatter.formatAmount(lastTxnAmount),
                    )
                }

                cardNumber?.text = fasTag.serialNumber
                lastTxnTime?.show()
                vehicleImage?.show()
                vehicleNumber?.show()
                cardState?.hide()
                val lastTxnTs = fasTag.lastTxnTs
                // A null or non-positive timestamp falls back to the no_transactions string.
                // Otherwise the value is read as epoch milliseconds by Date and joined as time and
                // ordinal date through the str_comma_str template. For example, lastTxnTs 0 shows
                // the no-transactions text.
                val timestampText = if (lastTxnTs == null || lastTxnTs <= 0) {
                    null
                } else {
                    val date = Date(lastTxnTs.toLong())
                    val time = DateFormats.timeFormatAlt().format(date)
                    val dateText = TimeUtils.formatOrdinalDate(lastTxnTs.toLong())
                    val templateFormat = getPhrasedString(R.string.str_comma_str)
                    String.format(templateFormat, time, dateText)
                } ?: context.getString(R.string.no_transactions)
                // Second part of the template is the trimmed toll name, or an empty string when it
                // is null.
                val lastTxnFormat = getPhrasedString(R.string.str_nextline_str)
                lastTxnTime?.text =
                    String.format(lastTxnFormat, timestampText, fasTag.lastTxnTollName?.trim() ?: "")

                // Blocked tags keep their balance and transaction text but switch to inactive
                // colours. Elevation is then put back to 6 and a red blocked label is shown.
                if (fasTag.isUserBlocked || fasTag.isAdminBlocked) {
                    applyInactiveStyle()
                    cardFastag?.cardElevation = 6f
                    cardState?.show()
                    cardState?.setText(R.string.blocked_text)
                    cardState?.setTextColor(ThemeColors.getColor(R.color.cherry_red))
                }
            }

            else -> {}
        }
    }

    /**
     * Reached only from the status-2 call-to-action.
     */
    private fun onCtaApplyClick(holder: FastagCardViewHolder, view: View) {
        holder.handleApply(view)
    }

    /**
     * Posts on the default EventBus an ErrorMessageException keyed "open_attach_fastag_dialog"
     * with the tag's uniqueId, for whatever subscriber listens for it.
     */
    private fun onConfirmReceiptClick(fasTag: FasTag, view: View) {
        EventBus.getDefault().post(ErrorMessageException("open_attach_fastag_dialog", fasTag.uniqueId))
    }

    /**
     * Only an active tag (status 11) opens the detail screen; for any other status, or before any
     * bind, the row click does nothing.
     */
    private fun onStatusActionClick(holder: FastagCardViewHolder, view: View) {
        if (holder.currentTag?.status == 11) {
            holder.actionListener?.openFastagDetail(holder.itemView.context, holder.currentTag?.uniqueId)
        }
    }

    /**
     * Prefers the number of the vehicle found by assignedTo and falls back to the tag's own
     * vehicleNumber when no vehicle is found.
     */
    private fun updateVehicleNumber(tag: FasTag) {
        val vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(tag.assignedTo)
        if (vehicle == null) {
            vehicleNumber?.text = tag.vehicleNumber
        } else {
            vehicleNumber?.text = vehicle.vehicleNumber
        }
    }

    /**
     * Runs after the property initializers, so applyClickListener already exists, and fills
     * apiService and actionListener before any bind or click.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * Attaches the whole-row click, which consults currentTag at click time.
     */
    override fun setUp() {
        itemView.setOnClickListener { view ->
            onStatusActionClick(this, view)
        }
    }
}
