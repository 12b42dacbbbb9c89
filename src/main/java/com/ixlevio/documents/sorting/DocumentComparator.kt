/*
 * Orders documents by the kind of sorter that owns the comparator: newest last-modified first,
 * latest expiry date first, or names ascending after lowerCaseLocale. A document missing the
 * compared value goes last in the date orders and first in the name order. Any other sorter, or
 * any exception, reports the pair as equal.
 */
package com.ixlevio.documents.sorting

import com.ixlevio.common.base.BaseSorter
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.documents.models.Document

class DocumentComparator(private val owner: BaseSorter<*>) : Comparator<Document> {
    override fun compare(document1: Document, document2: Document): Int {
        return try {
            if (owner is LastModifiedSort) {
                val lastModifiedOne = document1.lastModified
                val lastModifiedTwo = document2.lastModified
                if (lastModifiedOne != null && lastModifiedTwo != null) {
                    // The operands are swapped, so the later date sorts first.
                    lastModifiedTwo.compareTo(lastModifiedOne)
                } else compareValues(lastModifiedTwo, lastModifiedOne)
            } else if (owner is ExpiryDateSort) {
                val expiryDateOne = document1.expiryDate
                val expiryDateTwo = document2.expiryDate
                if (expiryDateOne != null && expiryDateTwo != null) {
                    expiryDateTwo.compareTo(expiryDateOne)
                } else compareValues(expiryDateTwo, expiryDateOne)
            } else if (owner is NameSort) {
                val nameOfDocumentOne = document1.name?.lowerCaseLocale()
                val nameOfDocumentTwo = document2.name?.lowerCaseLocale()
                if (nameOfDocumentOne != null && nameOfDocumentTwo != null) {
                    // The operands are not swapped here, so names sort ascending and a null name
                    // sorts before named ones.
                    nameOfDocumentOne.compareTo(nameOfDocumentTwo)
                } else compareValues(nameOfDocumentOne, nameOfDocumentTwo)
            } else 0
        } catch (ex: Exception) {
            0
        }
    }

}
