/*
 * Shows the documents of one template as cards, each titled with the shared templateName. The
 * expiry line is styled by comparing expiryDate with the current time, and each card also shows
 * when it was added. Tapping a card passes the document id as an Int to navigationListener.
 * updateTemplateName must run before any row is bound because templateName is lateinit, and
 * updateDocuments swaps the whole list and redraws every row.
 */
package com.ixlevio.documents.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.binding.DocumentCardBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.core.ui.formatTime
import com.ixlevio.core.ui.formatTimeDate
import com.ixlevio.documents.models.TemplateDocument

class TemplateAdapter(val navigationListener: (documentId: Int) -> Unit) :
    BaseListAdapter<TemplateAdapter.TemplateViewHolder, TemplateDocument>() {

    /**
     * Reading this before updateTemplateName has been called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var templateName: String

    inner class TemplateViewHolder(val binding: DocumentCardBinding) :
        BindingViewHolder<TemplateDocument>(binding.root) {

        override fun setUp() {}

        override fun bind(t: TemplateDocument) {

            binding.documentNameTv.text = templateName
            // The name and number lines are always hidden on these cards.
            binding.detailsNameTv.hide()
            binding.detailsNumberTv.hide()

            // The value is treated as epoch milliseconds because it is compared with
            // System.currentTimeMillis.
            val expiryDate = t.expiryDate?.toLong()

            if (expiryDate != null) {
                binding.expiryDateTv.show()
                // For an expiry 1000 ms ahead the difference is positive, giving the grey
                // "expiring on" style, while a difference of zero or less gives the red "expired
                // on" style.
                val expiryCheck = expiryDate - System.currentTimeMillis()
                if (expiryCheck > 0) {
                    binding.expiryDateTv.apply {
                        val greyBgDrawable = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.grey_bg_rounded_4
                        )
                        val color = ContextCompat.getColor(
                            binding.root.context,
                            R.color.smalltext_lightgrey
                        )
                        val expiryText =
                            String.format(
                                this@TemplateViewHolder.getPhrasedString(R.string.expiring_on),
                                expiryDate.formatTime()
                            )
                        applyExpiryStyle(greyBgDrawable, color, expiryText)
                    }
                } else {
                    binding.expiryDateTv.apply {
                        val redBgDrawable = ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.bg_red_rounded_4
                        )
                        val color = ContextCompat.getColor(
                            binding.root.context,
                            R.color.cherry_red
                        )
                        val expiryText =
                            String.format(
                                this@TemplateViewHolder.getPhrasedString(R.string.expired_on),
                                expiryDate.formatTime()
                            )
                        applyExpiryStyle(redBgDrawable, color, expiryText)
                    }
                }
            } else binding.expiryDateTv.hide()

            // The creation date is shown on every card, formatted with a date and time.
            binding.createdDateTv.text = String.format(
                getPhrasedString(R.string.added_on),
                t.creationDate.formatTimeDate()
            )

            // The listener is set again on each bind, so the tap always refers to the document
            // bound to this row.
            binding.root.setOnClickListener { onItemClick(t, this@TemplateAdapter, it) }
        }

        /**
         * Sets background, text color and text together, so the expired and upcoming styles never
         * mix on a recycled view.
         */
        private fun applyExpiryStyle(drawable: Drawable?, color: Int, text: String) {
            binding.expiryDateTv.apply {
                background = drawable
                setTextColor(color)
                setText(text)
            }
        }
    }

    override fun onBindViewHolder(
        holder: TemplateViewHolder,
        position: Int
    ) {
        // Null entries are skipped and not bound.
        items[position]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TemplateViewHolder {
        val binding = DocumentCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TemplateViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    fun updateTemplateName(title: String) {
        // This takes effect on rows bound after the call, since it does not redraw existing rows.
        templateName = title
    }

    private fun onItemClick(
        document: TemplateDocument,
        adapter: TemplateAdapter,
        view: View
    ) {
        // A document with a null id does not navigate, and the id is narrowed to Int before it is
        // passed on.
        document.id?.toInt()?.let {
            adapter.navigationListener.invoke(it)
        }
    }

    fun updateDocuments(documentList: List<TemplateDocument>) {
        // Replaces the list, and notifyDataSetChanged redraws every row with no per-item diff.
        this.items = documentList
        notifyDataSetChanged()
    }
}
