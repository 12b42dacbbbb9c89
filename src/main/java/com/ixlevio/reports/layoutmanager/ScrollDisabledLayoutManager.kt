package com.ixlevio.reports.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.o

class ScrollDisabledLayoutManager internal constructor(context: Context?) : o(context) {
    override fun B(): Int {
        return -1
    }
}
