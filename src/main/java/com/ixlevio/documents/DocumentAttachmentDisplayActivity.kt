/*
 * Shows the attachments passed in the intent as a swipeable ViewPager2, with arrow buttons and an
 * options menu for delete, download and share. The pager's current index is the shared state: each
 * action reads the attachment at currentItem, the arrows move it by one, and every scroll callback
 * updates arrow visibility and invalidates the menu so that onPrepareOptionsMenu can recheck the
 * download item. Delete is reported through a posted DocumentEvent and closes the screen. Download
 * and share check storage permission first and request it when it is missing; both can also be
 * triggered by EventBus messages while the activity is started.
 */
package com.ixlevio.documents

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.viewpager2.widget.ViewPager2
import com.ixlevio.R
import com.ixlevio.binding.DocumentAttachmentDisplayBinding
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.core.helper.applyThemeToActionBar
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.PermissionHelper
import com.ixlevio.documents.adapters.AttachmentAdapter
import com.ixlevio.documents.models.DeleteDocumentEventModel
import com.ixlevio.documents.models.Document
import com.ixlevio.fastag.AnalyticsDownloader
import com.ixlevio.documents.loader.DocumentUriLoader
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.reportIssue.models.Attachment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DocumentAttachmentDisplayActivity : BaseFilePickerActivity() {

    private lateinit var binding: DocumentAttachmentDisplayBinding

    /**
     * Stays null when the intent carries no "attachment_list", so every attachment lookup through
     * it gives null.
     */
    private var adapter: AttachmentAdapter? = null
    private var attachments: List<Attachment>? = null
    /**
     * Lazy, so the downloader is built only on the first download, after the activity exists.
     */
    private val fastagHelper: AnalyticsDownloader by lazy { AnalyticsDownloader(this) }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views created afterwards.
        setTheme(R.style.AppTheme)
        supportActionBar?.applyThemeToActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        super.onCreate(savedInstanceState)
        binding = DocumentAttachmentDisplayBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        setupPager()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_pdf_view, menu)
        // Without an "is_editable" extra the flag is false, so the delete item is removed.
        val isEditable = intent.getBooleanExtra("is_editable", false)
        if (!isEditable && menu != null) {
            menu.removeItem(R.id.delete)
        }
        val deleteMenuItem = menu?.findItem(R.id.delete)
            // Only an explicit false hides delete; null permissions or a null isWritable leave it
            // visible.
            PermissionsManager.getDocumentPermissions()?.isWritable.let { isWritable ->
                if (isWritable == false) {
                    deleteMenuItem?.isVisible = false
                }
            }
        return super.onCreateOptionsMenu(menu)
    }

    private fun deleteCurrentAttachment() {
        val attachment = adapter?.list?.get(binding.documentPager.currentItem)
        // The event carries both the attachment and its pager index; the pager is not changed
        // here.
        EventBus.getDefault().post(
            DocumentEvent(
                "document_delete_position", DeleteDocumentEventModel(
                    attachment,
                    binding.documentPager.currentItem
                )
            )
        )
        finish()
    }

    /**
     * The file name comes from the attachment's uri and id, and fileType decides between PDF and
     * image tracking. A missing permission triggers a request with code 1003, which differs from
     * share's 1002.
     */
    private fun downloadCurrentAttachment() {
        val attachment = adapter?.list?.get(binding.documentPager.currentItem)
        val helper = PermissionHelper
        if (helper.hasStoragePermission(this)) {
            val fileName = DocumentUtils
                .getDocumentFileName(attachment?.uri, attachment?.id)
            if (with(DocumentUtils) { attachment?.fileType.isPdfFile() }) {
                downloadPdf(attachment?.uri, fileName)
            } else {
                downloadImage(attachment?.uri, fileName)
            }
        } else {
            helper.requestStoragePermission(
                this,
                1003
            )
        }
    }

    private fun downloadImage(it: String?, fileName: String?) {
        // A null uri means nothing is tracked.
        it?.let {
            fastagHelper.trackDownload(
                it,
                "type_doc_image",
                fileName,
                "event_download_corousel_image"
            )
        }
    }

    private fun downloadPdf(
        it: String?,
        fileName: String?
    ) {
        it?.let { uri ->
            fastagHelper.trackDownload(
                uri,
                "type_doc_pdf",
                fileName,
                "event_download_pdf_view"
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteEventReceived(documentNavigationEvent: DocumentEvent) {
        // Only these two messages are handled; any other DocumentEvent message is ignored here.
        when (documentNavigationEvent.message) {
            "download_document_file" -> downloadCurrentAttachment()
            "share_document_file" -> shareCurrentAttachment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.delete -> {
                deleteCurrentAttachment()
            }
            R.id.download -> {
                downloadCurrentAttachment()
            }
            R.id.share -> {
                shareCurrentAttachment()
            }
        }
        // Returns true for every item, including ones not listed here.
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Download is shown only when the current attachment's uri passes isHttpUrl. This method
        // reruns after each invalidateOptionsMenu call from the scroll callback.
        val downloadMenuItem = menu?.findItem(R.id.download)
        downloadMenuItem?.let { downloadItem ->
            val helper = DocumentUtils
            // This reads the intent's list rather than the adapter's, and a null list gives a null
            // uri.
            val uri = attachments?.get(binding.documentPager.currentItem)?.uri
            downloadItem.isVisible = with(helper) { uri.isHttpUrl() }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        // Registration happens before super.onStart and unregistration before super.onStop.
        registerEventBus()
        super.onStart()
    }

    override fun onStop() {
        unregisterEventBus()
        super.onStop()
    }

    private fun bindClickListeners() {
        // Each tap moves one page; the scroll callback hides the arrow at either end.
        binding.nextArrowImage?.setOnClickListener {
            binding.documentPager.currentItem =
                binding.documentPager.currentItem + 1
        }
        binding.previousArrowImage?.setOnClickListener {
            binding.documentPager.currentItem =
                binding.documentPager.currentItem - 1
        }
    }

    private fun setupPager() {
        attachments = intent.getParcelableArrayListExtra<Attachment>("attachment_list")
        // Without the extra the pager opens at page 0, and passing false jumps there without
        // animating.
        val selectedPosition = intent.getIntExtra("attachment_position", 0)

        attachments?.let {
            adapter = AttachmentAdapter(it)
        }
        binding.documentPager.adapter = adapter
        binding.documentPager.setCurrentItem(selectedPosition, false)
        bindClickListeners()
        registerPageChangeListener()
    }

    private fun registerPageChangeListener() {
        binding.documentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Runs repeatedly during a swipe. For example, with 3 attachments, position 2 hides
            // next and position 0 hides previous. A null list makes isLast false, so next stays
            // visible.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val activityBinding = binding
                val isLast = position == attachments?.lastIndex
                activityBinding.nextArrowImage.applyVisibility(isLast.let {
                    !it
                }?:true)
                activityBinding.previousArrowImage.applyVisibility(position != 0)
                invalidateOptionsMenu()
            }
        })
    }

    private fun shareCurrentAttachment() {
        val attachment = adapter?.list?.get(binding.documentPager.currentItem)
        // The permission check applies only from M upward; older versions share directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val helper = PermissionHelper
            if (helper.hasStoragePermission(this)) {
                shareAttachment(attachment)
            } else {
                helper.requestStoragePermission(
                    this,
                    1002
                )
            }
        } else {
            shareAttachment(attachment)
        }
    }

    private fun shareAttachment(attachment: Attachment?) {
        val documentUtils = DocumentUtils
        // PDFs are shared from pdfUri, while images use uri.
        if (with(documentUtils) { attachment?.fileType.isPdfFile() }) {
            sharePdf(attachment?.pdfUri)
        } else {
            openImageViewer(attachment?.uri)
        }
    }

    private fun openImageViewer(it: String?) {
        // The single image uri is shared through DocumentUriLoader with a new, empty Document.
        it?.let { imageUri ->
            DocumentUriLoader(
                this,
                Document(),
                listOf(Uri.parse(imageUri))
            ).share()
        }
    }

    private fun sharePdf(it: String?) {
        it?.let { pdfUri ->
            val share = Intent(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(pdfUri))
            share.type = "application/pdf"
            val intent = Intent.createChooser(share, "Share")
            // Assigning flags replaces any existing ones with the read grant for the shared uri,
            // and NEW_TASK is then added on top.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }
}
