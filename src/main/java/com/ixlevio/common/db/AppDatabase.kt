/*
 * Keeps one Room database for the whole process, which hands out the permissions and
 * notification-event DAOs. getDatabase builds it lazily under a private lock with a second null
 * check, so parallel first calls still build it only once.
 */
package com.ixlevio.common.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.notification.model.NotificationEventDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getPermissionsDao(): PermissionsDao
    abstract fun getNotificationEventDao(): NotificationEventDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null
        private val lock = Any()

        fun getDatabase(context: Context) = instance ?: synchronized(lock) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "loco_room.db",
                )
                .fallbackToDestructiveMigration()
                .build()
    }
}
