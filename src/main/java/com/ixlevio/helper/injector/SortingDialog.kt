/*
 * Dialog fragment that lists sort options for one type. Factory.newInstance stores the initially
 * selected position and the type in the fragment arguments. onCreate inflates the binding, injects
 * dependencies and reads those arguments. onActivityCreated then subscribes to the EventBus and
 * fills the list. A row tap posts "sorting_type_selected", which dismisses the dialog, and
 * onDestroyView removes the subscription.
 */
package com.ixlevio.helper.injector

import javax.inject.Inject

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.dashboard.common.sorting.adapter.SortingAdapter
import com.ixlevio.dashboard.options.TransactionOptionsProvider
import com.ixlevio.binding.DialogSortingBinding
import com.ixlevio.common.api.event.DashboardEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SortingDialog : BaseDialogFragment2() {

    @Inject
    lateinit var dashboardUtil: TransactionOptionsProvider
    /**
     * Lateinit, so createContentView called before onCreate would throw.
     */
    lateinit var binding: DialogSortingBinding

    private var position: Int = 0
    private var type: Int = 0
    private val dialogTitle: String = "Sorting Dialog"
    override fun getLayoutResId(): Int = R.layout.dialog_sorting

    companion object Factory {
        private val POSITION_ARG: String = "position"
        private val TYPE_ARG: String = "type"

        /**
         * Arguments, unlike constructor parameters, survive the fragment being recreated by the
         * system.
         */
        fun newInstance(position: Int, type: Int): SortingDialog {
            val dialog = SortingDialog()
            dialog.arguments = Bundle().apply {
                putInt(POSITION_ARG, position)
                putInt(TYPE_ARG, type)
            }
            return dialog
        }
    }

    override fun createContentView(): View? {
        return binding.root
    }

    override fun isCancelableDialog(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        registerEventBus()
        setupList()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so that binding is already set for any later
        // createContentView call.
        binding = DialogSortingBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
        // Injection must run before setupList, which reads dashboardUtil.
        setupComponent()
        // requireArguments throws if the dialog was not created through newInstance.
        position = requireArguments().getInt(POSITION_ARG)
        type = requireArguments().getInt(TYPE_ARG)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onActivityCreated so a destroyed view gets no more
        // events.
        unregisterEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemSelected(dashboardEventBus: DashboardEvent) {
        when (dashboardEventBus.message) {
            "sorting_type_selected" -> {
                // The same event also reaches SortingView, which records the chosen index for the
                // next opening.
                dismiss()
            }
        }
    }

    private fun setupComponent() {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    private fun setupList() {
        binding.title.setText(R.string.sort_by_text)
        // Passing position makes the current choice appear highlighted.
        val adapter = SortingAdapter(dashboardUtil.getSortOptions(context, type), position)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        binding.recyclerView.setAdapter(adapter)
    }
}
