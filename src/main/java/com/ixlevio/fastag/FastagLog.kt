package com.ixlevio.fastag

import android.util.Log

internal fun String.logD() {
    Log.d("FastagHttpApiService", this)
}
