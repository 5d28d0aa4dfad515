package com.garnevex.yitulistenbookapp.base.net.download

import android.net.Uri

/**
 * Events of the download flow: progress events, then at most one error or success.
 */
sealed class DownloadStatus {
    class DownloadProcess(val currentLength: Long, val length: Long, val process: Float) :
        DownloadStatus()

    class DownloadError(val t: Throwable) : DownloadStatus()
    class DownloadSuccess(val uri: Uri) : DownloadStatus()
}
