/*
 * Shows a dialog that offers camera, gallery and file sources, built from the
 * FilePickerDialogBinding layout. newInstance stores a mode in the arguments. onCreateDialog hides
 * the file option for the CAMERAGALLERY mode and the gallery option for CAMERAFILE, and keeps all
 * three options for any other value. A tap passes the matching DefaultOpenTarget to
 * sourceListener, if one is set, and then cancels the dialog.
 */
package com.ixlevio.fuel

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import com.ixlevio.binding.FilePickerDialogBinding
import com.ixlevio.common.widget.imageSelector.ImageSourceMode
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.core.helper.hide

class ImageSourceDialog : BaseDialogFragment2() {

    lateinit var binding: FilePickerDialogBinding
    /**
     * Set by the caller before any tap. When it is null, a tap only closes the dialog.
     */
    var sourceListener: ((DefaultOpenTarget) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FilePickerDialogBinding.inflate(requireActivity().layoutInflater)
        // Compared with enum ordinals, so the caller must pass an ImageSourceMode ordinal. A
        // missing key reads as 0, and an instance with no arguments at all makes requireArguments
        // throw.
        val formAdapterMode = requireArguments().getInt(SOURCE_FILE_PICKER)
        if (formAdapterMode == ImageSourceMode.CAMERAGALLERY.ordinal){
            binding.fileLayout.hide()
        }else if (formAdapterMode == ImageSourceMode.CAMERAFILE.ordinal){
            binding.galleryLayout.hide()
        }
        binding.cameraLayout.setOnClickListener { onOpenCameraClick(this@ImageSourceDialog, it) }
        binding.galleryLayout.setOnClickListener { onOpenGalleryClick(this@ImageSourceDialog, it) }
        binding.fileLayout.setOnClickListener { onOpenFileClick(this@ImageSourceDialog, it) }

        return Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
        }
    }


    private fun onOpenCameraClick(imageDialog: ImageSourceDialog, view: View) {
        // The listener runs before the cancel, so it is called while the dialog is still showing.
        imageDialog.sourceListener?.invoke(DefaultOpenTarget.OPEN_DEFAULT_CAMERA)
        imageDialog.requireDialog().cancel()
    }

    private fun onOpenGalleryClick(imageDialog: ImageSourceDialog, view: View) {
        imageDialog.sourceListener?.invoke(DefaultOpenTarget.OPEN_DEFAULT_GALLERY)
        imageDialog.requireDialog().cancel()
    }

    private fun onOpenFileClick(imageDialog: ImageSourceDialog, view: View) {
        imageDialog.sourceListener?.invoke(DefaultOpenTarget.OPEN_DEFAULT_FILE)
        imageDialog.requireDialog().cancel()
    }

    override fun isFullScreen(): Boolean = false

    companion object {
        private const val SOURCE_FILE_PICKER = "SOURCE_FILE_PICKER"

        fun newInstance(formAdapterType: Int): ImageSourceDialog {
            return ImageSourceDialog().apply {
                arguments = Bundle().apply {
                    putInt(SOURCE_FILE_PICKER, formAdapterType)
                }
            }
        }
    }

    /**
     * Returns the binding made in onCreateDialog, so calling this earlier throws on the
     * uninitialized lateinit field.
     */
    override fun createContentView(): View = binding.root
    override fun getLayoutResId(): Int = 0
    override fun isCancelableDialog(): Boolean = true
}
