/*
 * Shows stored search histories as rows from the search_history layout, each labelled with the
 * entry's text. A tap passes the whole SearchHistory entry to the listener supplied at
 * construction. Callers replace or edit the public histories list and must notify the adapter
 * themselves, since nothing here does.
 */
package com.garnevex.yitulistenbookapp.module.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnevex.yitulistenbookapp.module.search.model.SearchHistory
import yitu.tv.laobai.www.R

class SearchHistoryRecyclerViewAdapter(val clickListener:OnHistoryClickListener) :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    var histories = ArrayList<SearchHistory>()

    override fun getItemCount(): Int = histories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val history = histories[position]
        // The cast is valid because onCreateViewHolder creates only
        // SearchHistoryRecyclerViewHolder and ignores viewType.
        val rh = holder as SearchHistoryRecyclerViewHolder
        rh.label.text = history.text
        // The listener gets the entry itself, so it can use lastTime as well as the text.
        holder.itemView.setOnClickListener { clickListener.onHistoryClick(history) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.search_history, parent, false)
        return SearchHistoryRecyclerViewHolder(inflate)
    }

    interface OnHistoryClickListener{
        fun onHistoryClick(history:SearchHistory)
    }

    class SearchHistoryRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val label: TextView = itemView.findViewById(R.id.search_history_text)!!
    }
}
