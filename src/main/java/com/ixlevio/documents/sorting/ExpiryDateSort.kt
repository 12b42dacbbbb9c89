/*
 * Sorts documents by expiry date, latest first, through a DocumentComparator keyed on this type.
 */
package com.ixlevio.documents.sorting

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.documents.models.Document

class ExpiryDateSort() : BaseSorter<Document>() {
    override fun getComparator(): Comparator<Document> {
        return DocumentComparator(this)
    }
}
