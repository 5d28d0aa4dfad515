/*
 * Builds the category list screen. It pads the status bar view, sets up pull-to-refresh and fills
 * a vertical RecyclerView from the view model's categoryListLiveData. Tapping a category logs an
 * analytics event with the type name and the current time, then navigates to that category. The
 * view model is asked to load "index.json" each time the view is created.
 */
package com.garnevex.yitulistenbookapp.module.main.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.callbacks.NoOpAction
import app.home.callbacks.ThrowableIgnoreHandler
import app.album.observers.UpdateObserver
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.garnevex.yitulistenbookapp.base.fragment.ViewModelFragment
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.base.util.StatusBarUtil
import com.garnevex.yitulistenbookapp.module.category.model.Type
import com.garnevex.yitulistenbookapp.module.main.view.adapter.CategoryRecyclerAdapter
import com.garnevex.yitulistenbookapp.module.main.viewmodel.CateGoryViewModel
import listener.ViewCallback
import yitu.tv.laobai.www.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class CatalogFragment : ViewModelFragment<CateGoryViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_catalog, container, false)
        val statusBar = view.findViewById<View>(R.id.status_bar)
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
        // The top padding equals the status bar height, and the height grows by the same amount,
        // so the bar keeps its own room below the inset. For example, a 48px bar with a 24px
        // status bar becomes 72px.
        statusBar?.setPadding(10, statusBarHeight, 10, 0)
        statusBar?.let { it.layoutParams.height += statusBarHeight }
        // This cast throws if no view has this id or if that view is not a SmartRefreshLayout.
        val refreshLayout = view.findViewById<View>(R.id.refresh_layout) as SmartRefreshLayout
        refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        refreshLayout.setOnRefreshListener(ViewCallback(refreshLayout, this))
        val recyclerView = view.findViewById<RecyclerView>(R.id.activity_category_recycler)!!
        val adapter =
            CategoryRecyclerAdapter(requireActivity(), object : CategoryRecyclerAdapter.OnTypeClickListener {
                override fun onTypeClick(type: Type) {
                    val map: MutableMap<String, Any> = HashMap()
                    // The pattern is built on every click, and the timestamp comes from the moment
                    // of the tap, not from when the list loaded.
                    val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
                    val date = Date(System.currentTimeMillis())
                    map["value"] = type.name
                    map["date"] = sdf.format(date)
                    // The "choose_catalog" event carries two keys: "value" holds the category name
                    // and "date" holds the formatted tap time.
                    MobclickAgent.onEventObject(requireContext(), "choose_catalog", map)
                    // Navigation runs after the event has been logged.
                    NavigatorConst.goCategory(type.type_id, type.name)
                }
            })
        // The load is requested before the observer is registered. LiveData hands its latest value
        // to a new observer, so a result that arrives early is not lost.
        viewModel.loadCategories(
            "index.json",
            NoOpAction,
            ThrowableIgnoreHandler
        )
        // Binding the observer to viewLifecycleOwner drops it when the view is destroyed, so a
        // recreated view does not stack observers.
        viewModel.categoryListLiveData.observe(viewLifecycleOwner, UpdateObserver(adapter))
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.adapter = adapter
        return view
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
