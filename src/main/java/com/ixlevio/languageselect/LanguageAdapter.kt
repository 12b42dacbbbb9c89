/*
 * Shows languages as single-choice rows and tracks one selected row by its position. A row click
 * stores the new position, rebinds both the old and the new row, and then passes the chosen model
 * to optionListener. While setSelectionLocked(true) is in effect, every row is drawn unselected,
 * but selectedPosition is kept for when the lock is lifted.
 */
package com.ixlevio.languageselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.LocoRadioItemBinding as SingleChoiceItemBinding
import com.ixlevio.core.helper.hide
import com.ixlevio.language.model.LanguageResponseModel

class LanguageAdapter(
  val languageList: List<LanguageResponseModel>,
  model: LanguageResponseModel?,
  val optionListener: (LanguageResponseModel) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

  /**
   * indexOfFirst uses equality and gives -1 when model is null or not in the list, so no row
   * starts selected.
   */
  var selectedPosition = languageList.indexOfFirst {
    it == model
  }
  // While locked, no item is shown as selected
  private var selectionLocked: Boolean = false

  fun setSelectionLocked(locked: Boolean) {
    selectionLocked = locked
    notifyDataSetChanged()
  }

  override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
    holder.bind(languageList[position])
    // The lock only changes how rows are drawn and never resets selectedPosition.
    if (selectionLocked) {
      holder.setSelected(false)
    } else {
      holder.setSelected(selectedPosition == position)
    }
  }

  override fun getItemCount(): Int {
    return languageList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageAdapter.LanguageViewHolder {
    return LanguageViewHolder(
      DataBindingUtil.inflate<SingleChoiceItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_single_choice,
            parent, false
        )
    )
  }

  inner class LanguageViewHolder(private val itemBinding: SingleChoiceItemBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    init {
      itemBinding.root.setOnClickListener {
        val previousPosition = selectedPosition
        val position = bindingAdapterPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(position)
        optionListener(languageList[position])
      }
    }

    fun setSelected(value: Boolean) {
      itemBinding.radioButton.isSelected = value
    }

    fun bind(option: LanguageResponseModel) {
      itemBinding.subtitleView.text = option.languageName
      // Only the subtitle shows the language name, so each row is a single line.
      itemBinding.titleView.hide()
    }
  }
}
