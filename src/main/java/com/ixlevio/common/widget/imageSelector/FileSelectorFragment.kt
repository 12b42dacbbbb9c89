package com.ixlevio.common.widget.imageSelector

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.binding.FileSelectorBinding
import com.ixlevio.common.base.ActivityResultModel
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.core.SingleLiveEvent
import com.ixlevio.reportIssue.models.Attachment

// Picks files (camera, file picker) through its BaseFilePickerActivity, found by its tag
class FileSelectorFragment : Fragment() {

    private val viewModel: ImageSelectorViewModel by viewModels()
    private val adapter get() = viewModel.attachmentAdapter

    val fileResult = SingleLiveEvent<ActivityResultModel>()
    val cameraResult = SingleLiveEvent<ActivityResultModel>()
    val galleryResult = SingleLiveEvent<ActivityResultModel>()
    val cropResult = SingleLiveEvent<ActivityResultModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FileSelectorBinding.inflate(inflater, container, false)
        // no limit on the number of files unless the screen sets one (setMaxFileCount)
        if (viewModel.selectionLimit == 0) viewModel.selectionLimit = null
        binding.attachmentsList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.attachmentsList.adapter = viewModel.concatAdapter
        viewModel.integerEvent.observe(viewLifecycleOwner) {
            (activity as? BaseFilePickerActivity)?.showImagePicker(
                parentFragmentManager, tag.orEmpty(), ImageSourceMode.CAMERAFILE.ordinal
            )
        }
        listOf(fileResult, cameraResult, galleryResult, cropResult).forEach { result ->
            result.observe(viewLifecycleOwner) { addResult(it) }
        }
        return binding.root
    }

    private fun addResult(result: ActivityResultModel) {
        val intent = result.data ?: return
        val clip = intent.clipData
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        else listOfNotNull(intent.data)
        uris.forEach { viewModel.addAttachment(it, requireContext().contentResolver.getType(it)) }
    }

    fun getAttachments(): List<Attachment>? = viewModel.selectedAttachments

    fun getAttachmentList(): List<Attachment> = adapter.getAttachmentList()

    fun setAttachments(attachments: List<Attachment>) {
        adapter.clearAttachments()
        adapter.addAttachments(attachments)
    }

    fun addAttachments(attachments: List<Attachment>) = adapter.addAttachments(attachments)

    fun resetAttachments() = adapter.clearAttachments()

    fun removeAttachment(position: Int) = adapter.removeAt(position)

    fun setEditable(isEditable: Boolean) {
        adapter.canAddMore = isEditable
    }

    fun isEditable(): Boolean = adapter.canAddMore

    fun setMaxAttachmentsToShow(count: Int) = viewModel.updateLimit(count)

    fun setMaxFileCount(count: Int) {
        adapter.maxCount = count
    }

    fun setOnImageClickListener(listener: (Uri, Attachment, Int) -> Unit) {
        adapter.uriClickListener = listener
    }

    fun setOnAttachmentRemoveListener(listener: (Attachment) -> Unit) {
        adapter.removeListener = listener
    }

    fun setOnAttachmentChangeListener(listener: () -> Unit) {
        adapter.emptyListener = { listener() }
    }
}
