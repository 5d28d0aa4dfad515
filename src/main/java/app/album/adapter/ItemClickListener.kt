/*
 * Routes a list row's click back to the adapter that made the row. Each constructor records which
 * of three adapter types owns the row, along with the row's item and position. onClick then uses
 * that recorded kind to cast owner and item back to their real types and call the matching adapter
 * listener.
 */
package app.album.adapter

import android.view.View
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.album.view.adapter.CheckChooseRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.album.view.adapter.PlayListRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.search.adapter.HotWordChooseRecyclerViewAdapter

class ItemClickListener : View.OnClickListener {
    constructor(owner: CheckChooseRecyclerViewAdapter, item: String, position: Int) {
        this.kind = 0
        this.owner = owner
        this.item = item
        this.position = position
    }

    constructor(owner: PlayListRecyclerViewAdapter, item: AlbumItem, position: Int) {
        this.kind = 1
        this.owner = owner
        this.item = item
        this.position = position
    }

    constructor(owner: HotWordChooseRecyclerViewAdapter, item: String, position: Int) {
        this.kind = 2
        this.owner = owner
        this.item = item
        this.position = position
    }

    /**
     * Fixed by the constructor used: 0 for CheckChooseRecyclerViewAdapter, 1 for
     * PlayListRecyclerViewAdapter, 2 for HotWordChooseRecyclerViewAdapter. onClick's casts depend
     * on kind always matching the owner and item types stored with it.
     */
    private val kind: Int
    private val owner: Any
    private val item: Any
    private val position: Int

    /**
     * Only kinds 0 to 2 can be set, so the when needs no else branch.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as CheckChooseRecyclerViewAdapter).listener.onItemClick(item as String,position)
            1 -> (owner as PlayListRecyclerViewAdapter).listener.onItemClick(item as AlbumItem,position)
            2 -> (owner as HotWordChooseRecyclerViewAdapter).clickListener.onWordClick(item as String,position)
        }
    }

}
