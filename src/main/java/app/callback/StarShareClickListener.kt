/*
 * Copies a config value to the clipboard and confirms with a dialog. Mode 0 copies share_url, the
 * app download address, and any other mode copies the contact email.
 */
package app.callback

import android.content.ClipData
import android.view.View
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment

class StarShareClickListener(private val fragment: StarFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Both modes use the same clip label, so only the copied text tells them apart.
                val clipData = ClipData.newPlainText("shareApp", YituListenBookApp.config.share_url)
                // When the fragment has no clipboard manager, nothing is copied and no dialog is
                // shown.
                fragment.clipboardManager?.apply {
                    setPrimaryClip(clipData)
                    fragment.showDialog(
                        "提示",
                        "APP下载地址已经复制到剪切板,快去分享吧"
                    )
                }
            }
            else -> {
                val clipData = ClipData.newPlainText("shareApp", YituListenBookApp.config.email)
                fragment.clipboardManager?.apply {
                    setPrimaryClip(clipData)
                    fragment.showDialog(
                        "提示",
                        "邮箱地址已复制到剪贴板,通过邮件联系我们吧!"
                    )
                }
            }
        }
    }
}
