/*
 * Shows download entries in a RecyclerView, one download_item row per element of items. Taps on a
 * row's name or its download button go to the supplied listener with the item and its position.
 * The owner fills items and reports progress through updateDownloadStatus, which rewrites one
 * entry's status and rebinds the list.
 */
package com.garnevex.yitulistenbookapp.module.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garnevex.yitulistenbookapp.module.player.model.DownloadAlbumItem

import yitu.tv.laobai.www.R

class DownloadListRecyclerViewAdapter(
    val mClickListener: DownloadItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<DownloadAlbumItem> = ArrayList()

    interface DownloadItemClickListener {
        fun onItemClick(item: DownloadAlbumItem, position: Int)

        fun onActionClick(item: DownloadAlbumItem, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.download_item, parent, false)
        return DownloadRecyclerViewHolder(view)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val itemHolder = holder as DownloadRecyclerViewHolder
        val item = items[position]
        itemHolder.nameView.text = item.name
        itemHolder.nameView.setOnClickListener { mClickListener.onItemClick(item, position) }
        // Statuses 1 and 2 get their own labels and any other value shows an empty label. Only
        // status 2 selects the status image.
        itemHolder.statusView.text = when (item.downloadStatus) {
            1 -> "下载中"
            2 -> "已下载"
            else -> ""
        }
        itemHolder.statusImageView.isSelected = item.downloadStatus == 2
        itemHolder.downloadButton.setOnClickListener { mClickListener.onActionClick(item, position) }
    }

    fun updateDownloadStatus(position: Int, downloadStatus: Int) {
        // Out-of-range positions are ignored; otherwise every row is rebound, not just the changed
        // one.
        if (position < 0 || position >= items.size) {
            return
        }
        items[position].downloadStatus = downloadStatus
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class DownloadRecyclerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.item_name)!!
        val statusView: TextView = itemView.findViewById(R.id.item_download_status)!!
        val statusImageView: ImageView = itemView.findViewById(R.id.status_image)!!
        val downloadButton: LinearLayout = itemView.findViewById(R.id.download_btn)!!
    }
}
