/*
 * Hosts the input report screen for one vehicle. newInstance stores a vehicle id and a type string
 * in the arguments, and setupController reads them back to build an InputReportFragmentController,
 * which it adds as a lifecycle observer. onCreateView inflates the binding before calling setupUI.
 * getBindingRootView and setupController both read that binding. After the view is created, the
 * child date picker is switched to input-report mode.
 */
package com.ixlevio.reports.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.binding.InputReportBinding
import com.ixlevio.reports.fragment.BaseSearchFragment

class InputReportFragment: BaseSearchFragment() {
    companion object InputReportFragmentFactory {
        /**
         * The type may be null. It is stored as it is, and setupController turns a missing type
         * into an empty string with orEmpty.
         */
        fun newInstance(type:String?,vehicleId:Long): InputReportFragment {
            val args = Bundle().apply {
                putLong("vehicle_id", vehicleId)
                putString("type", type)
            }
            return InputReportFragment().apply {
                arguments = args
            }
        }
    }

    lateinit var binding: InputReportBinding
    override fun getBindingRootView(): View = binding.root
    override fun getScreenName(): String = "Detail_Reports_Input_report"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = InputReportBinding.inflate(inflater)
        return setupUI(inflater, container, R.layout.fragment_input_report)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the child at date_time_picker is missing or is not a DatePickerFragment, the as? cast
        // gives null and no host type is set.
        val currentFragment = childFragmentManager.findFragmentById(R.id.date_time_picker)
        (currentFragment as? DatePickerFragment)?.setHostType(DatePickerFragment.ReportType.INPUT_REPORTS)
    }

    private var controller: InputReportFragmentController? = null
    override fun setupController(view: View) {
        // The base class gets binding.root, not the view passed in.
        super.setupController(binding.root)
        controller = InputReportFragmentController(requireArguments().getString("type").orEmpty(),binding, requireActivity().layoutInflater, requireArguments().getLong("vehicle_id")).also {
            lifecycle.addObserver(it)
        }
    }

}
