/*
 * Shows one limit passed in as a parcelable argument. It chooses an active, breached or
 * deactivated display by comparing the limit's limitType with DashboardActivity's status values,
 * and it lists the fastag's transactions page by page. Requests go through the injected
 * LimitingFastagApiService. Replies come back as LimitEvent objects on EventBus and are handled on
 * the main thread in onEventMainThread. The fragment registers in bindLimit and unregisters in
 * onDestroyView. The action button's tag records the chosen state, so a click either opens the
 * deactivation dialog or moves to limit creation. A blocked fastag gets BlockedFastagDialog
 * instead.
 */
package com.ixlevio.fastag.limit

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.LimitActiveFragmentBinding
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.fuel.PassbookAdapter
import com.ixlevio.wallet.model.NewPassbookData
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment for displaying all the details related to a fastag's active, deactivated or breached
 * limit respectively
 */

class LimitDetailsFragment : Fragment() {

    /**
     * Fragment tag under which the deactivation dialog is shown.
     */
    private val dialogTag = "CONFIRM_DEACTIVATE_LIMIT_DIALOG"
    /**
     * Number of transactions asked for per request; the next offset is the count already loaded.
     */
    private val pageSize = 10

    /**
     * The adapter is given this same list, so appending to it and calling notifyDataSetChanged is
     * how new pages reach the screen.
     */
    private val transactions = arrayListOf<NewPassbookData>()

    @Inject
    lateinit var activityNavigator: IntentNavigator

    @Inject
    lateinit var limitingFastagApiService: LimitingFastagApiService

    private var limitDescription: LimitingFastagDescription? = null

    /**
     * activeTag (0) and createTag (1) are stored as the action button's tag by showLimitState;
     * onActionClicked compares the tag with activeTag to choose between deactivate and create.
     */
    private var activeTag: Int = 0
    private val createTag: Int = 1

