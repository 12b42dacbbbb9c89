package com.ixlevio.core.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.ixlevio.common.application.LocoApplication
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Files for the camera, for picked content and for shared images. */
object CameraFileHelper {

    private const val AUTHORITY = "com.boxbash.provider"

    /** An empty JPEG file for the camera to write into; null when it can't be made. */
    @JvmStatic
    fun createPhotoFile(context: Context): File? = try {
        File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    } catch (e: IOException) {
        null
    }

    /** A copy in the cache of the content at [uri], under its own name; null when it can't be read. */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri): File? {
        if (uri.scheme == "file") return uri.path?.let { File(it) }
        val resolver = context.contentResolver
        var name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }?.substringAfterLast('/')?.takeUnless { it == "." || it == ".." }
        if (name.isNullOrEmpty()) {
            val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri))
            name = "file_${System.currentTimeMillis()}" + (extension?.let { ".$it" } ?: "")
        }
        val file = File(context.cacheDir, name)
        try {
            val input = resolver.openInputStream(uri) ?: return null
            input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        } catch (e: IOException) {
            return null
        } catch (e: SecurityException) {
            return null
        }
        return file
    }

    /** Writes [bitmap] as a JPEG into the cache and returns a shareable content uri for it. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap): Uri {
        val context = LocoApplication.getInstance()
        val dir = File(context.cacheDir, "images").apply { mkdirs() }
        val file = File(dir, "share_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return FileProvider.getUriForFile(context, AUTHORITY, file)
    }
}
