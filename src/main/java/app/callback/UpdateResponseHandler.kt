/*
 * Turns an update response into a prompt whose update choice downloads the new APK and hands it to
 * the system installer, while the middle choice opens the configured share URL in a browser
 * chooser. The download runs in a default-dispatcher coroutine that fetches the body through the
 * fragment's view model. A main-thread coroutine then collects the download statuses and drives
 * the progress dialog stored in the fragment's downloadDialog field.
 */
package app.callback

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.text.Html
import android.widget.Toast
import androidx.core.content.FileProvider
import com.umeng.analytics.MobclickAgent
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.custom.DowloadViewDialog
import com.garnevex.yitulistenbookapp.base.net.download.DownloadBuild
import com.garnevex.yitulistenbookapp.base.net.download.DownloadStatus
import com.garnevex.yitulistenbookapp.base.net.download.download
import com.garnevex.yitulistenbookapp.module.main.model.UpdateResponse
import com.garnevex.yitulistenbookapp.module.main.view.fragment.StarFragment
import androidx.lifecycle.lifecycleScope
import app.home.callbacks.NoOpAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.ViewCallback
import java.io.File

class UpdateResponseHandler(private val fragment: StarFragment) : (UpdateResponse) -> Unit {

    override fun invoke(response: UpdateResponse) {
        // fromHtml parses the server message and toString drops its markup, so the dialog shows
        // plain text.
        val formatAbout = Html.fromHtml(response.message).toString()
        fragment.showDialog("发现新版本", formatAbout, onPositive = {
            val downloadUrl = response.url
            downloadUrl?.let{
                //文件下载
                val fileName = it.split("/").last()
                // The file name is the last slash-separated segment of the URL, so a/b/app.apk
                // gives app.apk; the dialog is stored on the fragment before being read back
                // below.
                val dialog = DowloadViewDialog(fragment.requireContext()).also {
                    fragment.downloadDialog = it
                }
                dialog.setOnClickBottomListener(ViewCallback(NoOpAction, fragment))
                    .show()

                val downloadDialog = fragment.downloadDialog
                // This is the shared failure path: a toast plus closing the progress dialog.
                // Because it touches the UI, every caller runs it on the main thread.
                val downloadFailed = {
                    Toast.makeText(fragment.requireContext(), "下载失败,请到官网重新下载", Toast.LENGTH_SHORT).show()
                    downloadDialog.dismiss()
                }

                // Both coroutines are tied to the fragment and end when it is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Default) {
                    // A null body leaves nothing to save, so the failure path runs on the main
                    // thread and the coroutine stops before any file work.
                    val responseBody = fragment.viewModel.downloadApk(it)
                        ?: return@launch withContext(Dispatchers.Main) { downloadFailed() }
                    val handleFail = IgnoreDownloadStatus
                    val handleProgress =  IgnoreDownloadStatus
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val destFileParent = Environment.getExternalStorageDirectory().absolutePath
                        val downloadBuilder = object : DownloadBuild(fragment.requireContext()) {
                            override val fileName: String = fileName
                        }
                        // The file is written into the external storage root under fileName, and
                        // the resulting flow of statuses is collected one at a time on the main
                        // thread.
                        responseBody.download(downloadBuilder, destFileParent /*获取SD卡根目录地址*/ )
                            .collect {
                                when (it) {
                                    is DownloadStatus.DownloadError -> {
                                        handleFail(it)
                                        downloadFailed()
                                    }
                                    is DownloadStatus.DownloadSuccess -> {
                                        val downloadFileUri = it.uri.path
                                        // Without a file path there is nothing to install, so this
                                        // status counts as a failure and the rest of the branch is
                                        // skipped.
                                        if (downloadFileUri == null) {
                                            downloadFailed()
                                            handleFail(it)
                                            return@collect
                                        }

                                        // Collection is sequential, so this one-second pause also
                                        // holds back any status emitted after the success.
                                        delay(1000)

                                        //使用intent调用安装
                                        val intent = Intent().apply {
                                            action = Intent.ACTION_VIEW
                                        }
                                        try {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                val apkFile = File(downloadFileUri)
                                                intent.apply {

                                                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                                                    val contentUri = FileProvider.getUriForFile(fragment.requireContext(), "yitu.tv.laobai.www.fileProvider", apkFile)
                                                    setDataAndType(contentUri, "application/vnd.android.package-archive")
                                                }
                                            } else {
                                                intent.apply {
                                                    // Before N a plain file URI is accepted. Assigning
                                                    // flags replaces rather than adds, so each branch
                                                    // sets exactly one flag.
                                                    setDataAndType(Uri.fromFile(File(downloadFileUri)), "application/vnd.android.package-archive")
                                                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                }
                                            }
                                            fragment.startActivity(intent)
                                            // 友盟关闭，下面代码将完全退出
                                            MobclickAgent.onKillProcess(fragment.requireContext())
                                            // Once the installer is launched, the app flushes
                                            // analytics and ends its own process, so nothing after
                                            // this line runs.
                                            Process.killProcess(Process.myPid())
                                        } catch (e: Exception) {
                                            // Any failure while building the URI or starting the
                                            // installer is logged and reported through the same
                                            // failure path.
                                            e.printStackTrace()
                                            downloadFailed()
                                        }
                                    }
                                    is DownloadStatus.DownloadProcess -> {
                                        handleProgress(it)
                                        // The progress value is scaled by 100 and truncated, so
                                        // 0.427 becomes 42.
                                        downloadDialog.setProgress((it.process * 100).toInt())
                                    }
                                    else -> {
                                    }
                                }
                            }
                    }
                }
            }

        }, onMiddle = {
            //去官网下载
            val context = fragment.requireContext()
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(YituListenBookApp.config.share_url)
            }
            if (intent.resolveActivity(context.packageManager) != null) {//可以接收
                context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
            } else {
                Toast.makeText(context, "链接错误或无浏览器", Toast.LENGTH_SHORT).show()
            }

        }, showMiddle = true, middleText = "去官网下载", dismissOnPositive = true, positiveText = "立即更新", negativeText = "暂不更新")
    }


}
