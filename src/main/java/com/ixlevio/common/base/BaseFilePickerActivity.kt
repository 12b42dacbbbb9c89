/*
 * Routes camera, gallery, file and attachment picks through runtime permission checks, then hands
 * each activity result to a FileSelectorFragment found by tag. Each open...WithPermission call
 * first records the fragment manager and tag. onActivityResult later uses them to find the right
 * fragment and posts to its fileResult, cameraResult, galleryResult or cropResult LiveData, chosen
 * by request code. When permission is missing, the request goes out and an observer on a shared
 * LiveData runs the pending action once onRequestPermissionsResult posts a grant. Request codes
 * must match between the request methods and the two result callbacks.
 */
package com.ixlevio.common.base

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.core.ui.CameraFileHelper
import com.ixlevio.core.ui.PermissionHelper
import com.ixlevio.documents.DocumentEvent
import com.ixlevio.documents.DocumentException
import com.ixlevio.fuel.DefaultOpenTarget
import com.ixlevio.fuel.ImageSourceDialog
import com.ixlevio.reportIssue.models.Attachment
import org.greenrobot.eventbus.EventBus

abstract class BaseFilePickerActivity : BaseLocoActivity() {

    /**
     * Holds the content URI string of the file the camera writes to; it is set just before capture
     * starts and read back when result code 10 arrives.
     */
    lateinit var cameraPhotoPath: String
    private var activeFragmentManager: FragmentManager? = null
    private lateinit var activeFragmentTag: String
    /**
     * Grant signals fed by onRequestPermissionsResult: code 10 feeds this one, codes 1000 and 9000
     * feed filePermissionData, and codes 1002 and 1003 feed documentPermissionData.
     */
    private val cameraPermissionData by lazy { MutableLiveData<Boolean>() }
    private val filePermissionData by lazy { MutableLiveData<Boolean>() }
    private val documentPermissionData by lazy { MutableLiveData<Boolean>() }

    /**
     * Lookups use this activity's own fragment manager until a caller passes another one.
     */
    init {
        activeFragmentManager = supportFragmentManager
    }

    fun pickAttachments(
        attachments: ArrayList<Attachment>,
        allowMultiple: Boolean,
        maxAttachmentsToAdd: Int
    ) {
        if (PermissionHelper.hasStoragePermission(this)) {
            activityNavigator.openDocumentAttachments(
                attachments,
                maxAttachmentsToAdd,
                allowMultiple,
                this
            )
        } else {
            val permissionData = requestStoragePermission()
            // The emitted Boolean is ignored; any posted value triggers the open.
            val observer = Observer<Boolean> {
                activityNavigator.openDocumentAttachments(
                    attachments,
                    maxAttachmentsToAdd,
                    allowMultiple,
                    this
                )
            }
            // Earlier observers are dropped first, so only the latest storage-gated action runs on
            // grant. pickAttachments, gallery and file picking all share this one LiveData.
            permissionData.removeObservers(this)
            if (!permissionData.hasActiveObservers()) {
                // LiveData keeps its last value, so an observer attached after an earlier grant in
                // this activity fires as soon as the activity is active.
                permissionData.observe(this, observer)
            }
        }
    }

