package com.garnevex.yitulistenbookapp.module.splash.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached network answer: its JSON under a key, valid until timestamp (ms).
 */
@Entity(tableName = "net_cache_data")
data class NetCacheData(
    @PrimaryKey var key: String,
    var value: String,
    var timestamp: Long
)
