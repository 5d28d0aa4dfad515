/*
 * Shows collected albums as image-and-text cards with name, synopsis, teller, type, status with
 * count, and a poster loaded with Coil. A tapped album goes to OnCollectionClickListener. Every
 * position reports the fixed viewType DEFAULT_POSITION_ITEM. Because of that, onCreateViewHolder
 * always inflates the card, and onBindViewHolder never takes its header early return. The
 * collections list is swapped from outside and needs a notify call afterwards.
 */
package com.garnevex.yitulistenbookapp.module.main.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum

import yitu.tv.laobai.www.R

class HistoryMineRecyclerViewAdapter(val itemClickListener: OnCollectionClickListener) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Fixed at DEFAULT_POSITION_ITEM, and getItemViewType returns it for every position, so all
     * rows share one type.
     */
    val viewType = DEFAULT_POSITION_ITEM
    var collections = ArrayList<CollectionAlbum>()

    override fun getItemCount(): Int {
        return collections.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Header rows would be left unbound, but with viewType fixed at the item value this check
        // is always false.
        if (viewType == DEFAULT_POSITION_HEADER) {
            return
        }
        val album = collections[position]
        val itemHolder = holder as HistoryMineRecyclerViewAdapter.HomeRecyclerViewHolder
        itemHolder.name.text = album.name
        itemHolder.synopsis.text = album.synopsis
        itemHolder.teller.text = album.teller
        itemHolder.type.text = album.type
        // Example: status "Ongoing" and count 12 show "Ongoing 12".
        itemHolder.count.text = album.status +" "+ album.count
        // The image URL is the config base plus pic with nothing in between, and the placeholder
        // stays until Coil finishes loading.
        itemHolder.poster.load(YituListenBookApp.config.img_url+album.pic) {
            placeholder(R.mipmap.app_placeholder)
        }

        itemHolder.itemView.setOnClickListener {
            itemClickListener.onItemClick(album)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Only DEFAULT_POSITION_ITEM gets the item_image_text_card layout, and since
        // getItemViewType always returns that value, this branch is the one taken.
        val holder = if (viewType == DEFAULT_POSITION_ITEM) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_text_card, parent, false)
            HistoryMineRecyclerViewAdapter.HomeRecyclerViewHolder(view)
        } else {
            object:androidx.recyclerview.widget.RecyclerView.ViewHolder(null!!){

            }
        }
        return holder
    }

    class HomeRecyclerViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * Poster and count are found inside item_poster_layout, while the text fields are found
         * directly on itemView.
         */
        var poster:ImageView = itemView.findViewById<View>(R.id.item_poster_layout)!!.findViewById(R.id.item_pic)!!
        val name:TextView = itemView.findViewById(R.id.item_name)!!
        val synopsis:TextView = itemView.findViewById(R.id.item_synopsis)!!
        val teller:TextView = itemView.findViewById(R.id.item_teller)!!
        val type:TextView = itemView.findViewById(R.id.item_type)!!
        val count:TextView = itemView.findViewById<View>(R.id.item_poster_layout)!!.findViewById(R.id.item_count)!!

        init {
            val check:CheckBox = itemView.findViewById(R.id.item_check)!!
        }

    }

    companion object {
        const val DEFAULT_POSITION_HEADER = 0
        const val DEFAULT_POSITION_ITEM = 1
    }

    interface OnCollectionClickListener{
        fun onItemClick(collection:CollectionAlbum)
    }
}