    fun openCameraWithPermission(fragmentManager: FragmentManager, fragmentTag: String) {
        activeFragmentTag = fragmentTag
        activeFragmentManager = fragmentManager
        if (PermissionHelper.hasCameraPermission(this)) {
            openCamera()
        } else {
            val permissionData = requestCameraPermission()
            val observer = Observer<Boolean> { openCamera() }
            // Observers are not cleared here, so if one is already active the new one is skipped
            // and the earlier observer opens the camera with the tag just stored.
            if (!permissionData.hasActiveObservers()) {
                permissionData.observe(this, observer)
            }
        }
    }

    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no photo file can be created, nothing is launched and no result arrives.
        CameraFileHelper.createPhotoFile(this)?.let {
            // FileProvider turns the file into a content URI the camera app can write to; its
            // string is kept because the result intent carries no image.
            val photoURI =
                FileProvider.getUriForFile(
                    this,
                    "com.boxbash.provider", it
                )
            cameraPhotoPath = photoURI.toString()
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(
                takePictureIntent,
                10
            )
        }
    }

    private fun openGallery(allowMultiple: Boolean) {
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"
        galleryIntent.flags =
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The multiple-selection extra is only sent from API 18 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }
        // A chooser lets the user pick the gallery app; code 9000 routes the result to
        // galleryResult.
        startActivityForResult(
            Intent.createChooser(galleryIntent, "Select Picture"),
            9000
        )
    }

    fun findFileSelector(
        fragmentManager: FragmentManager,
        fragmentTag: String
    ): FileSelectorFragment? {
        // Side effect: later findFileSelectorByTag calls search this manager.
        activeFragmentManager = fragmentManager
        return fragmentManager.findFragmentByTag(fragmentTag) as? FileSelectorFragment
    }

    fun findFileSelectorByTag(
        fragmentTag: String
    ): FileSelectorFragment? {
        // Returns null when no manager is set, no fragment has the tag, or the fragment is of
        // another type.
        return activeFragmentManager?.findFragmentByTag(fragmentTag) as? FileSelectorFragment
    }

    fun showImagePicker(
        fragmentManager: FragmentManager?,
        fragmentTag: String,
        requestCode: Int
    ) {
        // A null manager shows nothing.
        fragmentManager?.let {
            val imagePickerDialogFragment =
                ImageSourceDialog.newInstance(requestCode)
            imagePickerDialogFragment.sourceListener = { request: DefaultOpenTarget ->
                when (request) {
                    DefaultOpenTarget.OPEN_DEFAULT_CAMERA -> openCameraWithPermission(
                        fragmentManager,
                        fragmentTag
                    )
                    DefaultOpenTarget.OPEN_DEFAULT_GALLERY -> openGalleryWithPermission(
                        fragmentManager,
                        false,
                        fragmentTag
                    )
                    DefaultOpenTarget.OPEN_DEFAULT_FILE -> openFilePickerWithPermission(
                        fragmentTag,
                        fragmentManager
                    )
                    else -> {
                    }
                }
            }
            imagePickerDialogFragment.show(it, "Image_Picker_Dialog")
        }
    }

    fun openGalleryWithPermission(
        fragmentManager: FragmentManager,
        allowMultiple: Boolean,
        fragmentTag: String
    ) {
        activeFragmentTag = fragmentTag
        activeFragmentManager = fragmentManager
        if (PermissionHelper.hasStoragePermission(this)) {
            openGallery(allowMultiple)
        } else {
            val permissionData = requestStoragePermission()
            val observer = Observer<Boolean> {
                openGallery(allowMultiple)
            }
            // Same replace-then-observe pattern as pickAttachments, for the same shared LiveData.
            permissionData.removeObservers(this)
            if (!permissionData.hasActiveObservers()) {
                permissionData.observe(this, observer)
            }
        }
    }

    fun requestCameraPermission(): LiveData<Boolean> {
        // Code 10 ties the answer to cameraPermissionData in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 10)
        return cameraPermissionData
    }

    fun openFilePickerWithPermission(
        fragmentTag: String,
        fragmentManager: FragmentManager
    ) {
        activeFragmentTag = fragmentTag
        activeFragmentManager = fragmentManager
        if (PermissionHelper.hasStoragePermission(this)) {
            openFilePicker()
        } else {
            val permissionData = requestStoragePermission()
            val observer = Observer<Boolean> {
                openFilePicker()
            }
            permissionData.removeObservers(this)
            if (!permissionData.hasActiveObservers()) {
                permissionData.observe(this, observer)
            }
        }
    }

    fun requestStoragePermission(): LiveData<Boolean> {
        val mPermissionHelper = PermissionHelper
        // The system request is made only when storage permission is missing; the shared LiveData
        // is returned either way.
        if (!mPermissionHelper.hasStoragePermission(this)) {
            mPermissionHelper.requestStoragePermission(this, 1000)
        }
        return filePermissionData
    }

    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/*"))
        // The action switches from PICK to GET_CONTENT after the type is set. The final intent
        // asks for any content, narrowed by EXTRA_MIME_TYPES to PDFs and images, and code 1000
        // routes the result to fileResult.
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            intent,
            1000
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an uninitialised lateinit throws, so the tag is saved only once a picker has
        // been opened.
        if (this::activeFragmentTag.isInitialized) {
            outState.putString("active_fragment_tag", activeFragmentTag)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("active_fragment_tag")?.let { activeFragmentTag = it }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = ActivityResultModel(requestCode, resultCode, data)
        // Cancelled or failed results are dropped without telling the fragment. Every branch reads
        // activeFragmentTag, which must be set or restored by then.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1000 ->
                    findFileSelectorByTag(activeFragmentTag)?.fileResult?.postValue(result)
                10 -> {
                    val returnIntent = Intent()
                    // Capture writes to the EXTRA_OUTPUT URI instead of returning the image. The
                    // saved URI is wrapped in a fresh intent and placed in result.data before the
                    // result is broadcast and posted.
                    if (this::cameraPhotoPath.isInitialized) {
                        returnIntent.data = Uri.parse(cameraPhotoPath)
                        result.data = returnIntent
                        EventBus.getDefault()
                            .post(DocumentException("camera_image_captured_event", result))
                        findFileSelectorByTag(activeFragmentTag)?.cameraResult?.postValue(result)
                    }
                }
                9000 -> {
                    findFileSelectorByTag(activeFragmentTag)?.galleryResult?.postValue(result)
                }
                69 -> {
                    // Code 69 is forwarded to cropResult only when an intent came back.
                    if (data != null) {
                        findFileSelectorByTag(activeFragmentTag)?.cropResult?.postValue(result)
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val mPermissionHelper = PermissionHelper
        PermissionHelper.requestPermissionsIfNeeded(this, arrayOf(*permissions))
        // Nothing is posted unless every requested permission was granted, so a denial leaves
        // pending observers waiting.
        if (mPermissionHelper.areAllGranted(grantResults)) {
            when (requestCode) {
                10 -> {
                    EventBus.getDefault().post(DocumentException("camera_premission_approved"))
                    cameraPermissionData.postValue(true)
                }
                // Both storage codes release the shared file-permission observers.
                1000,
                9000 -> {
                    EventBus.getDefault().post(DocumentException("file_premission_approved"))
                    filePermissionData.postValue(true)
                }
                // Codes 1003 and 1002 post different events but the same documentPermissionData
                // signal.
                1003 -> {
                    EventBus.getDefault().post(DocumentEvent("download_document_file"))
                    documentPermissionData.postValue(true)
                }
                1002 -> {
                    EventBus.getDefault().post(DocumentEvent("share_document_file"))
                    documentPermissionData.postValue(true)
                }
            }
        }
    }

    override fun onViewBound(view: View) {

    }
}
