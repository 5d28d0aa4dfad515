/*
 * Handles clicks on an album screen; the constructor's kind picks the action. Kind 0 hands the
 * collection item to the player and finishes the current activity, and kind 1 flips the play order
 * and reverses the album list. Kind 2 saves or removes the album in the view model's coroutine
 * scope, kind 3 opens a full-screen chooser popup, and any other kind dismisses that popup. State
 * is read from and written to the fragment, its view model and the shared LiveDataBusConst
 * playback values. The popup path pairs with PopupDismissListener, which clears the fragment's
 * popupWindow once the popup closes.
 */
package app.album.observers

import album.AlbumCollectionRemover
import album.AlbumCollectionSaver
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.module.album.view.fragment.AlbumFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import yitu.tv.laobai.www.R

class AlbumClickListener(@JvmField val fragment: AlbumFragment, @JvmField val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(this.kind) {
            0 -> {
                val fragment = this.fragment
                val item = fragment.viewModel.collectionItem.value
                if (item != null) {
                    fragment.playing = true
                    val audioItem = LiveDataBusConst.audioItem
                    // The player reloads when nothing is playing yet or when the book id or play
                    // id differs from the current audio item; the same book and play id resume
                    // without reload.
                    val reload = audioItem == null || audioItem.book_id != item.book_id
                            || audioItem.play_id != item.play_id
                    LiveDataBusConst.position.value = item.current_position
                    // The play list is replaced only when nothing is loaded or the book changes,
                    // and both branches post the same album items; a new chapter in the same book
                    // keeps the existing list.
                    if (audioItem == null) {
                        LiveDataBusConst.playList.postValue(fragment.viewModel.albumItems.value)
                    } else if (item.book_id != audioItem.book_id) {
                        LiveDataBusConst.playList.postValue(fragment.viewModel.albumItems.value)
                    }
                    fragment.activity?.finish()
                    val activity = fragment.requireActivity()
                    NavigatorConst.goPlayer(
                        item.play_id, item.book_id, reload, item.play_time.toInt(),
                        currentActivity = activity, last = "/album/activity"
                    )
                    // The playing flag is true only while the player is being opened.
                    fragment.playing = false
                }
            }
            1 -> {
                val viewModel = this.fragment.viewModel
                // A missing playOrder counts as true, so the first tap stores false; the list is
                // reversed in place and assigned back so observers are notified.
                viewModel.playOrder.value = !(viewModel.playOrder.value ?: true)
                val items = viewModel.albumItems.value
                if (items != null) {
                    items.reverse()
                    viewModel.albumItems.value = items
                }
            }
            2 -> {
                val fragment = this.fragment
                val album = fragment.viewModel.albumResponse.value
                // A missing collectedState counts as not collected, so the tap saves the album.
                val collected = fragment.viewModel.collectedState.value ?: false
                // Toggles the collection state of the album
                if (album != null) {
                    if (!collected) {
                        val viewModel = fragment.viewModel
                        val handleSuccess = MarkCollectedAction(fragment)
                        viewModel.viewModelScope.launch {
                            AlbumCollectionSaver(viewModel, album, handleSuccess).save()
                        }
                    } else {
                        val viewModel = fragment.viewModel
                        val handleSuccess = MarkUncollectedAction(fragment)
                        // Shared counter object handed to AlbumCollectionRemover.
                        val counter = Ref.IntRef()
                        viewModel.viewModelScope.launch {
                            AlbumCollectionRemover(viewModel, album, counter, handleSuccess).remove()
                        }
                    }
                }
            }
            3 -> {
                val fragment = this.fragment
                val dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.check_choose_dialog, null)
                val recycler = dialogView.findViewById<RecyclerView>(R.id.chooser_item_recycler)
                // Kind 4 falls to the else branch, so cancel dismisses this popup.
                dialogView.findViewById<TextView>(R.id.cancel)!!.setOnClickListener(AlbumClickListener(fragment, 4))
                recycler!!.overScrollMode = View.OVER_SCROLL_NEVER
                recycler.layoutManager = GridLayoutManager(fragment.activity, 3)
                recycler.adapter = fragment.checkChooseAdapter
                dialogView.isFocusable = true
                dialogView.isFocusableInTouchMode = true
                val window = PopupWindow(dialogView, MATCH_PARENT, MATCH_PARENT, false)
                fragment.popupWindow = window
                // The flags are set before showing so that they apply; the popup is anchored to the
                // fragment's own view, which has a window token.
                window.isOutsideTouchable = true
                window.isFocusable = true
                window.showAtLocation(fragment.binding.root, Gravity.BOTTOM, 0, 0)
                // On dismiss this listener sets fragment.popupWindow back to null.
                window.setOnDismissListener(PopupDismissListener(fragment))
            }
            else -> {
                // When no popup is open the reference is null and the click does nothing.
                this.fragment.popupWindow?.dismiss()
            }
        }
    }

}
