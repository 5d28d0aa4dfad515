package app.callback

import com.garnevex.yitulistenbookapp.module.collection.model.CollectionAlbum
import com.garnevex.yitulistenbookapp.module.collection.model.CollectionItem
import com.garnevex.yitulistenbookapp.module.main.view.fragment.PlayerCircleBottomFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs on Main because startPlayback assigns LiveData values directly. The job is not
 * cancelled with the fragment.
 */
class AlbumCollectionCallback(
    private val album: CollectionAlbum,
    private val fragment: PlayerCircleBottomFragment
) : (CollectionItem?) -> Unit {
    /**
     * A null item is passed through and starts playback from the beginning.
     */
    override fun invoke(item: CollectionItem?) {
        CoroutineScope(Dispatchers.Main).launch {
            album.startPlayback(fragment, item)
        }
    }
}
