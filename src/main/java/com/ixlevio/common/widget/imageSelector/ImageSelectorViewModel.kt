/*
 * Holds the image selector's settings and one-shot events, and joins the add tile and the
 * attachment list into one ConcatAdapter, tile first. The attachment adapter's count callback sets
 * the tile's visibility, so the tile hides once the count reaches selectionLimit.
 */
package com.ixlevio.common.widget.imageSelector

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ConcatAdapter
import com.ixlevio.common.base.ActivityResultModel
import com.ixlevio.core.SingleLiveEvent
import com.ixlevio.reportIssue.models.Attachment

class ImageSelectorViewModel(
) : ViewModel() {

    val integerEvent = SingleLiveEvent<Int>()
    val selectEvent = SingleLiveEvent<ActivityResultModel>()
    val cameraEvent = SingleLiveEvent<ActivityResultModel>()
    val deleteEvent = SingleLiveEvent<ActivityResultModel>()
    val loadEvent = SingleLiveEvent<ActivityResultModel>()
    var selectedUri = ""
    var pendingCount: Int? = 0
    var hint: String? = null
    var selectionLimit: Int? = 0
    var isCameraEnabled: Boolean? = false
    var isGalleryEnabled: Boolean? = false
    private var uriCallback: ((imageUri: Uri?, attachment: Attachment?, index: Int?) -> Unit)? = null


    /**
     * Lazy: selectedUri is read as the tile title on first use, while pendingCount is read at each
     * click.
     */
    private val titleAdapter by lazy {
        AddButtonAdapter(selectedUri) {
            integerEvent.value = pendingCount
        }
    }
    val attachmentAdapter by lazy {
        // selectionLimit and uriCallback are captured here, so they must be set before this
        // adapter or concatAdapter is first read.
        AttachmentAdapter(arrayListOf(), uriCallback, selectionLimit, countListener = {
            titleAdapter.visible = it

        })
    }
    val concatAdapter by lazy {
        ConcatAdapter(titleAdapter, attachmentAdapter)
    }

    /**
     * True when there is no limit or the count differs from it, the same test the adapter reports
     * as more allowed.
     */
    val isSelectionFull
        get() = (selectionLimit == null || attachmentAdapter.attachments.size != selectionLimit)

    val selectedAttachments: List<Attachment>
        get() {
            return attachmentAdapter.getAttachmentList()
        }

    fun addAttachment(uri: Uri, fileType: String?) {
        val attachment = Attachment(uri = uri.toString(), fileType = fileType)
        attachmentAdapter.addAttachment(attachment)
    }

    fun updateLimit(i: Int) {
        attachmentAdapter.limit = i
        attachmentAdapter.notifyDataSetChanged()
    }
}
