package com.ixlevio.notification.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "notification_events", indices = ([Index(value = ["unique_id"])]))
data class NotificationEvent(
    @ColumnInfo(name = "id")
    var id: Int,

    @ColumnInfo(name = "state")
    var state: Int?,

    @ColumnInfo(name = "failure_reason")
    var failure_reason: String?
) {
    // Left at 0 so Room assigns the key on insert. Because it is declared in the body, data-class
    // equals and hashCode ignore it.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "unique_id")
    var uniqueId: Int = 0

    @ColumnInfo(name = "ts")
    var ts: Long = System.currentTimeMillis()
}
