/*
 * Feeds LiveData updates into album, category, collection, history, home, bottom navigation and
 * timing screens through one Observer type. Each constructor fixes a kind from 0 to 8 and the
 * target to update. onChanged casts both the target and the value to the types that kind expects,
 * so an observer must be registered on LiveData whose values match its target, or the casts throw
 * ClassCastException. Most kinds hand a list to an adapter through setAlbums or a field assignment
 * plus notifyDataSetChanged; kind 4 sets selection on bottom bar views and kind 8 builds a timing
 * tip.
 */
package app.album.observers

import android.widget.TextView
import androidx.lifecycle.Observer
import com.garnevex.yitulistenbookapp.databinding.LayoutMainBottomBinding
import com.garnevex.yitulistenbookapp.module.album.model.AlbumDetailWidthRecommend
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumDetailFragment
import com.garnevex.yitulistenbookapp.module.category.model.Category
import com.garnevex.yitulistenbookapp.module.category.view.activity.CategoryActivity
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.view.activity.CollectionActivity
import com.garnevex.yitulistenbookapp.module.history.view.activity.HistoryActivity
import com.garnevex.yitulistenbookapp.module.main.model.BottomNavItem
import com.garnevex.yitulistenbookapp.module.main.view.adapter.CategoryRecyclerAdapter
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HistoryMineRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HistoryRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HomeRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.timing.view.activity.TimingActivity
import yitu.tv.laobai.www.R

class UpdateObserver : Observer<Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any

    constructor(binding: LayoutMainBottomBinding) {
        kind = 4
        target = binding
    }

    constructor(fragment: AlbumDetailFragment) {
        kind = 0
        target = fragment
    }

    /**
     * Kinds come from the constructors: 4 for the bottom binding, 0 for the detail fragment, 1 to
     * 3 for the category, collection and history activities, 5 to 7 for the three adapters, and 8
     * for the timing activity, which reaches the else branch.
     */
    override fun onChanged(value: Any?) {
        when(this.kind) {
            0 -> {
                val fragment = this.target as AlbumDetailFragment
                val recommend = value as AlbumDetailWidthRecommend
                // The synopsis is written only when the header view exists and contains the info
                // view.
                val infoView = fragment.headerView?.findViewById<TextView>(R.id.album_detail_info)
                if (infoView != null) {
                    infoView.text = recommend.synopsis
                }
                val detailAdapter = fragment.detailAdapter
                detailAdapter.headerView = fragment.headerView!!
                // The header is attached and the adapter refreshed before the recommended albums
                // are passed to setAlbums.
                detailAdapter.notifyDataSetChanged()
                @Suppress("UNCHECKED_CAST")
                fragment.detailAdapter.setAlbums(recommend.recommend as ArrayList<AlbumResponse>)
            }
            1 -> {
                val activity = this.target as CategoryActivity
                val adapter = activity.categoryAlbumAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.setAlbums(value as ArrayList<AlbumResponse>)
            }
            2 -> {
                val activity = this.target as CollectionActivity
                val adapter = activity.collectionAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.setAlbums(value as ArrayList<AlbumResponse>)
            }
            3 -> {
                val activity = this.target as HistoryActivity
                val adapter: HistoryRecyclerViewAdapter = activity.collectionAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.items = value as ArrayList<CollectionAlbum>
                adapter.notifyDataSetChanged()
            }
            4 -> {
                val binding = this.target as LayoutMainBottomBinding
                @Suppress("UNCHECKED_CAST")
                val items = value as List<BottomNavItem>
                // The list must hold at least four entries; entries 0 to 3 drive the home,
                // catalog, star and institue image and text pairs, each pair sharing one select
                // flag.
                binding.homeImg.isSelected = items[0].select
                binding.homeText.isSelected = items[0].select
                binding.catalogImg.isSelected = items[1].select
                binding.catalogText.isSelected = items[1].select
                binding.starImg.isSelected = items[2].select
                binding.starText.isSelected = items[2].select
                binding.institueImg.isSelected = items[3].select
                binding.institueText.isSelected = items[3].select
            }
            5 -> {
                val adapter = this.target as CategoryRecyclerAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.categories = value as ArrayList<Category>
                adapter.notifyDataSetChanged()
            }
            6 -> {
                val adapter = this.target as HomeRecyclerViewAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.setAlbums(value as ArrayList<AlbumResponse>)
            }
            7 -> {
                val adapter = this.target as HistoryMineRecyclerViewAdapter
                @Suppress("UNCHECKED_CAST")
                adapter.collections = value as ArrayList<CollectionAlbum>
                adapter.notifyDataSetChanged()
            }
            else -> {
                val activity = this.target as TimingActivity
                @Suppress("UNCHECKED_CAST")
                val map = value as HashMap<String, Int>?
                if (map != null) {
                    val binding = activity.binding
                    // With no "type" key the fixed prompt string is shown instead of a count.
                    if (map["type"] == null) {
                        binding.timingTip.text = "\u9009\u62e9\u65f6\u95f4\u548c\u7ae0\u8282\u540e\u70b9\u51fb\u3010\u5f00\u542f\u3011"
                    } else {
                        // Type 0 picks the first unit string; any other type picks the second.
                        var unit = if (map["type"] == 0) "\u96c6\u540e" else "\u5206\u949f\u540e"
                        // type 1 stores milliseconds, shown in minutes
                        val count: Int? = if (map["type"] == 1) {
                            (map["value"] ?: 0) / 60000
                        } else {
                            map["value"]
                        }
                        var text = count.toString()
                        // When the raw value exceeds 600000 the count is divided by 60 and the
                        // third unit string is used. For example, type 1 with value 5,400,000
                        // gives count 90, then "1" plus ".5" because 90 % 60 is 30, so the text is
                        // "1.5"; value 7,200,000 gives count 120 and the text "2".
                        if ((map["value"] ?: 0) > 600000) {
                            if (count != null) {
                                text = StringBuilder().append(count / 60)
                                    .append(if (count % 60 > 0) ".5" else "").toString()
                            }
                            unit = "\u5c0f\u65f6"
                        }
                        // The tip is the number, then the unit, then a space and the fixed suffix
                        // string.
                        binding.timingTip.text = text + unit + " \u6682\u505c\u64ad\u653e"
                    }
                }
            }
        }
    }

    constructor(adapter: CategoryRecyclerAdapter) {
        kind = 5
        target = adapter
    }

    constructor(adapter: HistoryMineRecyclerViewAdapter) {
        kind = 7
        target = adapter
    }

    constructor(adapter: HomeRecyclerViewAdapter) {
        kind = 6
        target = adapter
    }

    constructor(activity: CollectionActivity) {
        kind = 2
        target = activity
    }

    constructor(activity: CategoryActivity) {
        kind = 1
        target = activity
    }

    constructor(activity: HistoryActivity) {
        kind = 3
        target = activity
    }

    constructor(activity: TimingActivity) {
        kind = 8
        target = activity
    }
}
