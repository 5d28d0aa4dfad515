package com.garnevex.yitulistenbookapp.base.net.download

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Configures where a download is written; subclasses supply a Context and may give a fixed file, a
 * Uri or a name.
 */
abstract class IDownloadBuild {
    open val downloadFile: File?
        get() = null

    abstract val context: Context

    open fun getUri(contentType: String): Uri? = null

    open val fileName: String?
        get() = null

}
