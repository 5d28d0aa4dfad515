/*
 * Handles the collection screen's buttons, reading the activity's binding and the view model's
 * album list and shared selection set on each click. Kinds 0 and 1 change the albums' checked and
 * showCheck flags in place and then refresh the adapter once at the end. Kind 2 instead hands a
 * copy of the selection to a coroutine that deletes and reloads, and returns before that refresh.
 */
package action

import android.view.View
import androidx.lifecycle.viewModelScope
import com.garnevex.yitulistenbookapp.module.collection.view.activity.CollectionActivity
import com.garnevex.yitulistenbookapp.module.collection.viewmodel.CollectionViewModel
import coroutine.CollectionLoader
import kotlinx.coroutines.launch
import yitu.tv.laobai.www.R

/**
 * Buttons of the collection screen: kind 0 selects all (or, when all are selected, none), kind 1
 * switches edit mode, kind 2 deletes the selected books and reloads the list.
 */
class CollectionEditClickListener(
    private val viewModel: CollectionViewModel,
    private val activity: CollectionActivity,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Without an explicit kind the listener is the edit-mode toggle.
     */
    constructor(activity: CollectionActivity, viewModel: CollectionViewModel) : this(viewModel, activity, 1)

    override fun onClick(v: View) {
        val binding = activity.binding
        // A list not yet loaded counts as empty, so the flag loops do nothing.
        val albums = viewModel.getAlbums().value ?: emptyList()
        val selected = viewModel.getSelectedAlbums()
        when (kind) {
            0 -> {
                val all = !binding.selectAllIcon.isSelected
                // The set hashes on checked, so it is emptied before the flags change.
                selected.clear()
                albums.forEach { it.checked = all }
                if (all) selected.addAll(albums)
                binding.selectAllIcon.isSelected = all
            }
            1 -> {
                // Edit mode is read from the buttons' visibility; entering or leaving it clears
                // every check.
                val edit = binding.collectEditBtns.visibility != View.VISIBLE
                selected.clear()
                albums.forEach { it.showCheck = edit; it.checked = false }
                binding.selectAllIcon.isSelected = false
                binding.collectEditBtns.visibility = if (edit) View.VISIBLE else View.GONE
                binding.collectionEditBtn.setText(if (edit) R.string.cancel else R.string.edit)
            }
            else -> {
                if (selected.isEmpty()) return
                // A copy is needed because the shared set is cleared right after, before the
                // coroutine runs.
                val removed = HashSet(selected)
                selected.clear()
                binding.selectAllIcon.isSelected = false
                binding.collectEditBtns.visibility = View.GONE
                binding.collectionEditBtn.setText(R.string.edit)
                viewModel.viewModelScope.launch {
                    // A failed delete is ignored and the list is reloaded either way.
                    runCatching { viewModel.repository.value.deleteAlbums(removed) }
                    CollectionLoader(viewModel).load()
                }
                return
            }
        }
        activity.collectionAdapter.notifyDataSetChanged()
    }
}
