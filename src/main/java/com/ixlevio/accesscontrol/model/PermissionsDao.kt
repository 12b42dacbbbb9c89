package com.ixlevio.accesscontrol.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PermissionsDao {
    @Query("SELECT EXISTS(SELECT * FROM permissions_response WHERE type_id = :typeId)")
    fun isPermissionExistByType(typeId: Int): Boolean

    @Query("SELECT * FROM permissions_response WHERE type_id = :typeId")
    fun getPermissionsByType(typeId: Int): PermissionsData

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(permissionsData: PermissionsData)
}
