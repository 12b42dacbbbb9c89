package com.ixlevio.reports.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollDisabledLayoutManager internal constructor(context: Context?) : LinearLayoutManager(context) {
    override fun getBaseline(): Int {
        return -1
    }
}
