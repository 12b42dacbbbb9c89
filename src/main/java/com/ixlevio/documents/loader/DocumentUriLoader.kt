/*
 * Gives the GlideShareHelper base the supplied URI list, unchanged, as its image URIs.
 */
package com.ixlevio.documents.loader

import android.content.Context
import android.net.Uri
import com.ixlevio.documents.models.Document

class DocumentUriLoader(context: Context?, private val document: Document, private val url: List<Uri>): GlideShareHelper(context) {

    override fun getImageUris() = url
}
