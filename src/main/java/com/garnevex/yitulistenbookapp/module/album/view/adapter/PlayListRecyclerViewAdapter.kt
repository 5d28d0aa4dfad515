/*
 * Renders an album's episode list and colours each row by its play status. onBindViewHolder reads
 * playStatus from the AlbumItem at that position. The playing item gets a red title and the
 * running playing icon. A finished item gets a grey title and the listened label. Any other item
 * gets the theme font colour with both indicators hidden. Taps go to the listener with the item
 * and its bound position.
 */
package com.garnevex.yitulistenbookapp.module.album.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.custom.VoisePlayingIcon
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import yitu.tv.laobai.www.R

class PlayListRecyclerViewAdapter(val listener:PlayItemClickListener, context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Status values compared against AlbumItem.playStatus; any other value, null included, falls
     * to the default branch.
     */
    private val ingStatus = "ing"
    private val endStatus = "end"
    var albumItems: ArrayList<AlbumItem> = arrayListOf<AlbumItem>()

    override fun getItemCount(): Int = albumItems.size

    interface PlayItemClickListener {
        fun onItemClick(item: AlbumItem, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.album_play_list_item, parent, false)

        return RecyclerViewHolder(view)
    }

    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because findViewById in init returns null when the layout lacks that id.
         * Binding uses safe calls, so a missing view is skipped.
         */
        var titleView: TextView? = null
        var listenedView: TextView? = null
        var listeningIcon: VoisePlayingIcon? = null
        init {

            titleView = itemView.findViewById(R.id.play_list_item_title)
            listenedView = itemView.findViewById(R.id.play_list_item_listened)
            listeningIcon = itemView.findViewById(R.id.play_list_item_listening)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var item = albumItems[position]

        val _holder = (holder as RecyclerViewHolder)

        _holder.titleView?.text = item.name
        val listenedView = _holder.listenedView
        val listeningIcon = _holder.listeningIcon
        // Every branch sets both visibilities and the title colour, because a recycled holder
        // keeps whatever its previous item left.
        if (item.playStatus == ingStatus){
            listeningIcon?.visibility = View.VISIBLE
            listenedView?.visibility = View.GONE
            _holder.titleView?.setTextColor(Color.RED)
            listeningIcon?.start()
        } else if (item.playStatus == endStatus){
            listeningIcon?.visibility = View.GONE
            listenedView?.visibility = View.VISIBLE

            _holder.titleView?.setTextColor(Color.GRAY)
        } else {
            listeningIcon?.visibility = View.GONE
            listenedView?.visibility = View.GONE

            var appContext = YituListenBookApp.appContext
            // The default colour is applied only when the application context is set. Otherwise
            // the title keeps the colour from the holder's last use.
            appContext?.let {
                _holder.titleView?.setTextColor(
                    ContextCompat.getColor
                        (
                            it, R.color.font_color
                        )
                )
            }
        }

        holder.itemView.setOnClickListener { listener.onItemClick(item, position) }
    }
}
