/*
 * This is the main screen's activity. At startup it asks for any runtime permissions not yet
 * granted, checks for an app update and binds the bottom navigation bar. checkForUpdate passes two
 * callbacks to viewModel.checkUpdate: the first handles an update response and the second calls
 * fetchNotice. A forced update downloads at once behind a progress dialog. Any other update shows
 * a confirm dialog, and choosing not to update falls through to fetchNotice, which may show an
 * announcement. openUrl sets pendingRecheck, so onResume runs the update check again when the user
 * comes back from the browser.
 */
package com.garnevex.yitulistenbookapp.module.main.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.home.callbacks.loadNotice
import app.home.callbacks.NoOpAction
import com.alibaba.android.arouter.facade.annotation.Route
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.activity.ViewModelActivity
import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.base.custom.DowloadViewDialog
import com.garnevex.yitulistenbookapp.base.net.download.DownloadStatus
import com.garnevex.yitulistenbookapp.databinding.ActivityMainBinding
import com.garnevex.yitulistenbookapp.module.main.model.UpdateResponse
import com.garnevex.yitulistenbookapp.module.main.viewmodel.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.album.observers.UpdateObserver
import okhttp3.ResponseBody
import permission.PermissionDeniedCallback
import permission.PermissionGrantedCallback
import permission.PermissionHelper
import request.PermissionRequestFactory
import retrofit2.Response
import app.update.ConfirmDialogListener
import app.update.DialogButtonListener
import app.update.updateDownload
import yitu.tv.laobai.www.R

@Route(path = "/main/activity")
class MainActivity : ViewModelActivity<MainViewModel, ActivityMainBinding>(MainViewModel::class.java, ActivityMainBinding::class.java), View.OnClickListener {


