package listener

import android.graphics.Typeface
import android.util.SparseArray
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.callback.RefreshAction
import app.callback.RefreshErrorAction
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.o_2
import com.google.android.exoplayer2.s_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.garnevex.yitulistenbookapp.base.custom.DowloadViewDialog
import com.garnevex.yitulistenbookapp.module.main.model.HomeTopTabBar
import com.garnevex.yitulistenbookapp.module.main.view.fragment.CatalogFragment
import com.garnevex.yitulistenbookapp.module.main.view.fragment.HomeFragment
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment
import com.garnevex.yitulistenbookapp.module.main.viewmodel.CateGoryViewModel
import playercontrol.PlayerController
import playercontrol.TrackHolder
import playerevents.EventSet
import playerevents.ListenerContainer
import playerstate.PlaybackInfo
import refreshapi.RefreshView
import refreshlistener.ViewEventListener
import selection.SelectionListener
import java.util.Objects
import yitu.tv.laobai.www.R

// kind tells which pair of captured values this callback was built with
class ViewCallback private constructor(private val kind: Int, private val first: Any,
                                       private val second: Any) : ListenerContainer.Event<Any?>, ListenerContainer.IterationFinishedListener<Any?>, ViewEventListener, TabLayoutMediator.TabConfigurationStrategy, DowloadViewDialog.OnClickBottomListener {
  /**
   * Each constructor fixes kind, which picks the override that may be called. 10 is used by
   * onConfigureTab, 9 by onRefresh, 2 by onIterationFinished, 11 by onPositiveClick, and 0, 1 and
   * 3 to 8 by invoke. Calling any other method throws ClassCastException on the casts.
   */
  constructor(viewPage: ViewPager2, homeFragment: HomeFragment) : this(10, viewPage, homeFragment)

  constructor(ivRefresh:  SmartRefreshLayout, catalogFragment:  CatalogFragment) : this(9, ivRefresh, catalogFragment)

  constructor(llSpeed:  PlaybackConfig, speedAdapter:  SelectionListener) : this(0, llSpeed, speedAdapter)

  constructor(viewHolder:  TrackHolder, exoAdapter:  s_2) : this(2, viewHolder, exoAdapter)

  constructor(playerListener:  PlayerController.PlayerListener, metadata:  Metadata) : this(1, playerListener, metadata)

  constructor(playerListener:  PlayerController.PlayerListener, rendererInfo:  o_2) : this(6, playerListener, rendererInfo)

  constructor(playerListener:  PlayerController.PlayerListener, exoPlaybackException:  s_2.b_2) : this(8, playerListener, exoPlaybackException)

  constructor(playerListener:  PlayerController.PlayerListener, playbackInfo:  PlaybackInfo) : this(5, playerListener, playbackInfo)

  constructor(playerListener:  PlayerController.PlayerListener, itemInfo:  ItemInfo) : this(3, playerListener, itemInfo)

  constructor(playerListener:  PlayerController.PlayerListener, mediaQueue:  MediaQueue) : this(7, playerListener, mediaQueue)

  constructor(playerListener:  PlayerController.PlayerListener, playQueue:  List<*>) : this(4, playerListener, playQueue)

  constructor(callback:  () -> Unit, catalogFragment2:  StarFragment) : this(11, callback, catalogFragment2)

  override fun onRefresh(refreshLayout: RefreshView) {
    val ivRefresh = first as SmartRefreshLayout
    val catalogFragment = second as CatalogFragment
    (catalogFragment.viewModel as CateGoryViewModel).loadCategories(
            "index.json",
            RefreshAction(refreshLayout),
            RefreshErrorAction(refreshLayout)
    )
  }

  /**
   * Collects one listener per flag from viewHolder.eventInfos, keyed by the flag value, before
   * calling onEvents.
   */
  override fun onIterationFinished(listener: Any?, flags: EventSet) {
    val viewHolder = first as TrackHolder
    val exoAdapter = second as s_2
    val controller = listener as PlayerController
    val eventInfos = viewHolder.eventInfos
    val listeners = SparseArray<PlayerController.PlayerListener>(flags.size())
    for (i in 0 until flags.size()) {
      val flag = flags.get(i)
      val playerListener = eventInfos.get(flag)
      // A flag with no registered listener throws NullPointerException here, so onEvents is never
      // reached.
      Objects.requireNonNull(playerListener)
      listeners.append(flag, playerListener)
    }
    controller.onEvents()
  }

  /**
   * The else branch serves kind 8, where second must be an s_2.b_2. Kind 2 or any unlisted kind
   * landing here fails the cast.
   */
  override fun invoke(listener: Any?) {
    when(kind) {
      0->{
        val llSpeed = first as PlaybackConfig
        val speedAdapter = second as SelectionListener
        (listener as s_2.c_2).Y(llSpeed.trackGroups, speedAdapter)
      }
      1->{
        val playerListener = first as PlayerController.PlayerListener
        val metadata = second as Metadata
        (listener as PlayerController).onMetadata()
      }
      3->{
        val playerListener = first as PlayerController.PlayerListener
        val itemInfo = second as ItemInfo
        (listener as PlayerController).onItemInfoChanged()
      }
      4->{
        val playerListener = first as PlayerController.PlayerListener
        val playQueue = second as List<*>
        (listener as PlayerController).onQueueChanged()
      }
      5->{
        val playerListener = first as PlayerController.PlayerListener
        val playbackInfo = second as PlaybackInfo
        val controller = listener as PlayerController
        // onPlaybackInfoChanged runs before onPlaybackInfoHandled for the same update, and that
        // order is kept.
        controller.onPlaybackInfoChanged()
        val type = playbackInfo.type
        controller.onPlaybackInfoHandled()
      }
      6->{
        val playerListener = first as PlayerController.PlayerListener
        val rendererInfo = second as o_2
        (listener as PlayerController).onRendererInfoChanged()
      }
      7->{
        val playerListener = first as PlayerController.PlayerListener
        val mediaQueue = second as MediaQueue
        (listener as PlayerController).onMediaQueueChanged()
      }
      else->{
        val playerListener = first as PlayerController.PlayerListener
        val exoPlaybackException = second as s_2.b_2
        (listener as PlayerController).onPlayerInfoChanged()
      }
    }
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    val viewPage = first as ViewPager2
    val homeFragment = second as HomeFragment
    val tabbar = HomeTopTabBar.getItemByPosition(position)
    // A position with no HomeTopTabBar item keeps the tab's default view.
    if (tabbar != null) {
      // requireContext throws if the fragment is not attached while tabs are set up.
      val tabTextView = TextView(homeFragment.requireContext())
      tabTextView.setTextColor(ContextCompat.getColor(homeFragment.requireContext(), R.color.white))
      // Only the first tab gets the selected dimension and a bold face. All others use the normal
      // dimension.
      when (position) {
        0 -> {
          tabTextView.setTextSize(Dimension.SP, tabTextView.resources.getDimension(R.dimen.selected))
          tabTextView.typeface = Typeface.DEFAULT_BOLD
        }

        else -> {
          tabTextView.setTextSize(Dimension.SP,tabTextView.resources.getDimension(R.dimen.normal))
          tabTextView.typeface = Typeface.DEFAULT
        }
      }
      tabTextView.text = tabbar.text
      // The tag marks this TextView as the tab's custom text view.
      tabTextView.tag = "tab_tv"
      tab.customView = tabTextView
    }
  }

  override fun onPositiveClick() {
    val callback = first as ()->Unit
    val catalogFragment2 = second as StarFragment
    // The callback runs while the download dialog is still showing. It is dismissed only
    // afterward.
    callback()
    catalogFragment2.downloadDialog.dismiss()
  }
}
