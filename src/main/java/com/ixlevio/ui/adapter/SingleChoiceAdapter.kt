/*
 * Lists string options as radio rows and tracks one selected index, starting from the position of
 * currentSelection. A click stores the new index, rebinds the old and new rows so only one shows
 * selected, then passes the clicked string to optionListener. When disabled is true, every row
 * binds as unselected regardless of selectedIndex.
 */
package com.ixlevio.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.LocoRadioItemBinding as SingleChoiceItemBinding
import com.ixlevio.core.helper.hide

class SingleChoiceAdapter(
    val options: List<String>,
    currentSelection: String,
    val optionListener: (String) -> Unit
) : RecyclerView.Adapter<SingleChoiceAdapter.SingleChoiceViewHolder>() {

    private var disabled: Boolean = false
    /**
     * indexOf yields -1 when currentSelection is not among the options, so no row starts selected;
     * with duplicate strings the first match is selected.
     */
    var selectedIndex = options.indexOf(currentSelection)

    override fun onBindViewHolder(holder: SingleChoiceViewHolder, position: Int) {
        holder.bind(options[position])
        if (disabled) {
            holder.setSelected(false)
        } else {
            holder.setSelected(selectedIndex == position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleChoiceViewHolder {
        val binding = DataBindingUtil.inflate<SingleChoiceItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_single_choice,
            parent,
            false
        )
        return SingleChoiceViewHolder(binding)
    }

    override fun getItemCount() = options.size

    inner class SingleChoiceViewHolder(private val itemBinding: SingleChoiceItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun setSelected(selected: Boolean) {
            itemBinding.radioButton.isSelected = selected
        }

        fun bind(option: String) {
            itemBinding.subtitleView.text = option
            // Only the subtitle carries the option text; the title is hidden on each bind.
            itemBinding.titleView.hide()
        }

        init {
            itemBinding.root.setOnClickListener {
                val previous = selectedIndex
                selectedIndex = bindingAdapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selectedIndex)
                optionListener.invoke(options[bindingAdapterPosition])
            }
        }
    }
}
