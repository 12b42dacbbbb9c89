package com.ixlevio.core.ui

import android.database.Cursor
import com.ixlevio.callback.ResponseListener
import com.ixlevio.callback.ResponseTransformer
import javax.inject.Inject

/** Reads query results row by row and closes the cursor. */
class CursorReader @Inject constructor() {

    /** The first row through [transformer]; null when there is none. */
    fun <T> read(cursor: Cursor, transformer: ResponseTransformer<T, Cursor>): T? =
        cursor.use { if (it.moveToFirst()) transformer.onResponse(it) else null }

    fun readEach(cursor: Cursor, listener: ResponseListener<Cursor>) {
        cursor.use {
            while (it.moveToNext()) listener.onResponse(it)
        }
    }
}
