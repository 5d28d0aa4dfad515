/*
 * One listener class serves three UI hooks: pull-to-refresh on the catalog screen, tab setup for
 * the home screen's view pager, and the positive button of the download dialog on the star screen.
 * The private constructor keeps two untyped captured values. Each public constructor fills them
 * with one fixed pair of types. Each override recovers its pair by casting first and second back
 * to the types its constructor supplied.
 */
package listener

import android.graphics.Typeface
import android.widget.TextView
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.callback.RefreshAction
import app.callback.RefreshErrorAction
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.garnevex.yitulistenbookapp.base.custom.DowloadViewDialog
import com.garnevex.yitulistenbookapp.module.main.model.HomeTopTabBar
import com.garnevex.yitulistenbookapp.module.main.view.fragment.CatalogFragment
import com.garnevex.yitulistenbookapp.module.main.view.fragment.HomeFragment
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import yitu.tv.laobai.www.R

// kind tells which pair of captured values this callback was built with
class ViewCallback private constructor(private val kind: Int, private val first: Any,
                                       private val second: Any) : OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy, DowloadViewDialog.OnClickBottomListener {
  /**
   * Each constructor fixes kind, which picks the override that may be called. 10 is used by
   * onConfigureTab, 9 by onRefresh and 11 by onPositiveClick. Calling any other method throws
   * ClassCastException on the casts.
   */
  constructor(viewPage: ViewPager2, homeFragment: HomeFragment) : this(10, viewPage, homeFragment)

  constructor(smartRefreshLayout:  SmartRefreshLayout, catalogFragment:  CatalogFragment) : this(9, smartRefreshLayout, catalogFragment)

  constructor(callback:  () -> Unit, starFragment:  StarFragment) : this(11, callback, starFragment)

  override fun onRefresh(refreshLayout: RefreshLayout) {
    val smartRefreshLayout = first as SmartRefreshLayout
    val catalogFragment = second as CatalogFragment
    // Category loading restarts from index.json. The same refresh layout goes to both the success
    // action and the error action, so each outcome has access to the layout that triggered the
    // refresh.
    catalogFragment.viewModel.loadCategories(
            "index.json",
            RefreshAction(refreshLayout),
            RefreshErrorAction(refreshLayout)
    )
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val viewPage = first as ViewPager2
    val homeFragment = second as HomeFragment
    // When no tab bar item exists for this position, the tab keeps its default view and gets no
    // text.
    val tabbar = HomeTopTabBar.getItemByPosition(position)
    if (tabbar != null) {
      val tabTextView = TextView(homeFragment.requireContext())
      tabTextView.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.white))
      // Only position 0 gets the selected size and a bold face. Every other tab gets the normal
      // size and the default face, so the first tab looks selected when the tabs are first built.
      when (position) {
        0 -> {
          // COMPLEX_UNIT_PX fits here because getDimension already returns pixels. Passing the
          // value as sp would scale it a second time.
          tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextView.resources.getDimension(R.dimen.selected))
          tabTextView.typeface = Typeface.DEFAULT_BOLD
        }

        else -> {
          tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,tabTextView.resources.getDimension(R.dimen.normal))
          tabTextView.typeface = Typeface.DEFAULT
        }
      }
      tabTextView.text = tabbar.text
      tabTextView.tag = "tab_tv"
      // Setting a custom view replaces the tab's default label, so the text, colour and size set
      // above are what the tab shows.
      tab.customView = tabTextView
    }
  }

  override fun onPositiveClick() {
    val callback = first as ()->Unit
    val starFragment = second as StarFragment
    // The callback runs before dismiss, while the dialog is still showing. If the callback throws,
    // dismiss is never reached and the dialog stays open.
    callback()
    starFragment.downloadDialog.dismiss()
  }
}
