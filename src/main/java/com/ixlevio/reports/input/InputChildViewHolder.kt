/*
 * Fills one child row with an item's start time, end time and elapsed duration.
 */
package com.ixlevio.reports.input

import android.view.View
import com.ixlevio.binding.InputListItemBinding
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.ui.TimeUtils
import java.util.Date

class InputChildViewHolder(
    val rootView: View?,
    private val binding: InputListItemBinding
) {
    fun bindData(inputRequestResponseData: InputRequestResponseData) {
        binding.startTime.text =
            DateFormats.timeFormat().format(inputRequestResponseData.startTime)
        // A missing end shows as Date(0) and gives a duration of 0, and a missing start counts as
        // 0 in the duration.
        binding.endTime.text = DateFormats.timeFormat().format(Date(inputRequestResponseData.endTime ?: 0))
        binding.duration.text = TimeUtils.formatElapsed(
            inputRequestResponseData.endTime?.let {
                it.toDouble() - (inputRequestResponseData.startTime?.toDouble() ?: 0.0)
            } ?: 0.0,
            binding.root.context
        )
    }
}
