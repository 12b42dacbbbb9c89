/*
 * Shows a bottom sheet with a heading and a sample image, built from the fragment arguments set in
 * newInstance; tapping the image dismisses it. onCreateView must inflate the binding before
 * onActivityCreated reads it.
 */
package com.ixlevio.fastag.kycFlow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.binding.DialogSampleKycImageBinding
import com.ixlevio.common.widget.LockableBottomSheetFragment

class SampleDialogFragment : LockableBottomSheetFragment() {

    private lateinit var binding: DialogSampleKycImageBinding

    override fun getLayoutId() = 0

    private fun dismissOnClick(view: View) = dismiss()

    companion object {

        // Use this factory: onActivityCreated calls requireArguments, which throws if the fragment
        // has no arguments.
        fun newInstance(dialogHeading: String, sampleImageResource: Int): SampleDialogFragment {
            val fragment = SampleDialogFragment()
            val args = Bundle()
            args.putString("dialog_heading", dialogHeading)
            args.putInt("sample_image_resource", sampleImageResource)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A missing heading shows as null text, and a missing image id reads as 0 from getInt.
        binding.sampleImage.setOnClickListener { view -> dismissOnClick(view) }
        showContent(
            requireArguments().getString("dialog_heading"),
            requireArguments().getInt("sample_image_resource")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSampleKycImageBinding.inflate(inflater)
        setView(binding.root)
        bindListeners()
        return view
    }

    /**
     * The second argument is passed to setImageResource as a drawable resource id.
     */
    fun showContent(heading: String?, sampleImageHeading: Int) {
        binding.sampleImageHeading.text = heading
        binding.sampleImage.setImageResource(sampleImageHeading)
    }
}
