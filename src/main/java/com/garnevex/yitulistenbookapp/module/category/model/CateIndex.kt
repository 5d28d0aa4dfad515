/*
 * Category index entry: id, name, sort defaulting to 0, optional last.
 */
package com.garnevex.yitulistenbookapp.module.category.model

data class CateIndex(
    var cateId:String,
    var name:String,
    var sort:Int = 0,
    var last:String? = null
)
