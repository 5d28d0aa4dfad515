/*
 * A category type, identified by type_id and shown by name.
 */
package com.garnevex.yitulistenbookapp.module.category.model

data class Type(
    var type_id:String,
    var name:String,
)
