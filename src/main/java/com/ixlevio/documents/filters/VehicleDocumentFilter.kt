/*
 * Accepts only documents whose entityType equals "vehicle" exactly; null or other casing fails.
 */
package com.ixlevio.documents.filters

import com.ixlevio.common.base.Filter2
import com.ixlevio.documents.models.Document

class VehicleDocumentFilter : Filter2<Document> {

    override fun matches(document: Document): Boolean {
        return document.entityType == "vehicle"
    }
}
