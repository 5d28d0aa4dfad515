/*
 * Shows one home tab page. It reads the "path" and "titleText" arguments, starts a view model load
 * for that path, puts the title in a header view and fills a RecyclerView. The path also decides
 * which of the view model's LiveData the adapter observes. The fields hostActivity, binding, path
 * and title are set in onCreateView, read in onViewCreated and cleared in onDestroy.
 */
package com.garnevex.yitulistenbookapp.module.main.view.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.observers.UpdateObserver
import app.callback.AlbumClickHandler
import com.scwang.smart.refresh.header.ClassicsHeader
import com.garnevex.yitulistenbookapp.base.fragment.ViewModelFragment
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.databinding.FragmentHomePagerBinding
import com.garnevex.yitulistenbookapp.module.main.view.adapter.HomeRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.main.viewmodel.HomeFragmentViewModel
import imageloader.PagerRefreshListener
import yitu.tv.laobai.www.R
import java.util.ArrayList

class HomePagerFragment : ViewModelFragment<HomeFragmentViewModel>() {
    /**
     * These fields are valid from onCreateView until onDestroy.
     */
    var hostActivity: Activity? = null
    var binding: FragmentHomePagerBinding? = null
    var path: String? = null
    var title: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        hostActivity = requireActivity()
        // Pages must receive a "path" argument, because onViewCreated dereferences path with !!.
        arguments?.run { if (this.containsKey("path")) this else null }?.let { arg ->
            path = "${arg.getString("path")}"
            // The load starts before onViewCreated observes the result. LiveData keeps the latest
            // value, so an early result still reaches the adapter.
            viewModel.loadByPath(
                path!!,
                handleFailed = ConfigErrorHandler
            )
            title = "${arg.getString("titleText")}"
        }
        binding = FragmentHomePagerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        hostActivity = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            refreshLayout?.let {
                it.setRefreshHeader(ClassicsHeader(hostActivity))
                it.setOnRefreshListener(PagerRefreshListener(this@HomePagerFragment))
            }
            // With a null parent, layout attributes on the header's root element are not applied.
            val headView = LayoutInflater.from(hostActivity).inflate(
                R.layout.fragment_home_pager_ceycler_head,
                null
            )
            headView.findViewById<TextView>(R.id.header_title)!!.text = title
            val adapter = HomeRecyclerViewAdapter(AlbumClickHandler(this@HomePagerFragment))
            binding!!.homeFragmentPagerRecycler.let {
                it.overScrollMode = View.OVER_SCROLL_NEVER
                it.layoutManager = LinearLayoutManager(hostActivity)
                // The adapter starts with an empty list and its header already set, so the header
                // shows before any data arrives.
                adapter.setAlbums(ArrayList())
                adapter.headerView = headView
                adapter.notifyDataSetChanged()
                it.adapter = adapter
            }
            with(viewModel) {
                // Each known file name maps to one LiveData, for example "update.json" to
                // rankLiveData. Any other path gets a new MutableLiveData with no value, so only
                // the header appears.
                val liveData: LiveData<*> = when (path!!) {
                    "serial.json" -> categoryLiveData
                    "update.json" -> rankLiveData
                    "ping.json" -> albumLiveData
                    "recom.json" -> featuredLiveData
                    "story.json" -> historyLiveData
                    else -> MutableLiveData<Any>()
                }
                // The observer is tied to the view lifecycle and is removed when the view is
                // destroyed.
                liveData.observe(viewLifecycleOwner, UpdateObserver(adapter))

            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * On a load failure this sets LiveDataBusConst.isConfigError to true. Any exception from
         * that assignment is printed and swallowed, so it does not leave the handler.
         */
        val ConfigErrorHandler = { _: Throwable ->
            try {
                LiveDataBusConst.isConfigError.value = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
