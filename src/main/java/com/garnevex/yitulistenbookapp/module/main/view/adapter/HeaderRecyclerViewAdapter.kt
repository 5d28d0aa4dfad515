/*
 * Lists albums as poster cards with a name and a status-plus-count label, and reports a tapped
 * album to OnAlbumClickListener. Coil loads each poster from the configured image base URL joined
 * to the album's pic path. The holder's init sets a click listener on itemView, but
 * onBindViewHolder replaces it. So after binding, the album callback is what runs.
 */
package com.garnevex.yitulistenbookapp.module.main.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse

import yitu.tv.laobai.www.R

class HeaderRecyclerViewAdapter(val clickListener: OnAlbumClickListener) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    var albums = ArrayList<AlbumResponse>()

    override fun getItemCount(): Int {
        return albums.size
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as HeaderRecyclerViewHolder
        val album = albums[position]
        itemHolder.name.text = album.name
        // Status and count are joined by one space: status "Ongoing" and count 12 show "Ongoing
        // 12".
        itemHolder.count.text = album.status +" "+ album.count

        // The URL is plain concatenation with no separator added: img_url "h/" plus pic "a.jpg"
        // gives "h/a.jpg"; the placeholder shows until the load finishes.
        itemHolder.poster.load(YituListenBookApp.config.img_url+album.pic) {
            placeholder(R.mipmap.app_placeholder)
        }

        // This overrides the listener set in the holder's init, so the album is reported on tap.
        itemHolder.itemView.setOnClickListener {
            clickListener.onAlbumClick(album)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_layout, parent, false)
        return HeaderRecyclerViewHolder(view)
    }


    class HeaderRecyclerViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView),View.OnClickListener {
        /**
         * Poster and count are found inside the item_poster_layout_4top sub-layout, while name is
         * found directly on itemView.
         */
        var poster:ImageView  = itemView.findViewById<View>(R.id.item_poster_layout_4top)!!.findViewById(R.id.item_pic)!!
        val name:TextView = itemView.findViewById(R.id.top_item_title)!!
        val count:TextView = itemView.findViewById<View>(R.id.item_poster_layout_4top)!!.findViewById(R.id.item_count)!!
override fun onClick(v:View?){

            }

        init {
            itemView.setOnClickListener { onClick(it) }
        }
        companion object {
            const val DEFAULT_POSITION = 0
        }
    }

    interface OnAlbumClickListener{
        fun onAlbumClick(album:AlbumResponse)
    }
}
