/*
 * Runs the audio player screen. It binds to ExoPlayerService, mirrors shared LiveDataBusConst
 * state (progress, duration, buffer, playlist, album) into the UI through PlayerStateObserver
 * instances chosen by integer codes, and hands taps to PlayerClickListener and SeekControlListener
 * by code. The autowired extras decide whether playback starts from a saved position once the
 * service connects, and onServiceConnected registers the progress and duration observers only
 * after playerService is set. A native express ad fills the ad container. A reward video ad gates
 * features: checkRequireAd sets operator and loads the ad, onADLoad shows it, and onADClose or an
 * ad failure runs the download or navigation for that operator.
 */
package com.garnevex.yitulistenbookapp.module.player.view

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.IBinder
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.constants.AdPatternType
import com.qq.e.comm.util.AdError
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.activity.ViewModelActivity
import com.garnevex.yitulistenbookapp.base.custom.CommonDialog
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.base.navigator.NavigatorConst
import com.garnevex.yitulistenbookapp.base.util.TimeUtil
import com.garnevex.yitulistenbookapp.base.util.UserAgentUtil
import com.garnevex.yitulistenbookapp.databinding.ActivityPlayerBinding
import com.garnevex.yitulistenbookapp.module.player.adapter.DownloadListRecyclerViewAdapter
import com.garnevex.yitulistenbookapp.module.player.model.DownloadAlbumItem
import com.garnevex.yitulistenbookapp.module.player.viewmodel.PlayerViewModel
import com.garnevex.yitulistenbookapp.module.service.audioplayer.ExoPlayerService
import com.garnevex.yitulistenbookapp.module.setting.model.Setting
import app.click.ArgumentClickDispatcher
import app.player.actions.blurBackground
import app.player.actions.DialogActionListener
import app.player.actions.DownloadItemClickHandler
import app.player.actions.PauseIconFadeOutListener
import app.player.actions.PauseIconShowListener
import app.player.actions.PlayIconFadeInListener
import app.player.actions.PlayIconFadeOutListener
import app.player.actions.PlayerClickListener
import app.player.actions.PlayerStateObserver
import app.player.actions.SeekControlListener
import app.player.download.CheckBookAction
import app.player.download.DownloadStateLoader
import app.callback.ActionClickListener
import yitu.tv.laobai.www.R
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/player/activity")
class PlayerActivity : ViewModelActivity<PlayerViewModel, ActivityPlayerBinding>(
    PlayerViewModel::class.java,ActivityPlayerBinding::class.java
), ServiceConnection, CoroutineScope, SeekBar.OnSeekBarChangeListener,
    NativeExpressAD.NativeExpressADListener,NativeExpressMediaListener, RewardVideoADListener {
    /**
     * Holds the time of the last "switching too fast" toast and stays null until the first
     * rejected switch. After the first rejection, isAbleToSwitch repeats the toast only when more
     * than 5*2000 = 10,000 ms have passed since it.
     */
    private var firstToastTime:Long? = null
    private var lastClickTime:Long? = null
    /**
     * Holds the seekbar value at the moment the user lets go. startForSeekBar becomes true only
     * when a drag passes the buffered point while netStatus is 0 and playback is paused.
     */
    var seekbarLastProgress = 0
    var startForSeekBar = false
    /**
     * playerService stays null until onServiceConnected runs. serviceBounded guards the bind in
     * initComponent and the unbind in onDestroy.
     */
    var playerService: ExoPlayerService? = null
    var serviceBounded = false
    var rewardVideoAD : RewardVideoAD? = null
    var nativeExpressADView : NativeExpressADView? = null
    /**
     * Is true between onADShow and onADClose. While it is true, onStop and onDestroy leave
     * adPopupWindow open.
     */
    var rewardadshowed = false
    var rewardAdLoaded = false
    var adsubView : FrameLayout? = null
    var downloadalbum_menu_item : View? = null
    var adPopupWindow : PopupWindow? = null
    /**
     * lastPage is refreshed from the bus in onResume and picks the exit path in handleExit.
     * operator names the feature the reward ad unlocks ("setting", "timing" or "download") and is
     * also used as the SharedPreferences file name for the ad close time.
     */
    var lastPage : String? = null
    var operator : String? = null
    var downloadAdapter : DownloadListRecyclerViewAdapter? = null
    var popupWindow : PopupWindow? = null
    private val scope = MainScope()
    private val SWITCH_PLAY_INTERVAL = 2000
    /**
     * Four hours in milliseconds: 1000 × 3600 × 4 = 14,400,000.
     */
    val AD_EXPIRE = 1000 * 3600 * 4
    /**
     * Each AnimationSet is created empty on first access and filled in initComponent. The true
     * argument makes its children share one interpolator.
     */
    val playIconOut = lazy { AnimationSet(true) }
    val pauseIconIn = lazy { AnimationSet(true) }
    val playIconIn = lazy { AnimationSet(true) }
    val pauseIconOut = lazy { AnimationSet(true) }
    /**
     * Row index in the download list that onADClose passes to the adapter and the view model. It
     * is -1 until something sets it.
     */
    var position = -1
    /**
     * Read once when the activity is constructed. It is the ceiling for the restDownload counter
     * in onADClose.
     */
    val dailyCount = YituListenBookApp.config.ad_rewar_count
    /**
     * Routes this class's own launch calls to MainScope, so they run on the main thread.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * For Back, handleExit runs only on ACTION_UP, so one press acts once. Both the down and up
     * events return false without reaching super, so onKeyDown and onBackPressed are not reached
     * through this path.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) handleExit()
            false
        } else {
            super.dispatchKeyEvent(event)
        }
    }
    /**
     * Does nothing when no album is on the bus. The last argument marks this screen as the page to
     * return to.
     */
    fun goToAlbum() {
        val albumItem = LiveDataBusConst.albumData.value
        if(albumItem!=null){
            NavigatorConst.goAlbumFromPlayActivity(albumItem, currentActivity = this, last="/player/activity")
        }
    }
    /**
     * Throttles track switches to one per SWITCH_PLAY_INTERVAL ms. A rejected click still moves
     * lastClickTime, so rapid tapping keeps the lock going: clicks at 0, 1500 and 3000 ms give
     * true, false, false.
     */
    fun isAbleToSwitch() : Boolean{
        val clickTime = System.currentTimeMillis()
        if(lastClickTime == null || clickTime-lastClickTime!!>SWITCH_PLAY_INTERVAL){
            lastClickTime = clickTime
            return true
        }else{
            // The first rejection shows a toast. Later toasts wait for the 10,000 ms gap: with a
            // toast at 0, rejected taps at 4000 and 9000 stay silent, and a tap at 10,500 shows it
            // again.
            if(firstToastTime==null){
                Toast.makeText(this,"点击切换过快,3秒后再试",Toast.LENGTH_SHORT).show()
                firstToastTime=clickTime
            }else{
                if(firstToastTime!=null&& clickTime-firstToastTime!! > 5*2000){
                    Toast.makeText(this,"点击切换过快,3秒后再试",Toast.LENGTH_SHORT).show()
                    firstToastTime=clickTime
                }
            }
            lastClickTime = clickTime
            return false
        }
    }
    override fun findHeaderLayout() : View{
        return binding.statusBar
    }
    override fun getCurrentActivityName():String?{
        return localClassName
    }
    override fun handleBackToFore(){
        handleExit()
    }
    override fun initComponent() {
        loadNativeAd()
        //控制播放按钮旋转的动画
        var alphaAnimation: AlphaAnimation
        // Each set pairs a 600 ms rotation about the view centre with a 200 ms fade, and both
        // start together. The listener sits on the fade, so its callbacks come at 200 ms, before
        // the rotation ends. fillAfter keeps the final angle and alpha on screen.
        val playOutRotation = RotateAnimation(
            0f,
            90f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        playOutRotation.duration = 600
        playOutRotation.fillAfter = true
        playIconOut.value.addAnimation(playOutRotation)
        // The variable is reused for all four fades, but each assignment builds a new
        // AlphaAnimation, so every set gets its own fade and listener.
        alphaAnimation = AlphaAnimation(1.0f, 0f)
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(PlayIconFadeOutListener(this))
        alphaAnimation.duration = 200
        playIconOut.value.addAnimation(alphaAnimation)
        val pauseInRotation =
            RotateAnimation(
                90f,
                180f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        pauseInRotation.duration = 600
        pauseInRotation.fillAfter =true
        pauseIconIn.value.addAnimation(pauseInRotation)
        alphaAnimation = AlphaAnimation(0f,1.0f)
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(PauseIconShowListener(this))
        alphaAnimation.duration = 200
        pauseIconIn.value.addAnimation(alphaAnimation)
        val playInRotation =
            RotateAnimation(
                -90f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        playInRotation.duration = 600
        playInRotation.fillAfter= true
        playIconIn.value.addAnimation(playInRotation)
        alphaAnimation = AlphaAnimation(0f,1.0f)
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(PlayIconFadeInListener(this))
        alphaAnimation.duration = 200
        playIconIn.value.addAnimation(alphaAnimation)
        val pauseOutRotation =
            RotateAnimation(
                0f,
                90f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        pauseOutRotation.duration = 600
        pauseOutRotation.fillAfter = true
        pauseIconOut.value.addAnimation(pauseOutRotation)
        alphaAnimation = AlphaAnimation(1.0f,0f)
        alphaAnimation.fillAfter = true
        alphaAnimation.setAnimationListener(PauseIconFadeOutListener(this))
        alphaAnimation.duration = 200
        pauseIconOut.value.addAnimation(alphaAnimation)

        //添加livedata观察者
        LiveDataBusConst.bufferProgress.observe(this,PlayerStateObserver(this,8))
        val albumData = LiveDataBusConst.albumData.value
        adsubView = binding.adContainer
        val inflater = LayoutInflater.from(this)
        // The dialog layout is inflated once with no parent so it can be attached later. Its
        // cancel and sort views use PlayerClickListener codes 0 and 1.
        downloadalbum_menu_item = inflater.inflate(R.layout.download_list_dialog,null)
        downloadAdapter = DownloadListRecyclerViewAdapter(DownloadItemClickHandler(this))
        downloadalbum_menu_item?.let{
            it.findViewById<TextView>(R.id.cancel)!!.setOnClickListener(PlayerClickListener(this,0))
            it.findViewById<LinearLayout>(R.id.download_sort_layout)!!.setOnClickListener(PlayerClickListener(this,1))
        }
        downloadalbum_menu_item?.findViewById<RecyclerView>(R.id.download_recycler)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.layoutManager = LinearLayoutManager(this)
            // The adapter starts with an empty list. DownloadStateLoader and the downloadAlbums
            // observer (code 9) fill it.
            downloadAdapter?.let{
                val downloadItem = arrayListOf<DownloadAlbumItem>()
                it.items = downloadItem
                it.notifyDataSetChanged()
            }
            it.adapter = downloadAdapter

        }
        //以挂起块启动
        viewModel.viewModelScope.launch { DownloadStateLoader(viewModel,bookId).load() }
        viewModel.downloadAlbums.observe(this,PlayerStateObserver(this,9))
        viewModel.downloadState.observe(this,PlayerStateObserver(this,10))
        LiveDataBusConst.triggerPlayBtn.observe(this,PlayerStateObserver(this,2))//播放按钮更换事件
        albumData?.let {
            viewModel.viewModelScope.launch { CheckBookAction(viewModel,albumData).run() }
        }
        // The service is started and bound only when there is an item to play. albumData must be
        // set whenever audioItem is, or the !! on albumData throws.
        if (!serviceBounded) {
            val playingItem = LiveDataBusConst.audioItem
            if (playingItem != null) {
                val bookName = albumData?.name!!
                val name = playingItem.name
                val bookUrl = albumData!!.pic
                val intent = Intent(this, ExoPlayerService::class.java)
                // The User-Agent is config ua, "/", versionName, then the device agent in
                // parentheses. For example, ua "App" and versionName "1.0" give "App/1.0(<device
                // agent>)".
                intent.putExtra("User-Agent", YituListenBookApp.config.ua+"/"+YituListenBookApp.config.versionName+"("+UserAgentUtil.getUserAgent(this)+")")
                // From Android O on, a background start needs startForegroundService, and the
                // service must then call startForeground. bindService with BIND_AUTO_CREATE
                // returns at once, and onServiceConnected arrives later.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    startForegroundService(intent)
                }else{
                    startService(intent);
                }
                bindService(intent, this, Context.BIND_AUTO_CREATE);

            }
        }
        // Observer codes on this screen: 2 play button, 3 collected state, 4 position, 5 over
        // condition, 6 playlist, 7 and 8 buffer, 9 download list, 10 download state. Codes 0 and 1
        // are added in onServiceConnected.
        viewModel.collectedState.observe(this,PlayerStateObserver(this,3))//判断是否已收藏

        LiveDataBusConst.position.observe(this,PlayerStateObserver(this,4))
        LiveDataBusConst.overConditionValue.observe(this,PlayerStateObserver(this,5))
        LiveDataBusConst.playList.observe(this, PlayerStateObserver(this,6))//更换播放列表监听事件
        LiveDataBusConst.bufferProgress.observe(this,PlayerStateObserver(this,7))//更换缓冲进度监听事件
        val audioItem = LiveDataBusConst.audioItem
        binding.playerAudioName.text = audioItem?.name ?: ""
        // A mutable box is passed so ArgumentClickDispatcher reads whatever element holds when a
        // tap happens.
        val vibrationEnabled = Ref.BooleanRef()//震动权限
        // element is true when VIBRATE is granted.
        vibrationEnabled.element = PackageManager.PERMISSION_DENIED != ContextCompat.checkSelfPermission(this, Manifest.permission.VIBRATE)
        binding.playAudio.setOnClickListener(ArgumentClickDispatcher(this,vibrationEnabled));

        // PlayerClickListener codes: 2 star, 3 download, 4 more settings, 5 next, 6 previous, 7
        // playlist, 8 back, 9 timer. SeekControlListener uses 0 to skip back 15 seconds and 1 to
        // skip forward 15 seconds.
        binding.download.setOnClickListener(
            PlayerClickListener(this,3)
        )



        binding.moreSetting.setOnClickListener(
            PlayerClickListener(this,4)
        )

        binding.playAudioNext.setOnClickListener(
            PlayerClickListener(this,5)
        )

        binding.playAudioLast.setOnClickListener(
            PlayerClickListener(this,6)
        )

        binding.playListLayout.setOnClickListener(
            PlayerClickListener(this,7)
        )

        binding.back15s.setOnClickListener(
            SeekControlListener(this,binding,0)
        )

        binding.go15s.setOnClickListener(
            SeekControlListener(this,binding,1)
        )

        binding.navBack.setOnClickListener(
            PlayerClickListener(this,8)
        )

        binding.timerLayout.setOnClickListener(
            PlayerClickListener(this,9)
        )

        binding.starLayout.setOnClickListener(
            PlayerClickListener(this,2)
        )

        binding.seekbar.setOnSeekBarChangeListener(this)

        binding.toFeedBack.setOnClickListener(ActionClickListener.FEEDBACK_CLICK)

    }
    /**
     * Runs after the reward ad closes, fails or cannot be shown. "setting" opens settings only
     * when an album is present, and "timing" opens the timer. Any other operator, including
     * "download" and null, does nothing here.
     */
    fun handleAfterAd(){
        if ("setting" == operator){
            val albumItem = LiveDataBusConst.albumData.value
            if(albumItem!=null){
                NavigatorConst.goSetting(albumItem.book_id, this)
            }
        }
        if("timing" == operator){
            NavigatorConst.goTiming(this)
        }
    }
    /**
     * On the album page or an unknown previous page, it navigates to the album without finishing.
     * Any other previous page finishes this activity.
     */
    fun handleExit(){
        if("/album/activity"==lastPage){
            goToAlbum()
        }else if(lastPage == null){
            goToAlbum()
        }else{
            finish()
        }
    }
    /**
     * Builds a new reward ad on each call. Its results arrive in onADLoad, onError, onADShow and
     * onADClose.
     */
    fun loadAd(){
        rewardVideoAD = RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID",this,false).apply { loadAD() }
    }
    fun loadNativeAd(){
        // Skips only when isForeground is exactly false; a null value still loads. One ad is
        // requested, and it comes back through onADLoaded, onNoAD or onRenderFail.
        if(LiveDataBusConst.isForeground.value == false){
            return
        }
        val nativeExpressAD = NativeExpressAD(this, ADSize(ADSize.FULL_WIDTH,ADSize.AUTO_HEIGHT),"YOUR_NATIVE_EXPRESS_POS_ID",this);
        nativeExpressAD.videoOption = VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build()
        nativeExpressAD.loadAD(1)
    }
    override fun onADClick() {

    }

    override fun onADClicked(p0: NativeExpressADView?) {
    }

    /**
     * Stores the close time under "time" in a preferences file named after operator. commit writes
     * synchronously, and nothing is stored when operator is null.
     */
    override fun onADClose() {
        operator?.let{
            this.getSharedPreferences(it, Context.MODE_PRIVATE).edit().putLong(
                "time",System.currentTimeMillis()
            ).commit()
        }
        if("download" == operator){
            // The row gets status 1 before the download starts and status 2 from the completion
            // callback.
            downloadAdapter?.updateDownloadStatus(position,1);
            val downloadAlbum = pendingDownloadAlbum
            if(downloadAlbum!=null){
                CoroutineScope(Dispatchers.IO).launch {
                    // The third argument is true unless downloadState is exactly false, so a null
                    // state counts as true.
                    viewModel.downloadAlbumItem(downloadAlbum,position,viewModel.downloadState.value!=false){
                        p, b ->
                        var findex = p
                        // The row index is mirrored only when downloadState differs from the
                        // callback's second argument and is false. For example, a playlist of 10
                        // and position 3 give index 9 and findex 9 - 3 = 6.
                        if(viewModel.downloadState.value!=b){
                            if(viewModel.downloadState.value==false){
                                val list = LiveDataBusConst.playList.value
                                var index = 0
                                if(list!=null){
                                    index = list.size
                                }
                                if(index>0){
                                    index -= 1
                                    findex = index-position
                                }
                            }
                        }
                        // The callback runs off the main thread, so the adapter update hops back
                        // to Main.
                        CoroutineScope(Dispatchers.Main).launch {
                            downloadAdapter?.updateDownloadStatus(findex,2)
                        }
                        // Counts rewarded downloads. restDownload rises by one per completion
                        // until it reaches dailyCount; after that, today's date is written
                        // instead. With dailyCount 3, the values go 0→1→2→3, and the next
                        // completion writes the date and stays at 3.
                        val downloadCondition = getSharedPreferences("downloadCondition", Context.MODE_PRIVATE)
                        val sdf = SimpleDateFormat("yyyy-MM-dd")
                        val today = sdf.format(Date(System.currentTimeMillis()))
                        val editor = downloadCondition.edit()
                        var restDownload = downloadCondition.getInt("restDownload", 0)
                        if(restDownload<dailyCount){
                            restDownload += 1
                        }else{
                            editor.putString("date",today)
                        }
                        editor.putInt("restDownload",restDownload)
                        editor.commit()
                    }
                }

            }

        }
        // The gated action runs for every close, and the flag is cleared so onStop and onDestroy
        // can dismiss the popup again.
        handleAfterAd()
        rewardadshowed=false
    }

    /**
     * Swaps back to the placeholder and hides the ad container. The ad failure and close callbacks
     * below do the same.
     */
    override fun onADClosed(p0: NativeExpressADView?) {
        binding.adPlaceholder.visibility = View.VISIBLE
        adsubView?.visibility = View.GONE
    }

    /**
     * A null list is ignored. The previous ad view is destroyed before it is replaced. Video ads
     * also get this activity as their media listener. The container is emptied before the add, so
     * it holds only one ad.
     */
    override fun onADLoaded(list :List<NativeExpressADView>?) {
        if(list==null){
            return
        }
        if(nativeExpressADView!=null){
            nativeExpressADView?.destroy()
        }
        nativeExpressADView = list[0]
        if(nativeExpressADView==null) return
        if(nativeExpressADView?.getBoundData()?.adPatternType == AdPatternType.NATIVE_VIDEO){
            nativeExpressADView?.setMediaListener(this);
        }
        nativeExpressADView?.render()
        adsubView?.let{
            if (it.childCount > 0) {
                it.removeAllViews()
            }
            binding.adPlaceholder.visibility = View.GONE
            it.visibility = View.VISIBLE
            it.addView(nativeExpressADView)
        }
    }
    override fun onADExpose() {
    }

    override fun onADExposure(p0: NativeExpressADView?) {
    }

    override fun onADLeftApplication(p0: NativeExpressADView?) {
    }

    /**
     * Shows the reward ad only if it has not been shown and more than one second remains before
     * expireTimestamp on the elapsedRealtime clock. For example, with expiry at 100,000 and now at
     * 99,500, it is not shown and handleAfterAd runs. In every other branch and on an exception,
     * the gated action still runs.
     */
    override fun onADLoad() {
        rewardAdLoaded = true
        try{
            if(!rewardVideoAD!!.hasShown()){
                if(SystemClock.elapsedRealtime() < rewardVideoAD!!.expireTimestamp-1000){
                    rewardVideoAD!!.showAD()
                    YituListenBookApp.logLevel=1
                }else{
                    handleAfterAd()
                }
            }else{
                YituListenBookApp.logLevel=1
                handleAfterAd()
            }
        }catch (e:Exception){
            // logLevel is lowered by one on each failure but is never taken below 1 here.
            if(YituListenBookApp.logLevel>1){
                YituListenBookApp.logLevel=YituListenBookApp.logLevel-1
            }
            handleAfterAd()
        }
    }

    override fun onADShow() {
        rewardadshowed=true
    }



    /**
     * Request and result code 11 carry playback settings: skipHeader and skipTail default to 0,
     * and speedRatio and volumeRatio default to 1.0. The full Setting is stored on the service,
     * and only speed and volume are applied at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 11 && resultCode == 11) {
            Toast.makeText(this,"播放设置成功", Toast.LENGTH_SHORT).show()
            val startTime = data?.getIntExtra("skipHeader",0)
            val endTime = data?.getIntExtra("skipTail",0)
            val speed = data?.getFloatExtra("speedRatio",1.0f)?:1.0f
            val volume = data?.getFloatExtra("volumeRatio",1.0f)?:1.0f
            playerService?.setting = Setting(speed,volume,startTime?:0,endTime?:0,null,bookId)
            playerService?.applySetting(Setting(speed,volume))
                val currentPosition = playerService?.currentPosition
                // This local hides the field of the same name. With skipHeader 30,000 and current
                // position 5,000, it becomes 30,000; when skipHeader is 0, it stays 0.
                var position = 0
                if(startTime!=null&&startTime>0){
                    if(currentPosition != null && currentPosition<startTime){
                        Toast.makeText(this,"已为您跳过片头", Toast.LENGTH_SHORT).show()
                        position = startTime
                    }else{
                        position = (currentPosition ?: 0L).toInt()
                    }
                }
                val duration = playerService?.duration?:0L
                // A position inside the tail jumps to the end. With a duration of 600,000 and
                // skipTail 60,000, a position of 550,000 is past 540,000 and becomes 600,000.
                if(endTime!=null && endTime>0 && duration>0)
                    if(position > duration -endTime){
                        Toast.makeText(this,"已为您跳过片尾", Toast.LENGTH_SHORT).show()
                        playerService?.let { position = it.duration.toInt() }
                }
                // The seek happens only when skipHeader is above 0, so a change to the tail alone
                // moves nothing here.
                if((startTime?:0)>0)playerService?.seekTo(position.toLong())

        }
        // Request and result code 12 come back from the timer screen.
        if (requestCode == 12 && resultCode == 12) {
            Toast.makeText(this,"定时任务设置成功",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Finishes directly, without the album redirect that handleExit performs.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The popup is dismissed only when no reward ad is showing. The unbind runs only after a
     * successful connection, so an unconnected activity does not call unbindService.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(!rewardadshowed){
            adPopupWindow?.dismiss()
        }
        nativeExpressADView?.destroy()
        if (serviceBounded) unbindService(this)
    }

    /**
     * A reward ad error still performs the gated setting or timing navigation.
     */
    override fun onError(p0: AdError?) {
        handleAfterAd()
    }

    /**
     * Consumes Home and Back here. Back is also handled earlier in dispatchKeyEvent.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when(keyCode){
            KeyEvent.KEYCODE_HOME -> true
            KeyEvent.KEYCODE_BACK -> true
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Without "keep", playback resumes. With "keep", playKeep is cleared, and when the service is
     * bound, seekState and noNetProceedProgress are reset to 0.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if(intent==null)return
        val keep = intent.getBooleanExtra("keep",false)
        if(!keep){
            playerService?.resumePlayback()

        }else{
            LiveDataBusConst.playKeep.value = false
            playerService?.let {
                it.seekState=0
                LiveDataBusConst.noNetProceedProgress.value=0
            }

        }

    }
    override fun onNoAD(p0: AdError?) {
        binding.adPlaceholder.visibility = View.VISIBLE
        adsubView?.visibility =View.GONE

    }

    override fun onPause() {
        super.onPause()
        // Saves progress whenever the screen loses focus, but only once the service is bound.
        playerService?.saveProgress()
    }

    /**
     * Only user drags update the time label. Progress set by the observers leaves it unchanged.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if(fromUser){
            binding.seekbarCurrentTime.text = TimeUtil.millSecondsToTimeFormat(progress)

        }
    }
    override fun onRenderFail(p0: NativeExpressADView?) {
        binding.adPlaceholder.visibility = View.VISIBLE
        adsubView?.visibility = View.GONE

    }

    override fun onRenderSuccess(p0: NativeExpressADView?) {
    }

    /**
     * Each bus value that is null leaves the matching seekbar property untouched. Writing false
     * back to triggerPlayBtn makes LiveData notify its observers again, which includes observer
     * code 2.
     */
    override fun onResume() {
        super.onResume()

        lastPage = LiveDataBusConst.lastPage.value
        val theProgress:Int? = LiveDataBusConst.progress.value
        val duration:Int? = LiveDataBusConst.duration.value
        val buffer:Int? = LiveDataBusConst.bufferProgress.value
        val stopTemporary = LiveDataBusConst.triggerPlayBtn.value
        duration?.let{
            binding.seekbar.max  = duration
        }
        theProgress?.let{
            binding.seekbar.progress = theProgress
        }
        buffer?.let { binding.seekbar.secondaryProgress = buffer }
        if (stopTemporary == false) {
            LiveDataBusConst.triggerPlayBtn.value = false
        }
        val tempAlbum = LiveDataBusConst.albumData.value
        if (tempAlbum != null) {
        // The album title and cover are set only on API levels above 24.
        if(Build.VERSION.SDK_INT>24){
            binding.albumName.text = tempAlbum.name
            val bookCover = YituListenBookApp.config.img_url + tempAlbum.pic
            // The builder block runs while the request is built, so blurBackground starts
            // alongside the cover load, not after it.
            binding.audioPoster.load(bookCover) {
                placeholder(R.mipmap.app_placeholder)
                CoroutineScope(Dispatchers.Main).launch { blurBackground(this@PlayerActivity,tempAlbum,binding.playerLayout) }
            }
        }
        }
        // Playback restarts only when the bus item differs from the service's current item by
        // book_id or play_id. Nothing happens if the service or its current item is null.
        LiveDataBusConst.audioItem?.let{
            val newBook = it.book_id
            val newAudio = it.play_id
            playerService?.currentAudioItem?.let{
                if(it.book_id!=newBook || it.play_id!=newAudio){
                    playerService?.startPlay()
                    playerService?.let { service ->
                        service.seekState=0
                        LiveDataBusConst.noNetProceedProgress.value=0
                    }
                }
            }
        }

    }

    /**
     * The binder cast fails if the service returns a different binder type. With newPlay set,
     * playback starts from historyPosition and playedTime; otherwise it resumes only if the bus
     * says it was playing, with null treated as not playing.
     */
    override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
        val audioBinder = iBinder as ExoPlayerService.AudioPlayerController
        playerService = audioBinder.service
        serviceBounded = true
        playerService?.clearOverConditionReached()
        if (startPlayAfterServiceBind) {
            playerService?.startPlay(historyPosition, playedTime)
        } else {
            val isPlaying = LiveDataBusConst.isPlaying.value
            if(isPlaying?:false) playerService?.resumePlayback()
        }
        // These observers are registered only after playerService is set, so codes 0 and 1 can use
        // the service.
        LiveDataBusConst.progress.observe(this,PlayerStateObserver(this,0))
        LiveDataBusConst.duration.observe(this,PlayerStateObserver(this,1))

    }

    override fun onServiceDisconnected(p0: ComponentName?) {
    }

    override fun onStartTrackingTouch(p0: SeekBar?) {

    }

    override fun onStop() {
        super.onStop()
        if(!rewardadshowed){
            adPopupWindow?.dismiss()
        }
    }

    //此处也是处理客户点击的逻辑块
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The seek goes ahead when netStatus is null or not 0, or when the target is within the
        // buffer. Only netStatus 0 with a target past the buffer pauses and sets startForSeekBar.
        // For example, with netStatus 0 and a buffer of 120,000, a target of 100,000 seeks and a
        // target of 200,000 pauses.
        if (seekBar == null) {
            return
        }
        seekbarLastProgress = seekBar.progress
        playerService?.let{
            val buffer = LiveDataBusConst.bufferProgress.value ?: 0
            val netStatus = LiveDataBusConst.netStatus.value
            if(netStatus == null || netStatus != 0 || seekBar.progress <= buffer){
                startForSeekBar = false
                LiveDataBusConst.noNetProceedProgress.value=seekbarLastProgress
                val netStatusValue = LiveDataBusConst.netStatus.value
                if (netStatusValue == 0) {
                    LiveDataBusConst.noNetProceedProgress.value = seekbarLastProgress
                }
                // Targets past duration are clamped to duration.
                if(seekBar.progress <= it.duration){
                    it.seekTo(seekBar.progress.toLong())
                }else{
                    it.seekTo(it.duration)
                }
            }else{
                it.pausePlayback(false)
                startForSeekBar = true
                LiveDataBusConst.noNetProceedProgress.value=seekbarLastProgress
            }
            // Progress is saved on both paths, but only when the service is bound.
            it.saveProgress()
        }
    }

    override fun onVideoCached(p0: NativeExpressADView?) {
    }

    override fun onVideoCached() {
    }

    override fun onVideoComplete(p0: NativeExpressADView?) {
    }

    override fun onVideoComplete() {
    }

    override fun onVideoError(p0: NativeExpressADView?, p1: AdError?) {
        binding.adPlaceholder.visibility =View.VISIBLE
        adsubView?.visibility = View.GONE
    }

    override fun onVideoInit(p0: NativeExpressADView?) {
    }

    override fun onVideoLoading(p0: NativeExpressADView?) {
    }

    override fun onVideoPageClose(p0: NativeExpressADView?) {
        binding.adPlaceholder.visibility = View.VISIBLE
        adsubView?.visibility = View.GONE
    }

    override fun onVideoPageOpen(p0: NativeExpressADView?) {
    }

    override fun onVideoPause(p0: NativeExpressADView?) {
    }

    override fun onVideoReady(p0: NativeExpressADView?, p1: Long) {
    }

    override fun onVideoStart(p0: NativeExpressADView?) {
    }

    override fun onReward(map: Map<String, Any>?) {
    }

    /**
     * Read by onADClose when operator is "download". It is used only when it is not null.
     */
    var pendingDownloadAlbum :DownloadAlbumItem? = null
    /**
     * The first call shows a dialog. Confirming stores isRequired, sets operator and loads the ad,
     * while cancelling does nothing. Once the flag is stored, later calls skip the dialog and load
     * the ad at once.
     */
    fun checkRequireAd(str: String){
        val playerSharedPreferences = this.getSharedPreferences("isRequireAd", Context.MODE_PRIVATE)
        val isRequred = playerSharedPreferences.getBoolean("isRequired", false)
        if (!isRequred){
            showConfirmDialog(this, "提示", "该功能需要看广告解锁,有效时长4小时!", false, {
                    operator = str
                    playerSharedPreferences.edit().putBoolean("isRequired", true).commit()
                    loadAd()
            }, "看广告")
            
        } else{
            operator = str
            loadAd()
        }
    }

    companion object {
        /**
         * Default for bookId and playId when the extras are missing.
         */
        const val NO_FLAG = 0

        /**
         * A null negativeText becomes an empty label. DialogActionListener receives both actions
         * and the dialog, and show is called at once.
         */
        fun showConfirmDialog(
            activity: PlayerActivity,
            title: String,
            message: String,
            single: Boolean = false,
            positiveAction: () -> Unit = {},
            positiveText: String = "确认",
            negativeText: String? = "取消",
            negativeAction: () -> Unit = {},
        ) {
            val confirmDialog = CommonDialog(activity)
            confirmDialog
                .setMessage(message)
                .setTitle(title)
                .setPositive(positiveText)
                .setNegtive(negativeText ?: "")
                .setSingle(single)
                .setOnClickBottomListener(DialogActionListener(positiveAction, confirmDialog, negativeAction)).show()
        }
    }
    /**
     * These names match the keys the ARouter injector reads, and the initial values are its
     * defaults.
     */
    @JvmField @Autowired(name = "book_id")
    var bookId = NO_FLAG

    @JvmField @Autowired(name = "play_id")
    var playId = NO_FLAG

    @JvmField @Autowired(name = "newPlay")
    var startPlayAfterServiceBind = false

    @JvmField @Autowired(name = "keep")
    var play_keep = false

    @JvmField @Autowired(name = "historyPosition")
    var historyPosition = 0

    @JvmField @Autowired(name = "playedTime")
    var playedTime = 0
}
