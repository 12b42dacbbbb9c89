/*
 * Shows a fixed list of attachments in a RecyclerView, each as either an embedded PDF viewer or an
 * image. getItemViewType sorts each item by its file type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder passes the item to that holder's bind. The PDF holder
 * picks how to load the file from the attachment's source type: a download, a bundled asset or a
 * device URI. It then writes a URI back into the item's pdfUri, so binding changes the shared
 * list. Each successful PDF path ends in loadPdf, which applies shared settings before loading.
 */
package com.ixlevio.documents.adapters

import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.github.barteksc.pdfviewer.PDFView
import com.ixlevio.R
import com.ixlevio.binding.ItemImageAttachmentBinding
import com.ixlevio.binding.ItemPdfAttachmentViewBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.loadImageWithPlaceholder
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.documents.DocumentBaseViewHolder
import com.ixlevio.documents.DocumentUtils
import com.ixlevio.documents.models.DocumentAttachmentType
import com.ixlevio.reportIssue.models.Attachment
import java.io.File

class AttachmentAdapter(val list: List<Attachment>) :
    BaseListAdapter<DocumentBaseViewHolder<Attachment>, Attachment>() {

    /**
     * PDF holders are marked non-recyclable, so RecyclerView does not hand a holder whose viewer
     * has a loaded document to another position; image holders stay recyclable.
     */
    override fun onBindViewHolder(holder: DocumentBaseViewHolder<Attachment>, position: Int) {
        if (holder is AttachmentPdfViewHolder) {
            holder.setIsRecyclable(false)
        }
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DocumentBaseViewHolder<Attachment> {
        // Any view type other than PDF, including IMAGE, gets the image layout, so the two values
        // from getItemViewType map onto the two holders.
        val viewHolder = if (viewType == DocumentAttachmentType.PDF.value) {
            val binding =
                ItemPdfAttachmentViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AttachmentPdfViewHolder(binding)
        } else {
            val binding =
                ItemImageAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AttachmentImageViewHolder(binding)
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // DocumentUtils is used as the receiver scope so that its isPdfFile extension can be
        // called on fileType; anything it does not report as a PDF is treated as an image.
        return if (with(DocumentUtils) { list[position].fileType.isPdfFile() }) {
            DocumentAttachmentType.PDF.value
        } else {
            DocumentAttachmentType.IMAGE.value
        }
    }

    override fun getItemCount(): Int = list.size

    inner class AttachmentPdfViewHolder(val binding: ItemPdfAttachmentViewBinding) :
        DocumentBaseViewHolder<Attachment>(binding.root) {

        /**
         * The two local cases load at once and store attachment.uri as pdfUri, while the internet
         * case first downloads the file and then stores a content URI built from it.
         */
        override fun bind(attachment: Attachment) {
            // An empty source type matches none of the branches below
            val sourceType = DocumentUtils.getSourceType(attachment.uri).ifEmpty { null }
            when (sourceType) {
                "internet" -> {
                    // The indicator is shown only on the download path and is hidden again in both
                    // the error callback and the load callback.
                    binding.loadingIndicator.show()
                    // Downloads the remote file into the public documents directory and delivers
                    // it as a File through the listener below.
                    com.krishna.fileloader.FileLoader
                        .with(binding.root.context)
                        .load(attachment.uri)
                        .fromDirectory(Environment.DIRECTORY_DOCUMENTS, 4)
                        .asFile(object : com.krishna.fileloader.listener.FileRequestListener<File> {
                            override fun onError(
                                fileLoadRequest: com.krishna.fileloader.request.FileLoadRequest,
                                throwable: Throwable,
                            ) {
                                // The error string is a format pattern whose placeholder receives
                                // the throwable's message, which can be null.
                                ToastUtils.showShortToast(
                                    String.format(
                                        this.getPhrasedString(R.string.error_string),
                                        throwable.message
                                    )
                                )
                                binding.loadingIndicator.hide()
                            }

                            override fun onLoad(
                                fileLoadRequest: com.krishna.fileloader.request.FileLoadRequest,
                                fileResponse: com.krishna.fileloader.pojo.FileResponse<File>,
                            ) {
                                binding.loadingIndicator.hide()
                                val file = fileResponse.body
                                // The downloaded file is exposed through FileProvider under the
                                // given authority, so pdfUri holds a content URI rather than the
                                // remote address.
                                list[bindingAdapterPosition].pdfUri =
                                    FileProvider.getUriForFile(
                                        binding.root.context,
                                        "com.boxbash.provider",
                                        file
                                    )
                                        .toString()
                                val pdfConfigurator = binding.pdfView.fromFile(file)
                                loadPdf(pdfConfigurator)
                            }
                        })

                }

                "assets" -> {
                    val pdfConfigurator = binding.pdfView.fromAsset(attachment.uri)
                    loadPdf(pdfConfigurator)
                    // For assets and storage the stored pdfUri is the attachment's own uri,
                    // unchanged.
                    list[bindingAdapterPosition].pdfUri = attachment.uri
                }

                "storage" -> {
                    val pdfConfigurator = binding.pdfView.fromUri(Uri.parse(attachment.uri))
                    loadPdf(pdfConfigurator)
                    list[bindingAdapterPosition].pdfUri = attachment.uri
                }
            }

        }

        /**
         * The configurePdf extension from DocumentUtils applies the shared settings, and the
         * page-scroll listener is attached before load() starts rendering.
         */
        fun loadPdf(pdfConfigurator: PDFView.Configurator) {
            val configurator = with(DocumentUtils) { pdfConfigurator.configurePdf() }
            configurator.onPageScroll(::onPageChanged)
            configurator.load()
        }

        /**
         * Asks the viewer to load pages on each scroll callback; the page and offset arguments are
         * not used.
         */
        private fun onPageChanged(page: Int, positionOffset: Float, pageOffset: Float) {
            binding.pdfView.loadPages()
        }
    }

    inner class AttachmentImageViewHolder(private val binding: ItemImageAttachmentBinding) :
        DocumentBaseViewHolder<Attachment>(binding.root) {

        /**
         * The image is loaded straight from attachment.uri, and the placeholder drawable is passed
         * along with it.
         */
        override fun bind(attachment: Attachment) {
            val attachmentImage = binding.attachmentImage
            attachmentImage.loadImageWithPlaceholder(
                attachment.uri,
                R.drawable.ic_stories_imageplaceholder
            )
        }
    }
}
