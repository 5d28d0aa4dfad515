package com.garnevex.yitulistenbookapp.module.clearcache.view.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.garnevex.yitulistenbookapp.base.activity.BaseActivity
import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.base.util.FileUtil
import com.garnevex.yitulistenbookapp.databinding.ActivityClearCacheBinding
import com.garnevex.yitulistenbookapp.module.clearcache.viewmodel.ClearCacheViewModel
import clearcacheaction.DialogClickListener

@Route(path = "/clearcache/activity")
class ClearCacheActivity :BaseActivity<ActivityClearCacheBinding>(ActivityClearCacheBinding::class.java) {

    lateinit var viewModel: ClearCacheViewModel

    /**
     * onConfirm runs only on the positive button. Negative just dismisses, and middle does
     * nothing.
     */
    fun showConfirmDialog(title: String, message: String, onConfirm: () -> Unit) {
        val dialog = CommonDialog(this)
        dialog.setMessage(message)
            .setTitle(title)
            .setSingle(false)
            .setOnClickBottomListener(object : CommonDialog.OnClickBottomListener {
                override fun onNegtiveClick(){
                    dialog.dismiss()
                }

                override fun onPositiveClick() {
                    // onConfirm runs before dismiss, so if it throws, the dialog stays open.
                    onConfirm()
                    dialog.dismiss()
                }

                override fun onMiddleClick() {
                }
            })
            .show()
    }

    override fun findHeaderLayout(): View {
        return binding.clearCacheHeader.statusBar
    }

    override fun handleBackToFore() {
        finish()
    }

    override fun initComponent() {
        viewModel = ViewModelProvider(this).get(ClearCacheViewModel::class.java)
        // The sizes are requested before observers attach. LiveData delivers its latest value on
        // observe, so a result that arrives first is not lost.
        viewModel.refreshFilesSize()
        viewModel.refreshCacheSize()
        viewModel.filesSizeLiveData.value.observe(this, Observer {
            binding.playerCacheSize.text=FileUtil.getFormatSize(it)
        })
        viewModel.cacheSizeLiveData.value.observe(this, Observer {
            binding.netDataCacheText.text=FileUtil.getFormatSize(it)
        })
        binding.clearCacheHeader.apply {
            simpleHeaderBackBtn.setOnClickListener {
                finish()
            }
            simpleHeaderTitle.text="清理缓存"
        }
        // The index selects the action DialogClickListener performs, so each button needs a
        // distinct value from 0 to 4.
        binding.clearPlayerCache.setOnClickListener (DialogClickListener(this,"提示",0))
        binding.clearImgNet.setOnClickListener (DialogClickListener(this,"提示",1))
        binding.clearAllCache.setOnClickListener (DialogClickListener(this,"提示",2))
        binding.recoverPlayerSetting.setOnClickListener(DialogClickListener(this,"提示",3))
        binding.restApp.setOnClickListener (DialogClickListener(this,"提示",4))
    }
}
