package com.ixlevio.accesscontrol.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "permissions_response")
data class PermissionsData(
    @PrimaryKey
    @ColumnInfo(name = "type_id")
    var typeId: Int?,

    @ColumnInfo(name = "permissionsData")
    var permissionsData: String?
)
