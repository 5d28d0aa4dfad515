/*
 * Room entity for table search_history, where text is the primary key, so each distinct query has
 * one row.
 */
package com.garnevex.yitulistenbookapp.module.search.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistory(
        @PrimaryKey var text: String,
        var lastTime: Long
)
