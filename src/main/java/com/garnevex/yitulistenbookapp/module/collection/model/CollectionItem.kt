/*
 * Describes one collected playable item as a Room entity in table item_collect.
 */
package com.garnevex.yitulistenbookapp.module.collection.model

import androidx.room.Entity

/**
 * The composite key allows only one row for each book_id and play_id pair.
 */
@Entity(primaryKeys = ["book_id", "play_id"], tableName = "item_collect")
data class CollectionItem(
    val book_id: Int = 0,
    val play_id: Int = 0,
    val collection_id: Int = 0,
    val current_position: Int = 0,
    val collected: Boolean = false,
    val play_time: Long = 0,
    val add_time: Long = 0,
    val name: String = "",
    val play_order: Boolean = true
)
