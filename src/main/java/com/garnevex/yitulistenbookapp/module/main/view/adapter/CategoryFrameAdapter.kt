/*
 * Shows a list of Type entries, each as a text label inflated from type_item, and hands a tap on a
 * label to the OnTypeClickListener given at construction. The types list is replaced from outside,
 * and the caller must call notifyDataSetChanged afterwards, because the adapter never refreshes
 * itself.
 */
package com.garnevex.yitulistenbookapp.module.main.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garnevex.yitulistenbookapp.module.category.model.Type

import yitu.tv.laobai.www.R

class CategoryFrameAdapter(val clickListener: OnTypeClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var types = ArrayList<Type>()

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = types[position]

        // The cast holds because onCreateViewHolder only ever returns
        // CategoryFrameRecyclerViewHolder.
        val itemHolder = holder as CategoryFrameRecyclerViewHolder
        itemHolder.title.text = type.name
        // Only the title view gets the listener, so a tap elsewhere in the row reports no type.
        itemHolder.title.setOnClickListener {
            clickListener.onTypeClick(type)
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.type_item, parent, false)
        return CategoryFrameRecyclerViewHolder(view)
    }

    class CategoryFrameRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.check_choose_type_item_text)!!
    }

    interface OnTypeClickListener{
        fun onTypeClick(type:Type)
    }
}
