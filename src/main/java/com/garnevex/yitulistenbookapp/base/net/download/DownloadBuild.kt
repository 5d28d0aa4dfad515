/*
 * Supplies only a Context, so by default downloads get a generated file name.
 */
package com.garnevex.yitulistenbookapp.base.net.download

import android.content.Context

@Suppress("MemberVisibilityCanBePrivate")
open class DownloadBuild(val cxt: Context) :
    IDownloadBuild() {
    override val context: Context
        get() = cxt
}
