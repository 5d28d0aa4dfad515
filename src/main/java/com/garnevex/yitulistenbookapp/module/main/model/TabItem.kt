/*
 * Mutable tab record; path and title default to empty strings, select to false.
 */
package com.garnevex.yitulistenbookapp.module.main.model

data class TabItem(
    var text: String,// 顶部tab文本
    var select: Boolean = false,// 是否选中
    var position: Int,// 对应顶部tab位置
    var path: String = "",
    var title: String = ""
)
