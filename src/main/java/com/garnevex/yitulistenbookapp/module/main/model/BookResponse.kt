/*
 * Maps each row of the Room table "book" to one record keyed by book_id.
 */
package com.garnevex.yitulistenbookapp.module.main.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "book")
data class BookResponse(
    @ColumnInfo @PrimaryKey var book_id: Int,
    @ColumnInfo var name: String,
    @ColumnInfo var teller: String,
    @ColumnInfo var pic: String,
    @ColumnInfo var time: String,
    @ColumnInfo var count: String,
    @ColumnInfo var click: String,
    @ColumnInfo var type: String,
    @ColumnInfo var status: String,
    @ColumnInfo var synopsis: String,
    @Ignore var checked: Boolean = false,
    @Ignore var showCheck: Boolean = false
) {

}
