/*
 * A settings page fragment builds its view in onCreateView and wires each row to a listener. It
 * pads a status-bar placeholder view by the system status bar height. It restores an on/off switch
 * from the private SharedPreferences file "audioTop" and shows the configured version name.
 * showDialog lets the listeners open a CommonDialog: each call builds a new one, stores it in
 * commonDialog and routes its buttons through UpdateDialogClickListener together with this
 * fragment.
 */
package com.garnevex.yitulistenbookapp.module.main.view.fragment

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.callback.ActionClickListener
import app.callback.AudioTopListener
import app.callback.StarClearCacheClickListener
import app.callback.StarHelpClickListener
import app.callback.StarNoticeClickListener
import app.callback.StarPrivacyClickListener
import app.callback.StarShareClickListener
import app.callback.UpdateDialogClickListener
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.base.custom.DowloadViewDialog
import com.garnevex.yitulistenbookapp.base.util.StatusBarUtil
import com.garnevex.yitulistenbookapp.module.main.viewmodel.MainViewModel
import app.click.ArgumentClickDispatcher
import yitu.tv.laobai.www.R

class StarFragment : Fragment() {
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel:MainViewModel



    lateinit var downloadDialog: DowloadViewDialog
    /**
     * Stays null until onCreateView, and getSystemService can itself return null.
     */
    var clipboardManager: ClipboardManager? = null
    /**
     * Replaced by each showDialog call, so it holds only the most recently built dialog.
     */
    var commonDialog: CommonDialog? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, not the activity, so the ViewModel is not shared with sibling
        // fragments.
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        val rootView =  inflater.inflate(R.layout.fragment_star, container, false)
        val statusBar = rootView.findViewById<View>(R.id.status_bar)
        val height = StatusBarUtil.getStatusBarHeight(requireActivity())
        // The file "audioTop" also holds the boolean key "audioTop", which is read below and
        // handed to AudioTopListener.
        val sharedPreferences = requireActivity().getSharedPreferences("audioTop", Context.MODE_PRIVATE)
        // If the layout has no status_bar view, the padding step is skipped.
        statusBar?.apply {
            // The top padding equals the status bar height, and the height grows by the same
            // amount. For example, a view declared 0 px tall with a 72 px status bar ends up 72 px
            // tall with 72 px top padding, so content below it starts under the system bar.
            setPadding(10, height, 10, 0)

            layoutParams.height =
                    layoutParams.height + height
        }
        clipboardManager = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
        //置顶功能
        val audioTop = rootView.findViewById<Switch>(R.id.audio_top)!!
        // Defaults to off when the key has never been written.
        audioTop.isChecked = sharedPreferences.getBoolean("audioTop",false)
        // The label shows only the initial state. Later changes go to AudioTopListener, which
        // receives the same preferences, the root view and this fragment.
        rootView.findViewById<TextView>(R.id.audio_top_text)!!.text = if (audioTop.isChecked) "开启" else "关闭"
        audioTop.setOnCheckedChangeListener(AudioTopListener(sharedPreferences, rootView, this))
        val appVersion = rootView.findViewById<TextView>(R.id.app_version)!!
        appVersion.text = "版本号V ${YituListenBookApp.config.versionName}"
        // StarShareClickListener serves two rows and is told apart by the int: 0 here for sharing,
        // 1 for the contact row.
        rootView.findViewById<LinearLayout>(R.id.share_app)!!.setOnClickListener(StarShareClickListener( this, 0))
        rootView.findViewById<LinearLayout>(R.id.clear_cache)!!.setOnClickListener(StarClearCacheClickListener)
        // The update row gets the root view as well as this fragment through
        // ArgumentClickDispatcher.
        rootView.findViewById<LinearLayout>(R.id.check_update)!!.setOnClickListener( ArgumentClickDispatcher(rootView,this))
        rootView.findViewById<LinearLayout>(R.id.play_help)!!.setOnClickListener(StarHelpClickListener)
        rootView.findViewById<LinearLayout>(R.id.new_notice)!!.setOnClickListener(StarNoticeClickListener)
        rootView.findViewById<LinearLayout>(R.id.concat_us)!!.setOnClickListener(StarShareClickListener(this, 1))
        rootView.findViewById<LinearLayout>(R.id.user_opinion)!!.setOnClickListener(ActionClickListener.FEEDBACK_CLICK)
        rootView.findViewById<LinearLayout>(R.id.private_agreement)!!.setOnClickListener(StarPrivacyClickListener)
        return rootView
    }

    /**
     * requireContext throws if the fragment is not attached. By default the dialog has "确认" and
     * "取消" labels, no-op callbacks and no middle button. Setting showMiddle adds a third button
     * labelled middleText that calls onMiddle. isSingle goes to setSingle, and dismissOnPositive
     * goes with the callbacks to UpdateDialogClickListener.
     */
    fun showDialog(
        title: String,
        message: String,
        isSingle: Boolean = false,
        onPositive: () -> Unit = {},
        onMiddle: () -> Unit = {},
        showMiddle: Boolean = false,
        middleText: String = "",
        dismissOnPositive: Boolean = false,
        positiveText: String = "确认",
        negativeText: String = "取消",
        onNegative: () -> Unit = {}
    ) {
        commonDialog = CommonDialog(requireContext())

        commonDialog!!.apply {
            if (showMiddle) {

                setMiddle(middleText)
                isMiddle(true)
            }
            setMessage(message)
            setTitle(title)
            setPositive(positiveText)
            setNegtive(negativeText)
            // setSingle returns the dialog, so the click listener is attached in the same chain.
            setSingle(isSingle).setOnClickBottomListener(
                UpdateDialogClickListener(
                    onPositive,
                    dismissOnPositive,
                    this@StarFragment,
                    onNegative,
                    onMiddle
                )
            )
            // show is called only after every text and listener is set.
            show()
        }
    }




    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
