/*
 * A download-status callback whose invoke does nothing with any status it gets.
 */
package app.callback

import com.garnevex.yitulistenbookapp.base.net.download.DownloadStatus

object IgnoreDownloadStatus:((DownloadStatus) -> Unit){
    override fun invoke(status: DownloadStatus) {

    }
}
