/*
 * Helpers for the document screens. One extension sets up a PDF viewer from nullable options, and
 * a null option falls back to its default. The other functions map entity type keys to display
 * strings, derive a file name and a source type from a source string, and test whether a string is
 * an HTTP(S) URL or mentions pdf. getDocumentFileName and getSourceType both rely on isHttpUrl,
 * and none of the functions keep state.
 */
package com.ixlevio.documents

import android.graphics.Color
import android.net.Uri
import android.view.MotionEvent
import com.github.barteksc.pdfviewer.PDFView
import com.ixlevio.R
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.core.ui.ToastUtils

object DocumentUtils {
    /**
     * A null argument is replaced by the same value as that parameter's default, so callers can
     * pass optional settings straight through. Only password is handed on exactly as given.
     */
    fun PDFView.Configurator.configurePdf(
        password: String? = null,
        defaultPage: Int? = 0,
        enableSwipe: Boolean? = true,
        swipeHorizontal: Boolean? = false,
        enableDoubleTap: Boolean? = true,
        isTapEnable: Boolean? = true,
        isAnnotationRenderingEnabled: Boolean? = true,
        invalidPageColor: Int? = Color.WHITE
    ): PDFView.Configurator {
        return this
            .password(password)
            .defaultPage(defaultPage ?: 0)
            .enableSwipe(enableSwipe ?: true)
            .swipeHorizontal(swipeHorizontal ?: false)
            .enableDoubletap(enableDoubleTap ?: true)
            .onPageError { page, e -> showPageErrorToast(this@configurePdf, page, e) }
            .onTap { event -> isTapEnabled(isTapEnable, event) }
            .enableAnnotationRendering(isAnnotationRenderingEnabled ?: true)
            .invalidPageColor(invalidPageColor ?: Color.WHITE)
    }

    private fun showPageErrorToast(
        configurator: PDFView.Configurator,
        page: Int,
        e: Throwable
    ) {
        // The error_string resource serves as the format pattern, and the exception message fills
        // it.
        ToastUtils.showShortToast(
            String.format(
                configurator.getPhrasedString(R.string.error_string),
                e.message
            )
        )
    }

    /**
     * Returns the flag as the tap handler's result, or true when the flag is null. The event is
     * not read.
     */
    private fun isTapEnabled(
        isTapEnabled: Boolean?,
        event: MotionEvent
    ) = isTapEnabled ?: true


    /**
     * Known keys map to localized labels, and company gives the consigner name. Null or any other
     * key gives null.
     */
    fun getEntityName(entity: String?): String? {
        return when (entity) {
            "driver" -> getPhrasedString(R.string.driver_name)

            "user" -> getPhrasedString(R.string.user_name)

            "vehicle" -> getPhrasedString(R.string.vehicle_number)

            "company" -> getPhrasedString(R.string.consigner_name)

            else -> null
        }
    }

    // Web sources keep the last segment of their path; anything else gets a generated name.
    fun getDocumentFileName(
        source: String?,
        documentId: Int?
    ) = when (source) {
        null -> {
            null
        }

        else -> {
            if (source.isHttpUrl()) Uri.parse(source).path?.let { path ->
                path.substring(
                    startIndex = path.lastIndexOf("/") + 1,
                    endIndex = path.length
                )
            } else null
        }
    } ?: String.format(
        "document_%s",
        "${documentId}_${System.currentTimeMillis()}"
    )

    /**
     * Any source that isHttpUrl rejects, including null, counts as storage.
     */
    fun getSourceType(source: String?) = if (source.isHttpUrl()) "internet" else "storage"

    fun getEntityDetailsTitle(entity: String?): String? {
        return when (entity) {
            "driver" -> getPhrasedString(R.string.driver_details)

            "user" -> getPhrasedString(R.string.user_details)

            "vehicle" -> getPhrasedString(R.string.vehicle_details)

            "company" -> getPhrasedString(R.string.consignor_details)

            else -> null
        }
    }

    /**
     * getSourceType and getDocumentFileName both branch on this result.
     */
    fun String?.isHttpUrl() =
        Uri.parse(this).scheme == "https" || Uri.parse(this).scheme == "http"

    /**
     * Matches pdf anywhere in the lowercased text, not only as an extension. Null gives false.
     */
    fun String?.isPdfFile() = this?.lowerCaseLocale()?.contains("pdf") ?: false
}
