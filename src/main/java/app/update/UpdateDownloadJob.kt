/*
 * Writes an update APK from a Retrofit response body into basePath and collects the download
 * status flow until it ends. Progress updates the dialog's percentage. On success it launches the
 * package installer and then kills the process. On failure it reports through handleFail and
 * dismisses the dialog; when forceLevel is "1" it also shows a confirm dialog that opens
 * share_url.
 */
package app.update

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Html
import android.widget.Toast
import androidx.core.content.FileProvider
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.custom.DowloadViewDialog
import com.garnevex.yitulistenbookapp.base.net.download.DownloadBuild
import com.garnevex.yitulistenbookapp.base.net.download.DownloadStatus
import com.garnevex.yitulistenbookapp.base.net.download.download
import com.garnevex.yitulistenbookapp.module.main.view.activity.MainActivity
import java.io.File
import kotlinx.coroutines.delay
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Suspends until the download flow completes, so it must be called from a coroutine.
 */
suspend fun updateDownload(basePath: String, res: Response<ResponseBody>
                           , activity: MainActivity,fileName:String,
                           handleFail:(DownloadStatus)->Unit,
                           dialog: DowloadViewDialog,
                           handleProgress:(DownloadStatus) ->Unit){


    val fileDir = File(basePath)
    // mkdirs also creates missing parent directories; its boolean result is ignored.
    if (!fileDir.exists()) {//判断文件目录是否存在
        fileDir.mkdirs()
    }

    //下载
    res.download(object : DownloadBuild(activity) {


        override val fileName: String = fileName
    },basePath).collect {

        when(it){

            is DownloadStatus.DownloadSuccess->{
                // A uri with no path gives null here, which is routed to the same failure handling
                // as an install error.
                val url=it.uri.path
               if (url!=null){
                   // Waits 4000 ms before launching the installer, with the collector suspended
                   // meanwhile.
                   delay(4000)
                   //安装下载好的APK,然后结束当前进程
                   try {
                       val intent = Intent(Intent.ACTION_VIEW)
                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                           val file = File(url)
                           intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                           val uriForFile = FileProvider.getUriForFile(activity,
                                   "yitu.tv.laobai.www.fileProvider", file)
                           intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                       } else {
                           intent.setDataAndType(Uri.fromFile(File(url)), "application/vnd.android.package-archive")
                           // This assignment replaces the flags set earlier, which leaves the same
                           // single NEW_TASK flag.
                           intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                       }
                       activity.startActivity(intent)
                       // The process dies right after the installer starts, so no later status in
                       // the flow is handled.
                       android.os.Process.killProcess(android.os.Process.myPid())
                   } catch (e: Exception) {
                       e.printStackTrace()
                       Toast.makeText(activity, "下载失败,请到官网重新下载",
                               Toast.LENGTH_SHORT).show()
                       dialog.dismiss()
                       handleFail(it)
                   }

               }else{

                   Toast.makeText(activity, "下载失败,请到官网重新下载",
                           Toast.LENGTH_SHORT).show()
                   dialog.dismiss()
                   handleFail(it)
               }
            }
            is DownloadStatus.DownloadError->{
                // The caller is told first, before the forced or optional branch runs.
                handleFail(it)
                // In forced mode the user is sent to the website instead of getting a toast;
                // Html.fromHtml strips markup from lastMessage, and null becomes an empty message.
                if (activity.forceLevel=="1"){
                    delay(2000)
                    dialog.dismiss()
                    MainActivity.showConfirmDialog(activity, "自动更新失败",
                            Html.fromHtml(activity.lastMessage ?: "").toString(),true,{
                                //网页下载
                                activity.openUrl(activity,YituListenBookApp.config.share_url)
                            },positiveText = "去官网下载")

                }else{
                    Toast.makeText(activity, "下载失败,请到官网重新下载",
                            Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
            }
            is DownloadStatus.DownloadProcess->{
                handleProgress(it)
                // process is scaled as a fraction: 0.456 becomes 45.6, and toInt truncates that to
                // 45.
                dialog.setProgress((it.process*100).toInt())
            }
        }
    }

}
