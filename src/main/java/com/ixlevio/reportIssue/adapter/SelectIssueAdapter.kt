/*
 * Shows a list of issue types of which the user picks exactly one, marking the picked row through
 * its radio button's selected state. The adapter holds the selected index; a tap in a holder
 * updates it, refreshes the old and new rows, and reports the tapped item through
 * IssueSelectedInterface. Rows use a shared card layout with its divider hidden and inner margins
 * set in code.
 */
package com.ixlevio.reportIssue.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.CardLayoutBinding
import com.ixlevio.core.helper.hide
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.reportIssue.models.SelectIssuesModel

class SelectIssueAdapter(var selectIssuesList: List<SelectIssuesModel>, val issueSelectedInterface: IssueSelectedInterface
) :
    RecyclerView.Adapter<SelectIssueAdapter.SelectIssueViewHolder>() {

    /**
     * -1 means nothing is selected; the value is a position in selectIssuesList, not an item id.
     */
    var selectedPosition = -1

    override fun onBindViewHolder(holder: SelectIssueViewHolder, position: Int) {
        holder.bind(selectIssuesList[position])
        // Selection is applied on every bind, so a recycled holder never keeps another row's radio
        // state.
        holder.setSelected(selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectIssueViewHolder {
        val binding: CardLayoutBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_report_an_issue,
                parent,
                false
            )

        // Hide the bottom divider line
        binding.includedBinding.separatorView.hide()

        (binding.includedBinding.optionsLayout.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            DeviceUtils.dpToPx(12f, parent.context).toInt(),
            DeviceUtils.dpToPx(20f, parent.context).toInt(),
            DeviceUtils.dpToPx(12f, parent.context).toInt(),
            DeviceUtils.dpToPx(20f, parent.context).toInt()
        )

        return SelectIssueViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return selectIssuesList.size
    }

    fun setIssues(selectIssuesList: List<SelectIssuesModel>) {
        // selectedPosition is kept, so the same index stays selected in the new list.
        this.selectIssuesList = selectIssuesList
        notifyDataSetChanged()
    }

    inner class SelectIssueViewHolder constructor(private val itemBinding: CardLayoutBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.cardView.setOnClickListener {
                val previousSelected = selectedPosition
                selectedPosition = adapterPosition
                // Both rows are refreshed so the old radio clears and the new one shows; e.g.
                // tapping row 3 after row 1 rebinds rows 1 and 3.
                notifyItemChanged(previousSelected)
                notifyItemChanged(selectedPosition)
                issueSelectedInterface.onIssueSelected(selectIssuesList[adapterPosition])
            }
        }

        fun setSelected(selected: Boolean) {
            itemBinding.includedBinding.radioButton.isSelected = selected
        }

        fun bind(issueitem: SelectIssuesModel) {
            itemBinding.includedBinding.titleView.text = issueitem.name
        }
    }

    interface IssueSelectedInterface {
        fun onIssueSelected(issue: SelectIssuesModel)
    }
}
