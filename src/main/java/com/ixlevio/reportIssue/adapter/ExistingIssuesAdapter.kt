/*
 * Lists issues the user has already reported, one card per issue, on top of a base list adapter
 * that starts with an all-issues filter and no sorter. Each card shows the title, unique id and a
 * status label and colour looked up from the status code. The description, chat icon, reported
 * date and attachment strip are shown or hidden depending on which fields are present. Attachment
 * thumbnails are rebuilt on every bind and loaded with Glide.
 */
package com.ixlevio.reportIssue.adapter

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.binding.IssueAttachmentBinding
import com.ixlevio.binding.ItemExistingIssueBinding
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.common.base.Filter2
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.reportIssue.filter.AllIssuesFilter
import com.ixlevio.reportIssue.statustabs.StatusTabsBuilder
import com.ixlevio.reportIssue.models.ExistingIssuesModel
import java.util.ArrayList
import java.util.Date

class ExistingIssuesAdapter(private var issuesList: ArrayList<ExistingIssuesModel>) : BaseRecyclerListAdapter<ExistingIssuesModel>(issuesList) {
    override fun createInitialFilters(): MutableList<Filter2<ExistingIssuesModel>> {
        return mutableListOf(AllIssuesFilter())
    }

    override fun createViewHolder(view: View, viewType: Int): BindingViewHolder<ExistingIssuesModel> {
        // The given view is used only for its context; the binding is inflated without a parent.
        val binding = ItemExistingIssueBinding.inflate(LayoutInflater.from(view.context))
        return ExistingIssueViewHolder(binding)
    }

    override fun createSorter(): Pair<BaseSorter<ExistingIssuesModel>, Boolean>? {
        return null
    }

    inner class ExistingIssueViewHolder(private val itemBinding: ItemExistingIssueBinding) :
        BindingViewHolder<ExistingIssuesModel>(itemBinding.root) {
        override fun bind(viewModel: ExistingIssuesModel) {
            itemBinding.tvTitle.text = viewModel.title
            itemBinding.tvTicketNo.text = viewModel.unique_id
            // A missing status falls back to code 0 for both the label and the colour, so the two
            // always match.
            itemBinding.tvStatus.text = StatusTabsBuilder.getLabel(itemBinding.root.context, viewModel.status ?: 0)
            itemBinding.tvStatus.setTextColor(ContextCompat.getColor(itemBinding.root.context, StatusTabsBuilder.getColor(viewModel.status ?: 0)))

            // Null, empty or whitespace-only details hide both the description and the chat icon
            // together.
            if (viewModel.details.isNullOrBlank().not()) {
                itemBinding.tvIssueDesc.text = viewModel.details
                itemBinding.tvIssueDesc.show()
                itemBinding.ivChat.show()
            } else {
                itemBinding.ivChat.hide()
                itemBinding.tvIssueDesc.hide()
            }

            // reported_on is read as epoch milliseconds; when it is null the date row is hidden so
            // a recycled holder does not show the previous issue's date.
            viewModel.reported_on?.let {
                itemBinding.tvReportedDate.text = DateFormats.slashDateFormat().format(Date(it.toLong()))
                itemBinding.tvReportedDate.show()
            } ?: run {
                itemBinding.tvReportedDate.hide()
            }

            bindAttachments(viewModel.issue_attachments)
        }

        fun bindAttachments(attachments: List<ExistingIssuesModel.Attachment>?) {
            // Holders are recycled, so thumbnails from the previously bound issue are removed
            // before new ones are added; without this they would pile up across binds.
            itemBinding.llAttachments.removeAllViews()
            if (attachments.isNullOrEmpty()) {
                itemBinding.horizontalScrollView.hide()
            } else {
                itemBinding.horizontalScrollView.show()
                for (att in attachments) {
                    // Inflated against the strip so its layout params apply, but not attached;
                    // addView below does the attaching.
                    val b = IssueAttachmentBinding.inflate(
                        LayoutInflater.from(itemBinding.root.context),
                        itemBinding.llAttachments,
                        false
                    )
                    // Glide.with on the thumbnail view ties the image load to that view's
                    // lifecycle.
                    Glide.with(b.root).load(att.url).into(b.attachmentImage)
                    itemBinding.llAttachments.addView(b.root)
                }
            }
        }

        override fun setUp() {}
    }

    override fun getLayoutResource(viewType: Int): Int = R.layout.item_existing_issue
}
