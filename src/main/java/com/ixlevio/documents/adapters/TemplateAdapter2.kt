/*
 * Backs a scrolling list of templates, binding each row to a template's name and a document-count
 * line. onCreateViewHolder inflates the row binding and gives its root a click listener, and
 * onBindViewHolder fills the row from templates at the same index that getItemCount counts. A tap
 * reports the row's current adapter position to navigationListener. A row is made non-clickable,
 * with its arrow hidden, only when the template has no documents and document permissions forbid
 * writing.
 */
package com.ixlevio.documents.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.binding.ItemTemplatesListBinding
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.documents.models.Template
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.permissions.PermissionsManager

class TemplateAdapter2(
    private val templates: List<Template>,
    val navigationListener: (Int) -> Unit,
) : BaseListAdapter<TemplateAdapter2.TemplateViewHolder, Template>() {
    override fun onBindViewHolder(holder: TemplateAdapter2.TemplateViewHolder, position: Int) {
        holder.bind(templates[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val holderBinding = ItemTemplatesListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TemplateViewHolder(holderBinding)
    }

    override fun getItemCount(): Int {
        return templates.size
    }

    inner class TemplateViewHolder(val binding: ItemTemplatesListBinding) :
        BindingViewHolder<Template>(binding.root) {

        init {
            // The position is read when the tap happens, not when the row is bound, so it follows
            // later moves of the row within the adapter.
            binding.root.setOnClickListener { dispatchClick(this@TemplateAdapter2, this, it) }
        }

        override fun setUp() {

        }

        override fun bind(t: Template) {
            binding.templateName.text = t.documentName
            // A null documentCount sets the text to null. A count of 0 shows the add_doc string,
            // and a count of 3 picks the plural form for 3 and formats 3 into it.
            binding.templateCount.text =
                t.documentCount?.let {
                    if (it == 0)
                        binding.root.context.getString(R.string.add_doc)
                    else
                        binding.root.context.resources.getQuantityString(
                            R.plurals.document_added,
                            it,
                            it
                        )
                }
            // The row is disabled only when the count is exactly 0 and the permissions object
            // exists with isWritable false; null permissions or a null count leave it clickable.
            if (t.documentCount == 0 && PermissionsManager.getDocumentPermissions()?.isWritable == false) {
                binding.root.isClickable = false
                binding.arrowIcon.hide()
            } else {
                // Both branches set clickability and the arrow explicitly, because a recycled
                // holder may still carry the disabled state from an earlier template.
                binding.root.isClickable = true
                binding.arrowIcon.show()
            }
        }
    }

    private fun dispatchClick(
        adapter: TemplateAdapter2,
        holder: TemplateViewHolder,
        it: View
    ) {
        adapter.navigationListener(holder.bindingAdapterPosition)
    }
}
