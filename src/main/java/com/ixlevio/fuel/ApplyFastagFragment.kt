/*
 * Hosts the apply-fastag screen and feeds picked or captured images into an ApplyFastagController
 * as bitmap attachments. The controller is built once the view is inflated. It gets the fastag id
 * from the arguments and a listener that asks the host BaseFilePickerActivity to show a
 * camera-or-gallery chooser. Gallery results come back through onActivityResult with request code
 * 9000. Permission grants and camera captures arrive as DocumentException events on the event bus
 * and are dispatched by their message string. The bus subscription spans onCreate to onDestroy,
 * but the controller lives only from view inflation to onDestroyView, so events outside that
 * window find a null controller and add nothing.
 */
package com.ixlevio.fuel

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.ixlevio.ActivityTracker
import com.ixlevio.R
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.ActivityResultModel
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.widget.imageSelector.ImageSourceMode
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentException
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.FileNotFoundException
import javax.inject.Inject

class ApplyFastagFragment : BaseLocationFragment() {

    @Inject
    lateinit var helper: IntentNavigator

    /**
     * Null before onFragmentViewInflated and after onDestroyView; every use goes through ?. so
     * image results arriving at those times are dropped.
     */
    private var controller: ApplyFastagController? = null

    /**
     * Holds only the last single-image URI from onActivityResult; multi-select results never
     * update it.
     */
    private var imageUri: Uri? = null

    fun setImageUri(uri: Uri?) {
        this.imageUri = uri
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Only a successful result for request code 9000 is handled; other codes or cancelled
        // picks fall through untouched.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 9000
        ) {

            // Set once clipData is seen so that the single-URI branch below is skipped and the
            // same pick is not attached twice.
            var multipleImagePicked = false

            if (intent != null) {
                val clipData = intent.clipData
                if (clipData != null) {
                    multipleImagePicked = true

                    // The limit is all-or-nothing: with 4 selected items the toast shows and none
                    // are attached, while with 3 or fewer each one is decoded.
                    if (clipData.itemCount > 3) {
                        ToastUtils.showToastRes(R.string.unable_to_upload_more_than_3_images)
                        return
                    }

                    for (x in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(x)
                        // A FileNotFoundException skips only that item and the loop continues, so
                        // 3 picks with one unreadable URI yield 2 attachments.
                        try {
                            val bitmap = BitmapFactory.decodeStream(
                                requireContext().contentResolver.openInputStream(
                                    item.uri
                                )
                            )
                            controller?.addAttachment(bitmap)
                        } catch (ex: FileNotFoundException) {
                            ex.printStackTrace()
                        }
                    }
                }
            }

            // Single-pick path, where the chosen image comes back in intent.data rather than in
            // clipData.
            if (!multipleImagePicked && intent != null) {
                val imageUri = intent.data
                imageUri?.let {
                    try {
                        setImageUri(it)
                        val bitmap = BitmapFactory.decodeStream(
                            requireContext().contentResolver.openInputStream(
                                it
                            )
                        )
                        this.controller?.addAttachment(bitmap)
                    } catch (ex: FileNotFoundException) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Messages other than the three handled here are ignored, and nothing happens if the host
     * activity is not a BaseFilePickerActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCameraEvent(cameraNavigationEvent: DocumentException) {
        when (cameraNavigationEvent.message) {

            "file_premission_approved" -> {
                (requireActivity() as? BaseFilePickerActivity)?.openGalleryWithPermission(
                    requireActivity().supportFragmentManager, true, getString(R.string.apply_fastag_tag))
            }
            "camera_premission_approved" -> {
                (requireActivity() as? BaseFilePickerActivity)?.openCameraWithPermission(
                    requireActivity().supportFragmentManager, getString(R.string.apply_fastag_tag))
            }
            "camera_image_captured_event" -> {
                (cameraNavigationEvent.`object` as? ActivityResultModel)?.data?.data?.let {
                    // The captured image URI is reached through the event object's
                    // ActivityResultModel, then its data, then that value's data URI; no URI means
                    // no attachment.
                    this.controller?.addAttachment(ActivityTracker.loadBitmapFromUri(requireContext(), it))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so the subscription outlives each view
        // instance.
        registerEventBus(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is released with the view and rebuilt in onFragmentViewInflated, which
        // keeps it tied to the current view.
        controller?.release()
        controller = null
    }

    override fun getScreenName(): String?
        = null

    override fun bindButterKnife(view: View) {

    }

    override fun onFragmentViewInflated() {
        // A missing id and one stored as null both become an empty string, as happens after
        // newInstance(null).
        val fastagId = requireArguments().getString("fastag_id", "")
        // The listener defers the image-source choice to the host activity, asking for both camera
        // and gallery through the CAMERAGALLERY mode.
        controller = ApplyFastagController(view, childFragmentManager, fastagId, object : GalleryPickListener {
            override fun onImageSourceRequested() {
                (requireActivity() as? BaseFilePickerActivity)?.showImagePicker(
                    childFragmentManager,
                    getString(R.string.apply_fastag_tag),
                    ImageSourceMode.CAMERAGALLERY.ordinal
                )
            }
        }).apply { initialize() }
    }

    override fun setViewId(): Int = R.layout.fragment_apply_fastag

    override fun setupComponents() {
        // Fills the injected helper field, so this must run before helper is read.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }

    companion object Factory {

        @JvmStatic
        fun newInstance(fastagId: String?): ApplyFastagFragment {
            val fragment = ApplyFastagFragment()
            val bundle = Bundle()
            bundle.putString("fastag_id", fastagId)
            fragment.arguments = bundle
            return fragment
        }

    }

}
