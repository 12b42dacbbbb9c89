/*
 * Shows a card's passbook as a RecyclerView list loaded in pages of 50 transactions. The
 * constructor binds views, injects the service, resets paging and requests the first page. Results
 * arrive later as EventBus StatusEvents on the main thread; they append items and decide whether
 * more pages remain. Scrolling near the end moves the index window forward and fetches again, and
 * the loading flag is reported to the scroll listener while a page is pending. The owner must call
 * release() to unbind the views and unregister from the bus.
 */
package com.ixlevio.cards.passbook

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.ixlevio.R
import com.ixlevio.cards.model.CardPassbook
import com.ixlevio.cards.service.CardService
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.ValidationException
import com.ixlevio.scroll.EndlessScrollListener
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.landing.cardfragment.model.CardTransaction
import com.ixlevio.fastag.injector.common.TimestampedEntry
import com.ixlevio.events.StatusEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CardPassbookController(
   view: View,
   @JvmField var accountId: Long? = 0L
) {

   private var unbinder: Unbinder? = null
   private val adapter = TimestampedEntry()
   private var layoutManager: LinearLayoutManager? = null
   private var fromIndex = 0
   /**
    * The fetch window starts at 0 to 50; each onLoadMore moves both bounds by 50, giving 50 to
    * 100, then 100 to 150.
    */
   private var toIndex = fromIndex + 50
   private var receivedCount = 0
   var isLastPage = false
      private set
   private var loading = false


   @BindView(R.id.error_layout)
   lateinit var errorLayout: LinearLayout

   @BindView(R.id.recycler_view)
   lateinit var recyclerView: RecyclerView

   @BindView(R.id.progress_bar)
   lateinit var progressBar: ProgressBar

   private var transactions: List<CardTransaction>? = null

   /**
    * The order matters: registering first means a quick response event is not missed, and
    * fetchPage needs the injected cardsHttpApiService. setupRecyclerView must run before
    * addScrollListener, which reads layoutManager.
    */
   init {
      EventBus.getDefault().register(this)
      bindViews(view)
      registerToComponent()
      setupRecyclerView(view)
      addScrollListener()
      resetPagination()
      fetchPage()
   }

   private fun addScrollListener() {
      recyclerView.addOnScrollListener(object : EndlessScrollListener(layoutManager) {

         override fun isLastPage(): Boolean = this@CardPassbookController.isLastPage

         override fun isLoading(): Boolean = loading

         // loading is set before fetching so the listener does not ask for the same page again
         // while the request is pending.
         override fun onLoadMore() {
            loading = true
            fromIndex = toIndex
            toIndex += 50
            fetchPage()
         }
      })
   }

   private fun bindViews(view: View) {
      unbinder = ButterKnife.bind(this, view)
   }

   private fun setupRecyclerView(view: View) {
      layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
      recyclerView.setLayoutManager(layoutManager)
      recyclerView.setAdapter(adapter)
      recyclerView.setItemAnimator(DefaultItemAnimator())
   }

   private fun resetPagination() {
      fromIndex = 0
      toIndex = fromIndex + 50
      receivedCount = 0
      loading = false
      isLastPage = false
      adapter.clearItems()
   }

   private fun fetchPage() {
      cardsHttpApiService.fetchPassbookPage(accountId, fromIndex, toIndex)
   }

   private fun updateLastPage() {
      // a page shorter than the page size means there is nothing more to load
      isLastPage = receivedCount < 50
   }

   /**
    * A null list, when the response had no "transactions" field, only calls the adapter's
    * showLoading(false); the paging flags are left as they are.
    */
   private fun renderTransactions() {
      val currentTransactions = transactions
      if (currentTransactions != null) {
         loading = false
         adapter.addItems(currentTransactions)
         updateLastPage()
      } else {
         adapter.showLoading(false)
      }
   }

   @Inject
   lateinit var cardsHttpApiService: CardService

   private fun registerToComponent() {
      AppComponentHolder.getInstance().getAppInjector().inject(this)
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   fun onEventMainThread(event: ValidationException) {
      // A retry fetches the current window again without moving fromIndex or toIndex.
      if (event.message == "retry_clicked") {
         fetchPage()
      }
   }

   @Subscribe(threadMode = ThreadMode.MAIN)
   fun onReceivepaginatedData(cardDetailEventBus: StatusEvent) {
      if (cardDetailEventBus.message == "paginated_data_received") {
         // The event's object is cast directly, so any payload that is not a CardPassbook throws
         // ClassCastException.
         val cardPassbook: CardPassbook = cardDetailEventBus.`object` as CardPassbook
         transactions = cardPassbook.cardTransactionList
         receivedCount = transactions?.size ?: 0
         renderTransactions()
         progressBar.visibility = View.GONE
      } else if (cardDetailEventBus.message == "paginated_data_not_received") {
         // On failure, clearing loading lets the next scroll try again, and the event's object is
         // shown as the toast text.
         loading = false
         progressBar.visibility = View.GONE
         ToastUtils.showShortToast(cardDetailEventBus.`object` as String)
      }
   }

   /**
    * Safe to call more than once: the bus is unregistered only if still registered.
    */
   fun release() {
      unbinder?.unbind()
      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this)
      }
   }

   companion object
}
