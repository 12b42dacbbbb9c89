/*
 * Keeps a mutable list of attachments and shows each one as a thumbnail with a remove button.
 * Adding, removing and clearing change that list in place, then report through callbacks:
 * countListener gets whether more may be added, emptyListener gets whether the list is now empty,
 * and the add and remove listeners get the item itself. Holders read the list by their adapter
 * position, so every change ends with a full refresh.
 */
package com.ixlevio.common.widget.imageSelector

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.binding.AttachmentThumbBinding as ItemAttachmentBinding
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.loadImageWithPlaceholder
import com.ixlevio.documents.DocumentUtils.isPdfFile
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.reportIssue.models.Attachment

class AttachmentAdapter(
    val attachments: ArrayList<Attachment>,
    var uriClickListener: ((Uri, Attachment, Int) -> Unit)?,
    var maxCount: Int?,
    val countListener: (Boolean) -> Unit

) : BaseListAdapter<AttachmentAdapter.AttachmentViewHolder, Attachment>() {

    var emptyListener: ((Boolean) -> Unit)? = null
    var removeListener: ((Attachment) -> Unit)? = null
    var addListener: ((Attachment) -> Unit)? = null
    var limit: Int? = 50

    // Shows at most [limit] attachments when a limit is set
    override fun getItemCount(): Int {
        // With limit 50, 3 items give 3 and 60 items give 50; a null limit shows all items.
        return if (limit == null) {
            null
        } else {
            if (attachments.size < limit!!) {
                attachments.size
            } else {
                limit
            }
        } ?: attachments.size
    }


    private fun removeAttachment(attachment: Attachment) {
        attachments.remove(attachment)
        removeListener?.invoke(attachment)
        emptyListener?.invoke(attachments.size == 0)
        notifyDataSetChanged()
    }

    var canAddMore: Boolean = true
        set(value) {
            field = value
            // Reports the new value directly; the refresh rebinds the rows so the remove buttons
            // follow it.
            countListener(canAddMore)
            notifyDataSetChanged()
        }

    fun addAttachment(attachment: Attachment) {
        attachments.add(attachment)
        addListener?.invoke(attachment)
        // False once the count equals maxCount or canAddMore is off; e.g. with maxCount 3, adding
        // a third item gives false.
        countListener((maxCount == null || attachments.size != maxCount) && canAddMore)
        emptyListener?.invoke(attachments.size == 0)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.bind(attachments[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ItemAttachmentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AttachmentViewHolder(binding)
    }

    fun getAttachmentList(): List<Attachment> {
        return attachments
    }

    fun clearAttachments() {
        attachments.clear()
        emptyListener?.invoke(attachments.size == 0)
        countListener(true)
        notifyDataSetChanged()
    }

    fun removeAt(i: Int) {
        // The callback runs before the item leaves the list, unlike in removeAttachment, and
        // countListener is not called here.
        removeListener?.invoke(attachments[i])
        attachments.removeAt(i)
        emptyListener?.invoke(attachments.size == 0)

        notifyDataSetChanged()
    }

    fun addAttachments(list: List<Attachment>) {
        attachments.addAll(list)
        // A bulk add notifies only countListener, and the result ignores canAddMore.
        countListener(maxCount == null || attachments.size != maxCount)
        notifyDataSetChanged()
    }

    inner class AttachmentViewHolder(private val binding: ItemAttachmentBinding) :
        BindingViewHolder<Attachment>(binding.root) {

        init {
            binding.ivRemove.setOnClickListener {
                removeSelf()
            }
            binding.ivThumb.setOnClickListener {
                // Only attachments with a stored uri string reach the click callback, which gets
                // it parsed to a Uri along with the item and its position.
                if (attachments[bindingAdapterPosition].uri != null) {
                    uriClickListener?.invoke(
                        Uri.parse(
                            attachments[bindingAdapterPosition].uri
                        ), attachments[bindingAdapterPosition], bindingAdapterPosition
                    )
                }
            }
        }

        private fun removeSelf() {
            // -1 is RecyclerView.NO_POSITION, seen while the row is not bound to a live position.
            if (bindingAdapterPosition != -1) {
                removeAttachment(attachments[bindingAdapterPosition])
                // Recomputed after removal; with maxCount 3, going from 3 items to 2 reports true
                // again.
                countListener(maxCount == null || attachments.size != maxCount)
            }
        }

        override fun bind(t: Attachment) {
            // PDF types get a fixed icon; other types are loaded from the uri with a placeholder.
            if (t.fileType.isPdfFile()) {
                binding.ivThumb.setImageResource(R.drawable.ic_pdf_thumb)
            } else {
                binding.ivThumb.loadImageWithPlaceholder(
                    t.uri, R.drawable.ic_stories_imageplaceholder
                )
            }
            binding.ivRemove.applyVisibility(canAddMore)
        }

        override fun setUp() {
        }
    }
}
