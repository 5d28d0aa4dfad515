/*
 * Groups a titled category with its list of Type entries.
 */
package com.garnevex.yitulistenbookapp.module.category.model

data class Category(
    var title:String,
    var types:List<Type>,
)
