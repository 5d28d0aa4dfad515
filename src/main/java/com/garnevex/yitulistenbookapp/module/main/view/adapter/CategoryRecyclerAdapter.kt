/*
 * Shows categories as titled sections, each holding a nested three-column grid of its types
 * through a CategoryFrameAdapter. A type tap goes from the inner adapter to this adapter's
 * listener. Each bind builds a new inner adapter and GridLayoutManager for that row. As a result,
 * the frameAdapter field only points at the section bound most recently.
 */
package com.garnevex.yitulistenbookapp.module.main.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garnevex.yitulistenbookapp.module.category.model.Category
import com.garnevex.yitulistenbookapp.module.category.model.Type

import yitu.tv.laobai.www.R

class CategoryRecyclerAdapter(private var activity:FragmentActivity,private val clickListener:OnTypeClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var categories = ArrayList<Category>()
    private var frameAdapter:CategoryFrameAdapter?=null

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new inner adapter per bind keeps recycled rows from sharing one types list; the
        // anonymous listener only forwards to the outer clickListener.
        frameAdapter = CategoryFrameAdapter(object : CategoryFrameAdapter.OnTypeClickListener{
            override fun onTypeClick(type: Type) {
                clickListener.onTypeClick(type)
            }

        })

        // The cast needs the category's types to be an ArrayList at runtime; any other List
        // implementation throws ClassCastException here.
        frameAdapter?.types = categories[position].types as ArrayList<Type>
        frameAdapter?.notifyDataSetChanged()

        val itemHolder = holder as CategoryRecyclerViewHolder
        itemHolder.title.text = categories[position].title

        itemHolder.recyclerView.adapter = frameAdapter
        // Three columns: a category with 7 types shows rows of 3, 3 and 1.
        itemHolder.recyclerView.layoutManager = GridLayoutManager(activity,3)
        itemHolder.recyclerView.overScrollMode = View.OVER_SCROLL_NEVER

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_category_grid_frame, parent, false)
        return CategoryRecyclerViewHolder(view)
    }

    class CategoryRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title:TextView = itemView.findViewById(R.id.category_grid_frame_title)!!
        var recyclerView:RecyclerView = itemView.findViewById(R.id.category_grid_frame_recycler)!!
    }


    interface OnTypeClickListener{
        fun onTypeClick(type:Type)
    }
}
