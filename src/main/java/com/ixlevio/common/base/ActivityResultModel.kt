/*
 * Bundles one activity result; data is var so camera results can replace it.
 */
package com.ixlevio.common.base

import android.content.Intent

data class ActivityResultModel(
    val requestCode: Int,
    val resultCode: Int,
    var data: Intent?
)
