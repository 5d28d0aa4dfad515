package app.history.listener

import android.view.View
import com.garnevex.yitulistenbookapp.module.history.view.activity.HistoryActivity
import com.garnevex.yitulistenbookapp.module.history.viewmodel.HistoryViewModel
import yitu.tv.laobai.www.R

/**
 * Buttons of the history screen: kind 0 selects all (or, when all are selected, none), kind 1
 * switches edit mode, kind 2 deletes the selected books from the history and reloads it.
 */
class HistoryClickListener(
    private val viewModel: HistoryViewModel,
    private val activity: HistoryActivity,
    private val kind: Int
) : View.OnClickListener {
    constructor(activity: HistoryActivity, viewModel: HistoryViewModel) : this(viewModel, activity, 1)

    override fun onClick(v: View) {
        val binding = activity.binding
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
                val edit = binding.historyEditBtns.visibility != View.VISIBLE
                selected.clear()
                albums.forEach { it.showCheck = edit; it.checked = false }
                binding.selectAllIcon.isSelected = false
                binding.historyEditBtns.visibility = if (edit) View.VISIBLE else View.GONE
                binding.historyEditBtn.setText(if (edit) R.string.cancel else R.string.edit)
            }
            else -> {
                if (selected.isEmpty()) return
                val removed = HashSet(selected)
                selected.clear()
                binding.selectAllIcon.isSelected = false
                binding.historyEditBtns.visibility = View.GONE
                binding.historyEditBtn.setText(R.string.edit)
                viewModel.removeAlbums(removed)
                return
            }
        }
        activity.collectionAdapter.notifyDataSetChanged()
    }
}
