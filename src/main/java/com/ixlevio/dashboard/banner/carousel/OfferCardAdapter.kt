/*
 * Drives a dashboard carousel of six fixed offer cards, built once in init. Each bound row shows
 * its icon and title and, for type 0, an extra sticker and image. The first tap on any card calls
 * fetchCardsThenOpen, which shows the loader, stores the marketing URLs in the cards by list
 * index, sets cardsLoaded and re-enters onCardClicked. After that, a card with a URL goes to the
 * navigator and one without a URL opens its in-app dialog by type. The context used for dialog
 * tags is taken in onCreateViewHolder, so dialogs can open only after a row has been created.
 */
package com.ixlevio.dashboard.banner.carousel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.PartialCardFastagBinding
import com.ixlevio.cards.service.CardService
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.fuel.BuyGpsFragment
import com.ixlevio.fuel.ExpenseCardFragment
import com.ixlevio.fuel.FastagServiceDialog
import com.ixlevio.fuel.InsuranceFragment
import com.ixlevio.fuel.TradeVehicleFragment
import com.ixlevio.fuel.TyreDealsFragment
import javax.inject.Inject

class OfferCardAdapter(
    private val fragmentManager: FragmentManager,
    private val screen: String,
    val offerCardLoaderListener: (isVisible: Boolean) -> Unit
):
    RecyclerView.Adapter<OfferCardAdapter.ViewHolder>() {

    @Inject
    lateinit var activiyNavigator:IntentNavigator

    @Inject
    lateinit var cardsHttpApiService: CardService

    // Set once the marketing URLs have been requested, whatever the result
    private var cardsLoaded=false;

    /**
     * Set in onCreateViewHolder; any path reaching openServiceDialog, including openServiceByType,
     * throws if no view holder has been created yet.
     */
    lateinit var context: Context
    /**
     * One Bundle holding the source and screen keys; the same instance is set as the arguments of
     * every dialog opened below.
     */
    private val arguments = Bundle()
    val cards = ArrayList<OfferCard>()
/**
 * Kotlin runs initializers in declaration order, so arguments and cards above are already built
 * here; moving this block above them would leave them null.
 */
init {
    arguments.putString(AnalyticsConstants.SOURCE_KEY, AnalyticsConstants.OFFER_CARD_SOURCE)
    arguments.putString(AnalyticsConstants.SCREEN_KEY, screen)
    // Fills activiyNavigator and cardsHttpApiService; they must be set before any click reaches
    // onCardClicked.
    AppComponentHolder.getInstance().getAppInjector().inject(this)
    populateOfferCards()
}

    /**
     * List order must equal type (index 0 is type 0 and so on), because fetchCardsThenOpen writes
     * URLs by index and bind checks type 0.
     */
    private fun populateOfferCards() {
        cards.add(
            OfferCard(
                R.string.buy_fastag,
                R.drawable.ic_fastag_1, 0L
            )
        )
        cards.add(OfferCard(R.string.buy_gps, R.drawable.ic_gps_1, 1L))
        cards.add(OfferCard(R.string.buy_insurance, R.drawable.ic_insur_car_banner, 2L))
        cards.add(OfferCard(R.string.expense_card, R.drawable.ic_prepaid_card_1, 3L))
        cards.add(OfferCard(R.string.buy_tyres, R.drawable.ic_tyre, 4L))
        cards.add(OfferCard(R.string.buy_sell_vehicle_text, R.drawable.ic_truck_banner, 5L))
    }

    private fun onCardClicked(offerCard: OfferCard) {
        // On the first pass cardsLoaded is false, so fetchCardsThenOpen calls back here after
        // setting it, and the second pass takes this branch.
        if(cardsLoaded){
            // Prefer the URL from the server, fall back to the in-app dialog
            offerCard.cardUrl?.let {
                activiyNavigator.showMessageIfNotEmpty(context, it,false)
            }?:run {
                openServiceDialog(offerCard.type)
            }
        }else{
            fetchCardsThenOpen(offerCard)
        }
    }

    /**
     * Types 0 to 5 each add one dialog fragment with a tag from string resources and log a named
     * analytics event; any other value does nothing.
     */
    private fun openServiceDialog(type: Long) {
        if (type == 0L) {
            val fastagFragment = FastagServiceDialog.create()
            fastagFragment.arguments = arguments

            fragmentManager.beginTransaction()
                .add(fastagFragment, context.getString(R.string.fastag_dialog_string)).commit()

            AnalyticsLogger.logEvent("Dash_Service_Fastag")
        } else if (type == 1L) {
            val buyGpsFragment = BuyGpsFragment.newInstance()
            buyGpsFragment.arguments = arguments

            fragmentManager.beginTransaction()
                .add(buyGpsFragment, context.getString(R.string.gps_dialog_string)).commit()

            AnalyticsLogger.logEvent("Dash_Service_GPS")
        } else if (type == 2L) {
            val insuranceFragment = InsuranceFragment.newInstance()
            insuranceFragment.arguments = arguments

            fragmentManager.beginTransaction()
                .add(insuranceFragment, context.getString(R.string.insurance_dialog_string)).commit()

            AnalyticsLogger.logEvent("Dash_Service_Insurance")
        } else if (type == 3L) {
            val expenseCardFragment = ExpenseCardFragment.newInstance()
            expenseCardFragment.arguments = arguments

            fragmentManager.beginTransaction()
                .add(expenseCardFragment, context.getString(R.string.expense_dialog_string)).commit()

            AnalyticsLogger.logEvent("Dash_Service_Expense_Card")
        }
        else if (type == 4L) {
            val tyresFragment = TyreDealsFragment.newInstance()
            tyresFragment.arguments = arguments

            fragmentManager.beginTransaction()
                .add(tyresFragment, context.getString(R.string.tyres_dialog_string)).commit()

            AnalyticsLogger.logEvent("Dash_Service_Tyres")
        }
        else if (type == 5L) {
            val buySellFragment = TradeVehicleFragment.newInstance()
            buySellFragment.arguments = arguments

            fragmentManager.beginTransaction()
                .add(buySellFragment, context.getString(R.string.buy_sell_dialog_string)).commit()

            AnalyticsLogger.logEvent("Dash_Service_Buy_Sell_Vehicles")
        }

    }

    /**
     * Example: the user taps the GPS card first; the loader shows, cards[1] gets buyGpsUrl, and
     * the tap is replayed; if that URL is null, BuyGpsFragment opens instead.
     */
    fun fetchCardsThenOpen(offerCard: OfferCard){
        offerCardLoaderListener(true)
        cardsHttpApiService.getMarketingUrls { isSuccess, responseError, response ->
            if(isSuccess){
                // Indices 0 to 5 must line up with populateOfferCards; a null response or missing
                // field leaves that card without a URL.
                cards[0].cardUrl=response?.buyFastagUrl
                cards[1].cardUrl=response?.buyGpsUrl
                cards[2].cardUrl=response?.buyInsuranceUrl
                cards[3].cardUrl=response?.expenseCardUrl
                cards[4].cardUrl=response?.buyTyresUrl
                cards[5].cardUrl=response?.buySellVehiclesUrl
            }
            // Set even when the request fails, so later clicks skip the fetch and cards with no
            // URL open their dialogs.
            cardsLoaded=true
            // Replays the original tap now that cardsLoaded is true; the loader is hidden only
            // afterwards.
            onCardClicked(offerCard)
            offerCardLoaderListener(false)
        }
    }
    /**
     * Always opens the in-app dialog, ignoring any fetched URL; an unmatched string, including an
     * empty one, falls back to 0, the fastag dialog.
     */
    fun openServiceByType(serviceType:String){
        openServiceDialog(when(serviceType){
            "fastag"->0L
            "gps"->1L
            "insurance"->2L
            "expence_card"->3L
            "tyres"->4L
            "buy_sell"->5L
            else->0L
        })
    }

    override fun getItemCount(): Int = cards.size

    /**
     * The item id is the card type, 0 to 5.
     */
    override fun getItemId(position: Int): Long {
        return cards[position].type
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = cards[position];
        holder.bind(item,fragmentManager)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context;
        val partialCardFastagBinding = PartialCardFastagBinding.inflate(
            LayoutInflater.from(context), parent,false
        )
        return ViewHolder(partialCardFastagBinding);
    }

    inner class ViewHolder(private val itemBinding: PartialCardFastagBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(offerCard: OfferCard, fragmentManager: FragmentManager) {
            itemBinding.ivBannerImage.setImageResource(offerCard.bannerIcon)
            itemBinding.cardName.setText(offerCard.cardName)
            // Views are recycled, so the sticker and image are hidden again for every type other
            // than 0.
            if (offerCard.type == 0L) {
                itemBinding.sticker.show()
                itemBinding.newImage.show()
            } else {
                itemBinding.sticker.hide()
                itemBinding.newImage.hide()
            }

            // Set again on each bind so a recycled row always reports the card it currently shows.
            itemView.setOnClickListener{
                onCardClicked(offerCard)
            }
        }

    }
}