    lateinit var binding: LimitActiveFragmentBinding
    private lateinit var fastagTransactionAdapter: PassbookAdapter

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Load the next page once the list is scrolled down to its end
            if (!recyclerView.canScrollVertically(1) && dy > 0) {
                fetchTransactions()
            }
        }
    }

    /**
     * Injection runs at construction, so both injected fields are set before any lifecycle
     * callback uses them.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    private var loadingTransactions = false

    /**
     * Skips while a scroll-triggered request is pending; the flag is cleared by the
     * limitDetailSuccess and limitDetailFailure events. With 10 transactions loaded it asks for
     * offset 10 and range 20.
     */
    private fun fetchTransactions() {
        if (loadingTransactions) return
        loadingTransactions = true
        val limitId: String = arguments?.getString("fastag_id") ?: ""
        val offset = transactions.size
        val range = offset + pageSize
        limitingFastagApiService.getLimitDetails(limitId, offset, range)
        binding.progressBar.show()
    }

    private fun setupRecyclerView() {
        fastagTransactionAdapter = PassbookAdapter(transactions)

        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.itemsList.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            linearLayoutManager.orientation
        )
        binding.itemsList.addItemDecoration(dividerItemDecoration)
        binding.itemsList.adapter = fastagTransactionAdapter
        binding.itemsList.addOnScrollListener(scrollListener)
    }

    private fun onActionClicked(view: View) {
        // Defaults to -1 when there are no arguments; only the value 1 counts as blocked.
        val isBlocked: Int = arguments?.getInt("IS_BLOCKED") ?: -1
        if (isBlocked == 1) {
            BlockedFastagDialog.newInstance()
                .show(childFragmentManager, "fastag_isBlocked_dailog")
        } else {
            // The tag is compared by value with the boxed Int. Until showLimitState sets it, for
            // example when there is no limit argument, the tag is null and the click goes to the
            // create path.
            val areDeactivationButtonTagsSame: Boolean = binding.headerBinding.actionButton.tag == activeTag
            if (areDeactivationButtonTagsSame) {
                val limitId: String = arguments?.getString("fastag_id") ?: ""
                DeactivateLimitDialog.newInstance(limitId)
                    .show(childFragmentManager, dialogTag)
            } else {
                // Closes the current screen and then opens the create-limit screen for the same
                // fastag id.
                activity?.finish()
                val limitId: String = arguments?.getString("fastag_id") ?: ""
                activityNavigator.openCreateLimit(context, limitId)
            }
        }
    }

    private fun onReapplyClicked(view: View) {
        // Does nothing when no limit was passed in. Otherwise it resubmits the shown limit's own
        // amount and name.
        limitDescription?.let { limitDescription ->
            val isBlocked: Int = arguments?.getInt("IS_BLOCKED") ?: -1
            if (isBlocked == 1) {
                BlockedFastagDialog.newInstance()
                    .show(childFragmentManager, "fastag_isBlocked_dailog")
            } else {
                val limitId: String = arguments?.getString("fastag_id") ?: ""
                val request = CreateLimitModel(limitDescription.amount, limitDescription.name)
                limitingFastagApiService.reapplyLimit(limitId, request)
            }
        }
    }

    private fun bindLimit() {
        // bindLimit runs once per onViewCreated, which matches the single unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)
        limitDescription = arguments?.getParcelable("limit_obj")
        limitDescription?.let { limit ->
            binding.statusView.text = limit.name
            binding.valueView.text = limit.amount.toString()
            // Overwritten by showLimitState below with the date that suits the chosen state.
            binding.subtitleView.text = TimeUtils.formatDateTime(limit.activeSince.toString())
            val currentLimitId: Int = limit.limitType
            // The limit is active if limitType equals activeLimitStatus, breached if it equals
            // breachedLimitStatus, and deactivated otherwise, including when both statuses are
            // null. For example, with activeLimitStatus 2 and breachedLimitStatus 3, a limitType
            // of 3 shows as breached.
            val activeStatus: Int? = DashboardActivity.activeLimitStatus
            if (activeStatus == null || currentLimitId != activeStatus) {
                val breachedStatus: Int? = DashboardActivity.breachedLimitStatus
                if (breachedStatus == null || currentLimitId != breachedStatus) {
                    //deactivated if limit status does not match any of the limit statuses
                    showLimitState(
                        R.string.deactivated_limit,
                        R.string.create_limit,
                        createTag,
                        View.VISIBLE,
                        View.VISIBLE,
                        limit.amountSpent.toString(),
                        View.VISIBLE,
                        R.string.deactivated_at,
                        limit.deactivatedAt.toString()
                    )
                } else {
                    // Breached and deactivated limits both offer create_limit with createTag and
                    // show the reapply text; only the title, label and date differ.
                    showLimitState(
                        R.string.breached_limit,
                        R.string.create_limit,
                        createTag,
                        View.VISIBLE,
                        View.VISIBLE,
                        limit.amountSpent.toString(),
                        View.VISIBLE,
                        R.string.breached_at,
                        limit.breachedAt.toString()
                    )
                }
            } else {
                // An active limit hides the reapply text, and its button deactivates through
                // activeTag.
                showLimitState(
                    R.string.active_limit,
                    R.string.deactivate_limit,
                    activeTag,
                    View.GONE,
                    View.VISIBLE,
                    limit.amountSpent.toString(),
                    View.VISIBLE,
                    R.string.active_since,
                    limit.activeSince.toString()
                )
            }
        }
    }

    /**
     * An empty amountSpent hides the footer and the header container, overriding
     * usedTillNowVisibility. Values built with toString, as bindLimit passes, are empty only if
     * that string is empty.
     */
    fun showLimitState(
        titleRes: Int,
        actionTextRes: Int,
        actionTag: Int,
        secondaryVisibility: Int,
        usedTillNowVisibility: Int,
        amountSpent: String,
        actionVisibility: Int,
        labelRes: Int,
        activeSince: String
    ) {
        setActivityTitle(titleRes)
        binding.headerBinding.actionButton.text = getString(actionTextRes)
        binding.titleView.text = getString(labelRes)
        binding.headerBinding.actionButton.visibility = actionVisibility
        // onActionClicked reads this tag to decide what the button does.
        binding.headerBinding.actionButton.tag = actionTag
        binding.subtitleView.text = TimeUtils.formatDateTime(activeSince)
        binding.headerBinding.actionTextView.visibility = secondaryVisibility
        binding.footerView.visibility = usedTillNowVisibility
        if (!TextUtils.isEmpty(amountSpent)) {
            binding.footerView.text = amountSpent
        } else {
            binding.footerView.hide()
            binding.headerContainer.hide()
        }
    }

    /**
     * Requires the host activity to be a DashboardActivity; the cast throws otherwise.
     */
    private fun setActivityTitle(titleRes: Int) {
        (activity as DashboardActivity).setToolbarTitle2(getString(titleRes))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LimitActiveFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(limitingFastagEvent: LimitEvent) {
        when (limitingFastagEvent.message) {
            LimitEvent.eventTypes.deactivateLimitSuccess -> {
                ToastUtils.showShortToast(getString(R.string.deactivation_success))
                activity?.finish()
            }
            LimitEvent.eventTypes.deactivateLimitFailure -> {
                ToastUtils.showShortToast(limitingFastagEvent.`object`.toString())
            }
            LimitEvent.eventTypes.reapplyLimitSuccess -> {
                ToastUtils.showShortToast(getString(R.string.reapply_limit_success))
                activity?.finish()
            }
            LimitEvent.eventTypes.reapplyLimitFailure -> {
                ToastUtils.showShortToast(limitingFastagEvent.`object`.toString())
            }
            // Clears the paging guard, appends the page (a null list adds nothing) and refreshes
            // the adapter over the shared list.
            LimitEvent.eventTypes.limitDetailSuccess -> {
                loadingTransactions = false
                // Assumes the success event carries a LimitDetailsResponse; any other type makes
                // this cast throw.
                val response = limitingFastagEvent.`object` as LimitDetailsResponse
                transactions.addAll(response.transactions ?: arrayListOf())
                fastagTransactionAdapter.notifyDataSetChanged()
                binding.progressBar.visibility = View.GONE
            }
            // Clearing the guard lets the next scroll to the end retry the same offset.
            LimitEvent.eventTypes.limitDetailFailure -> {
                loadingTransactions = false
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        val limitId: String = arguments?.getString("fastag_id") ?: ""
        val offset = 0
        // First page: offset 0 and pageSize 10, the same values fetchTransactions would compute
        // with nothing loaded.
        limitingFastagApiService.getLimitDetails(limitId, offset, pageSize)

        bindLimit()
        // The listeners are attached after bindLimit, so the button's tag already reflects the
        // limit's state when it is clicked.
        binding.headerBinding.actionButton.setOnClickListener { onActionClicked(it) }
        binding.headerBinding.actionTextView.setOnClickListener { onReapplyClicked(it) }
    }

    companion object FACTORY {
        /**
         * Stores the limit, id and blocked flag under the keys that bindLimit, onActionClicked and
         * onReapplyClicked read back.
         */
        fun newInstance(
            limitingFastagDescription: LimitingFastagDescription,
            fastagId: String,
            isBlocked: Int
        ): LimitDetailsFragment {
            val limitFragment = LimitDetailsFragment()
            val args = Bundle()
            with(args) {
                putParcelable("limit_obj", limitingFastagDescription)
                putString("fastag_id", fastagId)
                putInt("IS_BLOCKED", isBlocked)
            }
            limitFragment.arguments = args
            return limitFragment
        }
    }
}
