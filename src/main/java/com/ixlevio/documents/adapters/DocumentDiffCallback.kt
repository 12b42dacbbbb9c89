/*
 * Tells DiffUtil that two documents are the same item only when they are the same object, and that
 * their contents match when equals says so.
 */
package com.ixlevio.documents.adapters

import androidx.recyclerview.widget.DiffUtil
import com.ixlevio.documents.models.Document

class DocumentDiffCallback : DiffUtil.ItemCallback<Document>() {
    override fun areItemsTheSame(oldDocument: Document, newDocument: Document): Boolean {
        return oldDocument === newDocument
    }

    override fun areContentsTheSame(oldDocument: Document, newDocument: Document): Boolean {
        return oldDocument == newDocument
    }
}
