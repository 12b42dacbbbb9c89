/*
 * Full-screen dialog that shows one image, loaded from a URI string kept in the fragment arguments
 * under "image_uri". newInstance stores the URI, and onCreate inflates the binding before the base
 * class sets up the dialog, because createContentView returns that binding's root. onCreateView
 * then tints and wires the close button and starts the image load. The back gesture and outside
 * taps do not dismiss it, so the close button is the way out.
 */
package com.ixlevio.fastag.kycFlow

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.binding.ImageDisplayDialogBinding
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.core.helper.loadImage
import com.ixlevio.core.helper.tintImageView

class ImageDisplayFragment : BaseDialogFragment2() {

    companion object {
        /**
         * The URI is stored as a string because Bundle has no Uri-specific put method used here;
         * onCreateView reads it back under the same key.
         */
        fun newInstance(imageUri: Uri) = ImageDisplayFragment().apply {
            arguments = Bundle().apply {
                putString("image_uri", imageUri.toString())
            }
        }
    }

    lateinit var imageDisplayBinding: ImageDisplayDialogBinding

    override fun isFullScreen(): Boolean = true

    override fun isCancelableDialog(): Boolean = false

    /**
     * No layout resource is used; the content comes from createContentView instead.
     */
    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View = imageDisplayBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflating here rather than in onCreateView means imageDisplayBinding is already set when
        // super.onCreate runs, so any base-class setup that asks for createContentView finds it
        // ready.
        imageDisplayBinding = ImageDisplayDialogBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        imageDisplayBinding.closeButton.tintImageView(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
        // cancel() is used rather than dismiss(), so any cancel listener on the dialog also runs.
        imageDisplayBinding.closeButton.setOnClickListener { requireDialog().cancel() }
        // If the argument is missing, no image is loaded and the dialog shows an empty image view.
        requireArguments().getString("image_uri")?.let { imageUrl ->
            imageDisplayBinding.imageView.loadImage(imageUrl)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
