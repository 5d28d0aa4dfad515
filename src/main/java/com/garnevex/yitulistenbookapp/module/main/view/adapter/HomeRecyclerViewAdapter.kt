/*
 * Shows AlbumResponse entries as image-and-text cards, optionally preceded by one caller-supplied
 * header view at position 0. getItemViewType, getItemCount and onBindViewHolder each check
 * headerView, so album positions shift by one whenever a header is set. setAlbums swaps in new
 * data and refreshes the whole list, and a tap on a card passes its album to
 * HomeItemClickListener.
 */
package com.garnevex.yitulistenbookapp.module.main.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest

import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.module.album.model.AlbumResponse

import yitu.tv.laobai.www.R

class HomeRecyclerViewAdapter internal constructor(
    internal val itemClickListener: HomeItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewType = 1
    /**
     * Setting or clearing this changes the item count and the position mapping, so the list needs
     * a refresh afterwards. Only this single view instance is ever wrapped as the header.
     */
    var headerView: View? = null


    private var albums : ArrayList<AlbumResponse> = ArrayList()

    /**
     * The adapter keeps the given list itself, so later edits the caller makes to that list appear
     * only after another refresh.
     */
    fun setAlbums(albums: ArrayList<AlbumResponse>) {
        this.albums = albums
        notifyDataSetChanged()
    }


    /**
     * Type 0 marks the header and is returned only for position 0 while headerView is set. Every
     * other position is an album card of type 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (headerView != null && position == 0) {
            0
        } else viewType
    }

    /**
     * With a header and 5 albums this returns 6.
     */
    override fun getItemCount(): Int {
        return if (null == headerView) {
            albums.size
        } else  albums.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows have nothing to bind, because their content is whatever the caller placed in
        // headerView.
        if (getItemViewType(position) == 0) return
        // When a header view is set it takes position 0, shifting the albums by one.
        val data = albums[if (headerView == null) position else position - 1]

        val holder = holder as HomeRecyclerViewHolder
        holder.nameView.text = data.name
        holder.synopsisView.text = data.synopsis
        holder.tellerView.text = data.teller
        holder.typeView.text = data.type
        // Status and count are joined with one space, so status "new" with count 8 shows "new 8".
        holder.countView.text = data.status + " " + data.count
        val poster = holder.posterView
        // This is plain concatenation, so img_url must end exactly where pic begins.
        val imageURL = YituListenBookApp.config.img_url + data.pic
        poster.context.imageLoader.enqueue(ImageRequest.Builder(poster.context)
            .data(imageURL)
            .target(poster)
            .placeholder(R.mipmap.app_placeholder)
            .build())
        holder.checkView.visibility = if (data.showCheck) View.VISIBLE else View.GONE
        holder.checkView.isChecked = data.checked
        // The listener captures the album bound here, so a recycled card reports its latest album.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(data) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == this.viewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image_text_card, parent, false)
            HomeRecyclerViewHolder(
                view
            )
        } else {
            // This branch is reached only for type 0, which getItemViewType returns only while
            // headerView is non-null, so the !! holds here.
            object : RecyclerView.ViewHolder(headerView!!) {}
        }
    }

    internal interface HomeItemClickListener {
        fun onItemClick(album: AlbumResponse)
    }

    /**
     * The holder resolves its views once. The poster and count are nested inside
     * item_poster_layout, and any missing id throws through !!.
     */
    internal class HomeRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var posterView: ImageView = view.findViewById<View>(R.id.item_poster_layout)!!.findViewById(R.id.item_pic)!!
        val nameView: TextView = view.findViewById(R.id.item_name)!!
        val synopsisView: TextView =
            view.findViewById(R.id.item_synopsis)!!
        val tellerView: TextView =
            view.findViewById(R.id.item_teller)!!
        val typeView: TextView =
            view.findViewById(R.id.item_type)!!
        val countView: TextView = view.findViewById<View>(R.id.item_poster_layout)!!.findViewById(R.id.item_count)!!
        val checkView: CheckBox =
            view.findViewById(R.id.item_check)!!

    }
}
