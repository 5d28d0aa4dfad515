/*
 * Keeps one shared list of five TabItems and finds one by its position value; as the list sits in
 * a companion object, edits to an item's select or other fields reach every caller.
 */
package com.garnevex.yitulistenbookapp.module.main.model

class HomeTopTabBar {
    companion object {
        fun getItemByPosition(position: Int): TabItem? {
            // First match wins; 0 to 4 each find a tab, anything else returns null.
            for (item in list) {
                if (position == item.position)
                    return item
            }
            return null
        }

        /**
         * Only position 0 starts with select true.
         */
        val list = arrayListOf(
            TabItem(
                text = "最新",
                select = true,
                position = 0,
                path = "update.json",
                title = "近期更新"
            ),
            TabItem(text = "连载", select = false, position = 1, path = "serial.json", title = "最新连载"),
            TabItem(
                text = "推荐",
                select = false,
                position = 2,
                path = "recom.json",
                title = "精彩推荐"
            ),
            TabItem(text = "热门", select = false, position = 3, path = "story.json", title = "热门推荐"),
            TabItem(text = "评书", select = false, position = 4, path = "ping.json", title = "评书推荐")
        )
    }
}
