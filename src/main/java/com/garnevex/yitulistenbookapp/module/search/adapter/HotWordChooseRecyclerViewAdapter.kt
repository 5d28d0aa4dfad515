/*
 * Lists plain strings as tappable rows inflated from check_search_hot_word. Each tapped word and
 * its position go to the listener given at construction. The words list is public and mutable, and
 * nothing here notifies RecyclerView when it changes, so callers must call a notify method
 * themselves.
 */
package com.garnevex.yitulistenbookapp.module.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import yitu.tv.laobai.www.R

class HotWordChooseRecyclerViewAdapter(val clickListener:OnWordClickListener) :RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var words = ArrayList<String>()

    override fun getItemCount(): Int = words.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val word = words[position]
        // The cast holds because onCreateViewHolder only ever builds RecyclerViewHolder, whatever
        // the viewType.
        val rh = holder as RecyclerViewHolder
        rh.label.text = words[position]
        // The word and position are captured when the row is bound, so a click reports the values
        // from this row's latest bind.
        holder.itemView.setOnClickListener { clickListener.onWordClick(word, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.check_search_hot_word, parent, false)
        return RecyclerViewHolder(inflate)
    }

    interface OnWordClickListener{
        fun onWordClick(word:String,position: Int)
    }

    class RecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val label: TextView = itemView.findViewById(R.id.check_choose_item_text)!!
    }
}
