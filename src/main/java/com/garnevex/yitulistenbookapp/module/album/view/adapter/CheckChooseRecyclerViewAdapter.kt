/*
 * Shows a plain list of strings, one text row each, and hands taps back to the listener given at
 * construction. Callers fill items and then notify the adapter. Each bound row reports the string
 * and the position it had when it was bound.
 */
package com.garnevex.yitulistenbookapp.module.album.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import yitu.tv.laobai.www.R

class CheckChooseRecyclerViewAdapter(val listener: CheckItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and onBindViewHolder. Replacing or changing it shows
     * nothing new until the adapter is notified.
     */
    var items: ArrayList<String> = arrayListOf<String>()

    override fun getItemCount(): Int = items.size

    interface CheckItemClickListener {
        fun onItemClick(item: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.choose_item, parent, false)

        return RecyclerViewHolder(view)
    }

    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.check_choose_item_text)!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as RecyclerViewHolder).textView.text = items[position]

        holder.itemView.setOnClickListener { listener.onItemClick(item, position) }
    }
}
