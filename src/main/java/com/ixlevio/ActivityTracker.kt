package com.ixlevio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.util.function.Consumer
import javax.inject.Inject

// Image helper of the FASTag application: reads a picked image and hands the attached images on as URLs (JPEG data: URLs).
class ActivityTracker @Inject constructor() {

    fun uploadImages(bitmaps: List<Bitmap>, onUploaded: Consumer<List<String>>) {
        onUploaded.accept(bitmaps.map { bitmap ->
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        })
    }

    companion object {
        @JvmStatic
        fun loadBitmapFromUri(context: Context, uri: Uri): Bitmap? =
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    }
}
