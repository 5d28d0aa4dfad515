/*
 * Hosts the home screen. A ViewPager2 shows one HomePagerFragment per HomeTopTabBar.list entry,
 * and TabLayoutMediator links it to the tab strip, with ViewCallback configuring each tab. The
 * fragment also listens to the tabs itself, making the selected tab's label bold and larger and
 * returning the others to normal. The binding is created in onCreateView and used in
 * onViewCreated, so those calls must come in that order, and it is cleared in onDestroy.
 */
package com.garnevex.yitulistenbookapp.module.main.view.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.callback.OpenSearchClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garnevex.yitulistenbookapp.base.util.StatusBarUtil
import com.garnevex.yitulistenbookapp.databinding.FragmentHomeBinding
import com.garnevex.yitulistenbookapp.module.main.model.HomeTopTabBar
import listener.ViewCallback
import yitu.tv.laobai.www.R

class HomeFragment : Fragment(), TabLayout.OnTabSelectedListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    /**
     * This is non-null from onCreateView until onDestroy. onViewCreated dereferences it with !!
     * and throws outside that window.
     */
    public var binding: FragmentHomeBinding? = null

    @SuppressLint("CutPasteId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * One page per HomeTopTabBar.list entry.
         */
        class HomeFragmentPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
            /**
             * The page count is read from HomeTopTabBar.list on each call, so the number of pages
             * and tabs always matches the list size.
             */
            override fun getItemCount(): Int {
                return HomeTopTabBar.list.size
            }

            /**
             * The position indexes HomeTopTabBar.list directly. For example, position 0 builds a
             * page for list[0].path with list[0].title as its header.
             */
            override fun createFragment(position: Int): Fragment {
                val homePagerFragment = HomePagerFragment()
                homePagerFragment.arguments = Bundle().apply {
                    putString("param1", "")
                    putString("param2", "")
                }
                // HomePagerFragment reads "path" and "titleText" in onCreateView to choose its
                // data and header text.
                homePagerFragment.arguments = Bundle().apply {
                    putString(
                        "path",
                        HomeTopTabBar.list[position].path
                    )
                    putString(
                        "titleText",
                        HomeTopTabBar.list[position].title
                    )
                }
                return homePagerFragment
            }
        }
    }

    /**
     * Only tabs with a custom view holding a TextView tagged "tab_tv" change. The safe calls leave
     * other tabs untouched.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.apply {
            findViewWithTag<TextView>("tab_tv")?.apply {
                typeface = Typeface.DEFAULT_BOLD
                // getDimension returns pixels, which is why the unit is COMPLEX_UNIT_PX rather
                // than sp.
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.selected)
                )
            }

        }
    }

    /**
     * Undoes onTabSelected, using the default typeface and the R.dimen.normal size.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.apply {
            findViewWithTag<TextView>("tab_tv")?.apply {
                typeface = Typeface.DEFAULT
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.normal))
            }
        }
    }

    /**
     * Reselecting a tab does nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity())
        binding!!.let { binding ->
            binding.statusBar?.let {
                it.setPadding(
                    10,
                    statusBarHeight,
                    10,
                    0
                )
                it.layoutParams.height += statusBarHeight
            }
            binding.homeFragmentSearchBtn.setOnClickListener(OpenSearchClickListener)
            binding.homeFragmentTab.addOnTabSelectedListener(this)
            val adapter =
                HomeFragmentPagerAdapter(this)
            val pager = binding.pager
            pager.adapter = adapter
            // ViewPager2's first child is its internal RecyclerView, and overscroll is turned off
            // there.
            pager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            // This keeps two pages built on each side of the current one. With five tabs at
            // position 2, every page stays alive.
            pager.setOffscreenPageLimit(2)
            // attach must follow the adapter assignment above, because TabLayoutMediator refuses
            // to attach to a ViewPager2 with no adapter.
            TabLayoutMediator(
                binding.homeFragmentTab, pager,
                ViewCallback(pager, this)
            ).attach()

        }
    }
}
