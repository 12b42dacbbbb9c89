/*
 * Coroutine body that gives a fixed attachment list to the details fragment's file selector, makes
 * it editable only while the fragment is editing, and caps it at six files. It does nothing when
 * the fragment returns no selector.
 */
package com.ixlevio.documents.fragments

import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import com.ixlevio.reportIssue.models.Attachment
import kotlinx.coroutines.CoroutineScope

internal class DocumentDetailsAttachmentsCoroutine(
    private val detailsFragment: DocumentDetailsFragment,
    private val attachments: ArrayList<Attachment>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fileSelector: FileSelectorFragment? = detailsFragment.getFileSelectorFragment()
        fileSelector?.setAttachments(attachments)
        fileSelector?.setEditable(detailsFragment.isEditing)
        fileSelector?.setMaxFileCount(6)

    }
}
