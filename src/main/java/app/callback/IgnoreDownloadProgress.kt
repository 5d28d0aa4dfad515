package app.callback

import com.garnevex.yitulistenbookapp.base.net.download.DownloadStatus

object IgnoreDownloadProgress : ((DownloadStatus) -> Unit) {
    override fun invoke(p1: DownloadStatus) {
        // do nothing
    }
}
