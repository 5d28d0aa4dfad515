/*
 * Holds the open destination stream and the File or content Uri it writes to.
 */
package com.garnevex.yitulistenbookapp.base.net.download

import android.net.Uri
import java.io.File
import java.io.OutputStream

class DownloadInfo(val ops: OutputStream?, val file: File? = null, val uri: Uri? = null)
