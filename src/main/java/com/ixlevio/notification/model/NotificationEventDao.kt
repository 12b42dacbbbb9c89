package com.ixlevio.notification.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotificationEventDao {
    @Query("SELECT * FROM notification_events")
    fun getAll(): List<NotificationEvent>

    @Query("SELECT * FROM notification_events WHERE ts > :time")
    fun findByTime(time: Long): NotificationEvent?

    @Insert
    fun insertAll(vararg notificationEvents: NotificationEvent)

    @Update
    fun updateNotificationEvent(vararg notificationEvents: NotificationEvent)

    @Delete
    fun delete(notificationEvent: NotificationEvent)

    @Query("DELETE FROM notification_events")
    fun deleteAll()
}
