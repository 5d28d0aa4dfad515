/*
 * Shows a list of CollectionAlbum entries as image-and-text cards and passes a tapped entry to
 * HistoryItemClickListener. The caller fills items. Every position reports the same view type, so
 * onCreateViewHolder inflates item_image_text_card for each row. onBindViewHolder copies the
 * entry's text fields into the card, queues a Coil poster load and sets the check box from the
 * entry's showCheck and checked flags.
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
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum

import yitu.tv.laobai.www.R

class HistoryRecyclerViewAdapter internal constructor(
    internal val itemClickListener: HistoryItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewType = 1
    /**
     * The adapter does not refresh itself when this list is replaced or changed, so the caller
     * must trigger a refresh to keep the count and the rows in step.
     */
    var items : ArrayList<CollectionAlbum> = ArrayList()

    /**
     * This always returns 1, the same value as viewType, so onCreateViewHolder takes the card
     * branch for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun getItemCount(): Int {
        return  items.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) return
        val data = items[position]

        val holder = holder as HomeRecyclerViewHolder
        holder.nameView.text = data.name
        holder.synopsisView.text = data.synopsis
        holder.tellerView.text = data.teller
        holder.typeView.text = data.type
        // Status and count are joined with a single space, so status "done" with count 12 shows
        // "done 12".
        holder.countView.text = data.status + " " + data.count
        val poster = holder.posterView
        // The URL is plain concatenation with no separator added, so img_url must already end
        // where pic begins.
        val imageURL = YituListenBookApp.config.img_url + data.pic
        poster.context.imageLoader.enqueue(ImageRequest.Builder(poster.context)
            .data(imageURL)
            .target(poster)
            .placeholder(R.mipmap.app_placeholder)
            .build())
        // Nothing here writes the box's toggled state back to the entry.
        holder.checkView.visibility = if (data.showCheck) View.VISIBLE else View.GONE
        holder.checkView.isChecked = data.checked
        // The click listener captures the entry from this bind, so a recycled card reports
        // whichever entry it was last bound to.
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
            // There is no header view here, so any other view type fails with a NullPointerException.
            object : RecyclerView.ViewHolder(null!!) {}
        }
    }

    internal interface HistoryItemClickListener {
        fun onItemClick(item: CollectionAlbum)
    }

    /**
     * The holder looks up each view once, when it is created. The poster image and the count text
     * are found inside item_poster_layout, and any missing id throws through !!.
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
