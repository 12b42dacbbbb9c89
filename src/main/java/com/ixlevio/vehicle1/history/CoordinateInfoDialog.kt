/*
 * Shows a non-cancelable, non-full-screen dialog with details of one point on a vehicle's history
 * track: its address, time, speed and the time elapsed since a reference time. onCreate inflates
 * the binding and shows a progress bar. The caller then passes the address response, the point and
 * the reference time to showCoordinateInfo, which stores them, fills and reveals the views through
 * bindData and hides the progress bar. The close icon dismisses the dialog and calls hide on the
 * MarkerController given to the constructor.
 */
package com.ixlevio.vehicle1.history

import android.os.Bundle
import android.view.View
import com.ixlevio.R
import com.ixlevio.binding.CoordinateDialogBinding
import com.ixlevio.constants.DateFormats
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.TimeUtils
import java.util.Date

class CoordinateInfoDialog(
    hisoryPlayerInterface: MarkerController
) : BaseDialogFragment2() {
    /**
     * Reference time in the same seconds unit as a point's time. It can be read from outside but
     * is set only through showCoordinateInfo; when null, the travel time text is left unset.
     */
    var currentTime: Long? = null
        private set
    private var currentLocation: PolyLineData? = null
    private var coordinateAddress: GetCoordinateAddress? = null
    override fun isCancelableDialog(): Boolean = false
    override fun isFullScreen(): Boolean = false
    lateinit var binding: CoordinateDialogBinding

    private fun bindData() {

        // Only the first address is shown; a null or empty list leaves the location text as it
        // was.
        coordinateAddress?.addresses?.takeIf { !it.isNullOrEmpty() }?.let {
            binding.addLocationText.setText(it.get(0)?.address)
        }
        // The point's time is kept in seconds
        currentLocation?.time?.let {
            binding.timeValue.text = getString(R.string.str_comma_str).format(
                TimeUtils.formatOrdinalDate(it * 1000).toString(),
                DateFormats.timeFormatAlt().format(Date(it * 1000))
            )
        }
        currentLocation?.speed?.getStringValueWithUnit()?.let {
            binding.speedValue.text = it
        }
        val startTime = currentLocation?.time
        currentTime?.let {
            // Time elapsed from currentTime up to this point
            val travelTime = startTime?.minus(it)
            // Example: a point time of 1000 and a currentTime of 400 give 600, which is passed to
            // formatDuration as the string "600".
            binding.travelTimeValue.text =
                TimeUtils.formatDuration(travelTime.toString(), false, true)
        }
        bindCloseListener()
        showTextViews()
    }

    private fun showTextViews() {
        binding.headingText.show()
        binding.locationText.show()
        binding.addLocationText.show()
        binding.timeLabel.show()
        binding.speedLabel.show()
        binding.travelTimeLabel.show()
        binding.travelTimeValue.show()
        binding.timeValue.show()
        binding.speedValue.show()
    }

    private fun bindCloseListener() {
        binding.closeIcon.setOnClickListener(closeClickListener)
    }

    override fun createContentView(): View {
        return binding.rootView
    }


    /**
     * Must run after onCreate, because binding is lateinit and reading it before inflation throws.
     */
    fun showCoordinateInfo(
        CoordinateAddress: GetCoordinateAddress,
        currentLocation: PolyLineData,
        currentTime: Long?
    ) {
        this.coordinateAddress = CoordinateAddress
        this.currentLocation = currentLocation
        this.currentTime = currentTime
        bindData()
        binding.progressBar.hide()

    }

    val closeClickListener = View.OnClickListener {
        this.dismiss()
        hisoryPlayerInterface.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = CoordinateDialogBinding.inflate(requireActivity().layoutInflater)
        binding.progressBar.show()
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutResId()= R.layout.dialog_coordinate_info

}
