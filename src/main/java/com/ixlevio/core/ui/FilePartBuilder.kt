/*
 * Turns a Uri into a multipart form-data part by resolving it to a file and choosing the media
 * type from the file's extension.
 */
package com.ixlevio.core.ui

import android.net.Uri
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.lowerCaseLocale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object FilePartBuilder {

    fun createFilePart(partName: String, fileUri: Uri): MultipartBody.Part? {
        val file = CameraFileHelper.getFileFromUri(LocoApplication.getInstance(), fileUri)
        val fileName = file?.absolutePath
        // The extension is the text after the last dot, lowercased, so /x/report.PDF gives pdf;
        // with no dot, lastIndexOf is -1 and the whole path is used.
        val mediaType = fileName?.substring(file.absolutePath.lastIndexOf(".") + 1)?.lowerCaseLocale()
        val type = if (mediaType?.contains("pdf") == true) {
            "application/$mediaType"
        } else {
            String.format(getPhrasedString(R.string.mediatype_image), mediaType)
        }
        val fileReqBody = file?.asRequestBody(type.toMediaTypeOrNull())
        // Null when the Uri could not be resolved to a file.
        return if (fileReqBody != null) {
            MultipartBody.Part.createFormData(
                partName,
                file.name,
                fileReqBody
            )
        } else {
            null
        }
    }
}