    /**
     * Set only by showDownloadDialog, so reading it before an update download has started throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var downloadDialog:DowloadViewDialog
    /**
     * Holds the id of the last tab view clicked, or null before any tab is recorded; onClick
     * compares against it to ignore repeat clicks.
     */
    private var currentTabId: Int? = null
    /**
     * Overwritten with the force flag and raw message of every update response that reaches the
     * first checkUpdate callback.
     */
    var forceLevel: String? = null
    var lastMessage: String? = null
    /**
     * Set to true only when openUrl actually launched a chooser; onResume clears it and runs the
     * update check again.
     */
    private var pendingRecheck = false
    companion object {
        const val defaultFlag = 0
        /**
         * The forced variant passes true and the message text to the dialog, while the optional
         * variant uses the one-argument constructor. The dialog is stored in the activity's field
         * and also returned, so the caller can hand it to downloadUpdate.
         */
        private fun showDownloadDialog(activity: MainActivity,
                                       isForce: Boolean,
                                       messageText: String,
                                       function: (() -> Unit)? = null
        ): DowloadViewDialog {
            activity. downloadDialog = if (isForce) {
                DowloadViewDialog(activity, true, messageText)
            } else {
                DowloadViewDialog(activity)
            }
            activity. downloadDialog.show()
            return activity. downloadDialog
        }
        private fun downloadUpdate(activity: MainActivity,
                                   response:Response<ResponseBody>,
                                   name:String? ,
                                   dialog: DowloadViewDialog,
                                   progressFunction:((status: DownloadStatus)-> Unit)={},
                                   failFunction:((status: DownloadStatus)-> Unit)={}){
            // The APK is written under the external storage root, using the file name from the
            // URL, or "" when that name is null.
            val dir=Environment.getExternalStorageDirectory().absolutePath
            // updateDownload runs on the main dispatcher. The progress and failure callbacks
            // default to no-ops, and no caller in this file overrides them.
            CoroutineScope(Dispatchers.Main).launch {
                updateDownload(dir, response, activity, name ?: "", failFunction, dialog, progressFunction)
            }
        }
        /**
         * The middle button is configured only when showMiddle is true. ConfirmDialogListener
         * receives the dismissOnPositive flag, the dialog itself and the positive, negative and
         * middle actions in that order.
         */
        fun showConfirmDialog(
            activity: MainActivity,
            titleText: String,
            messageText: String,
            isCenter: Boolean = false,
            onPositive: (() -> Unit)={},
            onMiddle: (() -> Unit)={},
            showMiddle:Boolean=false,
            middleText:String="",
            dismissOnPositive: Boolean = false,
            positiveText: String = "确认",
            negativeText: String = "取消",
            negativeAction: (() -> Unit) = {}
        ) {

            val commonDialog=  CommonDialog(activity).apply {
                if (showMiddle) {
                    setMiddle(middleText)
                    isMiddle(true)
                }
                setMessage(messageText)
                setTitle(titleText)
                setPositive(positiveText)
                setNegtive(negativeText)
                // setSingle returns the dialog, which is why the listener can be chained onto its
                // result.
                setSingle(isCenter).setOnClickBottomListener(
                    ConfirmDialogListener(dismissOnPositive, this@apply, onPositive, negativeAction, onMiddle)
                )

            }
            commonDialog.show()

        }
    }
    private fun checkForUpdate() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // The !! throws NullPointerException if the installed package reports no versionName.
        val versionName = packageInfo.versionName!!
        viewModel.checkUpdate(
            versionName,
            {
                // The message may carry HTML; the dialogs below show spanned.toString(), which is
                // plain text without markup.
                val spanned = Html.fromHtml(it.message)
                lastMessage = it.message
                forceLevel = it.force
                // force is compared as a string, so only exactly "1" starts the forced path; null
                // or any other value shows the optional dialog.
                if (it.force == "1") {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Here the download request runs in a main-dispatcher scope, and a null
                        // response leaves this branch without showing any dialog.
                        val downloadApk = viewModel.downloadApk(it.url)
                        if (downloadApk != null) {
                            // The file name is the last path segment, so "a/b/app-2.apk" gives
                            // "app-2.apk". The !! throws if the response has no url.
                            val name = it.url!!.split("/").last()
                            val dialog= showDownloadDialog(this@MainActivity, true, spanned.toString())
                            downloadUpdate(this@MainActivity, downloadApk, name, dialog)

                        }
                    }
                } else {
                    // These positional arguments are isCenter false, then onPositive and onMiddle.
                    // The middle button opens share_url and shows "去官网下载", dismissOnPositive is
                    // true, and the buttons read "立即更新" and "暂不更新". The negative action calls
                    // fetchNotice, so declining the update still leads to the notice.
                    showConfirmDialog(
                        this@MainActivity,
                        "发现新版本",
                        spanned.toString(),
                        false, {
                            val url=   it.url
                            if (url != null) {
                                val name = url.split("/").last()
                                val dialog=  showDownloadDialog(this@MainActivity, false, "")
                                // The request runs on the default dispatcher. On failure it
                                // switches to Main, because the Toast and dialog.dismiss must run
                                // on the UI thread; success goes to downloadUpdate, which launches
                                // its own main-thread coroutine.
                                CoroutineScope(Dispatchers.Default).launch {
                                    val downloadApk = viewModel.downloadApk(url)
                                    if (downloadApk != null) {
                                            downloadUpdate(this@MainActivity, downloadApk, name,dialog)
                                    } else withContext(Dispatchers.Main) {
                                        Toast.makeText(this@MainActivity, "下载失败,请到官网重新下载", Toast.LENGTH_SHORT).show()
                                        dialog.dismiss()
                                    }


                                }
                            }

                                     }, {
                            openUrl(this, YituListenBookApp.config.share_url)
                        },true,"去官网下载",true,"立即更新","暂不更新", { fetchNotice() })
                }
            }, { fetchNotice() })
    }

    /**
     * Fetches the announcement for the current version name and shows it in a dialog built by
     * handleOk.
     */
    private fun fetchNotice() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName!!
        val handleOk: (UpdateResponse) -> Unit = {
            val url = it.url
            val hasUrl = !url.isNullOrEmpty() && !TextUtils.isEmpty(url)
            val positiveText = if (hasUrl) "去看看" else "知道了"

            val commonDialog = CommonDialog(this@MainActivity)
            commonDialog.setMessage(it.message)
            commonDialog.setTitle("公告")
            commonDialog.setPositive(positiveText)
            commonDialog.setNegtive("知道了")
            commonDialog.setSingle(!hasUrl).setOnClickBottomListener(
                DialogButtonListener({
                    // With no URL the positive button only closes the dialog, which shows a single
                    // "知道了" button in that case.
                    if (hasUrl) openUrl(this, url)
                }, false, commonDialog, NoOpAction, NoOpAction)
            )
            commonDialog.show()

        }
        // Because it is launched in viewModelScope, the notice request is cancelled when the
        // ViewModel is cleared.
        viewModel.viewModelScope.launch {
            loadNotice(viewModel, versionName, handleOk, NoOpAction)
        }
    }

    override fun getCurrentActivityName(): String? {
        return localClassName
    }
    /**
     * resolveActivity checks that some app can handle the URL before launching a chooser;
     * otherwise a Toast is shown and pendingRecheck is cleared.
     */
    fun openUrl(context: Context, url: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data= Uri.parse(url)
        if (intent.resolveActivity(context.packageManager) != null) {
            pendingRecheck = true
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"))
        } else {
            pendingRecheck = false
            Toast.makeText(context, "链接错误或无浏览器", Toast.LENGTH_SHORT).show()
        } }
    /**
     * Sends a HOME intent so the app moves to the background instead of finishing this activity.
     */
    override fun handleBackToFore() {

        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    override fun initComponent() {
        var permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.VIBRATE


        )
        // READ_PHONE_STATE is added only on API 23 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            permissions += Manifest.permission.READ_PHONE_STATE
        }
        // Below API 23 permissions are granted at install time, so the granted callback is
        // dispatched directly with request code 200.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PermissionHelper.dispatch(
                this,
                PermissionRequestFactory.create(
                    this.javaClass,
                    PermissionGrantedCallback::class.java,
                    200
                )
            )
        } else {
            // 只申请尚未授予的权限
            val missingPermissions = java.util.ArrayList<String>()
            // Only the permissions not yet granted are collected; if none remain, the granted
            // callback is dispatched without a request.
            for (permission in permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission)
                }
            }
            if (missingPermissions.size > 0) {
                requestPermissions(missingPermissions.toTypedArray(), 200)
            } else {
                PermissionHelper.dispatch(
                    this,
                    PermissionRequestFactory.create(
                        this.javaClass,
                        PermissionGrantedCallback::class.java,
                        200
                    )
                )
            }
        }

        // The update check starts straight away, without waiting for the permission result.
        checkForUpdate()
        val bottomNavLayout = binding.layoutBottom
        // Bottom navigation items are observed for this activity's lifecycle and rendered into
        // binding.layoutBottom by UpdateObserver.
        viewModel.getBottomNavItems(). observe(this, UpdateObserver(bottomNavLayout))

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onClick(v: View?) {
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navController = navHost?.findNavController()
        // A home click while no tab is recorded returns without setting currentTabId, so later
        // home clicks are also ignored until another tab is picked.
        if (currentTabId == null && v?.id == R.id.home) {
            return
        } else if (currentTabId == v?.id) {
            return // 重复点击忽略
        }
        currentTabId = v?.id
        // The index passed to selectTab does not follow click order here: institue selects 3 and
        // star selects 2.
        when (v?.id) {
            R.id.home -> {
                navController?.navigate(R.id.homeFragment)
                viewModel.selectTab(0)
            }

            R.id.catalog -> {
                navController?.navigate(R.id.catalogFragment)
                viewModel.selectTab(1)
            }
            R.id.institue ->{
                navController?.navigate(R.id.institudFragment)
                viewModel.selectTab(3)

            }

            R.id.star -> {
                navController?.navigate(R.id.starFragment)
                viewModel.selectTab(2)
            }

        }
    }

    /**
     * If even one permission is denied, the denied callback is dispatched with the original
     * request code; otherwise the granted callback is.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        val arrayList = java.util.ArrayList<String>()
        for (index in grantResults.indices) {
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED) {
                arrayList.add(permissions[index])
            }
        }
        if (arrayList.size > 0) {
            PermissionHelper.dispatch(
                this,
                PermissionRequestFactory.create(
                    this.javaClass,
                    PermissionDeniedCallback::class.java,
                    requestCode
                )
            )
        } else {
            PermissionHelper.dispatch(
                this,
                PermissionRequestFactory.create(
                    this.javaClass,
                    PermissionGrantedCallback::class.java,
                    requestCode
                )
            )
        }
    }

    /**
     * The check runs again only once per chooser launch, because the flag is cleared before
     * checkForUpdate is called.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRecheck) {
            pendingRecheck = false
            checkForUpdate()
        }
    }
    /**
     * Returns null, so this screen supplies no header layout to the base activity.
     */
    override fun findHeaderLayout(): View? {
        return  null
    }
}
