/*
 * Shows a single add tile, with an optional title, at the head of a list; tapping it runs the
 * click callback passed in. Setting visible switches the item count between one and zero, and that
 * is how the tile is hidden.
 */
package com.ixlevio.common.widget.imageSelector

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.binding.ItemAddAttachmentBinding
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.holder.BindingViewHolder

class AddButtonAdapter(private val title: String?, val clickListener: () -> Unit) :
    BaseListAdapter<AddButtonAdapter.AddButtonViewHolder, String>() {

    override fun onBindViewHolder(holder: AddButtonViewHolder, position: Int) {
        // A null title is bound as empty, which hides the title text.
        holder.bind(title.orEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddButtonViewHolder {
        val binding = ItemAddAttachmentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AddButtonViewHolder(binding)
    }

    var visible: Boolean = true
        set(value) {
            field = value
            // A full refresh is needed because the item count itself changes between 0 and 1.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }

    inner class AddButtonViewHolder(private val binding: ItemAddAttachmentBinding) :
        BindingViewHolder<String>(binding.root) {

        init {
            // Set once per holder; the callback takes no position, so every holder does the same
            // thing.
            binding.container.setOnClickListener {
                clickListener.invoke()
            }
        }

        override fun bind(t: String) {
            if (t.isEmpty()) {
                binding.titleTv.hide()
            } else {
                binding.titleTv.show()
                binding.titleTv.text = t
            }
        }

        override fun setUp() {
        }
    }

}
