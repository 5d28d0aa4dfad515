/*
 * String resource IDs for two tab titles, play list first.
 */
package app.album.adapter

import yitu.tv.laobai.www.R

@JvmField
val tabTitles: Array<Int> = arrayOf(
    R.string.tab_play_list,
    R.string.tab_resource_info
)
