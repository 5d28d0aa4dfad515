/*
 * Runs audio playback as an Android service that is both started and bound. onCreate builds the
 * player and wires it to its inputs: a playback listener, the call state, headphone, media-button
 * and Bluetooth broadcasts, and observers on LiveDataBusConst buses. Each registration is kept so
 * that onDestroy can undo it before the player is released. Playback commands such as startPlay,
 * playAt, reload and saveProgress read the current chapter, album, playlist and position from the
 * bus, and they run their work in coroutines. startPlay and startPlayJob cancel the earlier load
 * or ticker job before they launch a new one. The public flags are shared with the helper
 * functions that receive this service.
 */
package com.garnevex.yitulistenbookapp.module.service.audioplayer

import app.album.observers.AlbumStateObserver
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.audio.playback.CallStateListener
import app.audio.playback.PlaybackEventListener
import app.audio.playback.PlayerDataSourceFactory
import app.audio.playback.PlayerObserver
import app.audio.playback.playBook
import app.audio.playback.playItem
import app.audio.playback.progressTicker
import app.audio.playback.startForeground
import app.dao.ListenBookDao
import com.garnevex.yitulistenbookapp.YituListenBookApp
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst
import com.garnevex.yitulistenbookapp.module.album.model.AlbumItem
import com.garnevex.yitulistenbookapp.module.player.view.PlayerActivity
import com.garnevex.yitulistenbookapp.module.player.viewmodel.PlayerViewModel
import com.garnevex.yitulistenbookapp.module.receiver.BluetoothMonitorReceiver
import com.garnevex.yitulistenbookapp.module.receiver.MediaButtonReceiver
import com.garnevex.yitulistenbookapp.module.service.audioplayer.config.ExoPlayerConfig
import com.garnevex.yitulistenbookapp.module.service.audioplayer.const_.MediaPlayerConst
import com.garnevex.yitulistenbookapp.module.setting.model.Setting
import com.garnevex.yitulistenbookapp.room.DataBaseManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import yitu.tv.laobai.www.R

/**
 * The playback service: one ExoPlayer, started and bound by PlayerActivity. The work itself lives
 * in app/audio/playback (playBook, PlaybackLauncher, the ticker, the listeners and observers);
 * this class holds their state and joins them.
 */
class ExoPlayerService : Service() {

    /**
     * The binder returned from onBind. A bound client reaches this service instance through
     * service and calls its public methods directly.
     */
    class AudioPlayerController(val service: ExoPlayerService) : Binder()

    /**
     * This is set in onCreate. duration, currentPosition, seekTo and every other use throw
     * UninitializedPropertyAccessException if they run before onCreate.
     */
    lateinit var player: ExoPlayer
    val repository: ListenBookDao by lazy { DataBaseManager.getDb().listenBookDao() }
    /**
     * It is built directly with application rather than through a ViewModelProvider, so no
     * lifecycle owner clears it. Within this class only fetchPlayUrl uses it.
     */
    private val playerViewModel by lazy { PlayerViewModel(application) }

    /** 0 paused, 1 playing. */
    var playState = 0
    /**
     * stopped is set by a notifying pausePlayback and cleared by resumePlayback.
     */
    var stopped = false
    /**
     * Within this class pending is only ever cleared, by clearPending.
     */
    var pending = false
    /**
     * This class's own methods never read or write initialized, foregroundStarted, isPlayFilePlay
     * or noNetwork. They are public state for the helpers that receive this service.
     */
    var initialized = false
    var foregroundStarted = false
    var isPlayFilePlay = false
    var noNetwork = false
    var isOverConditionReached = false
    /** 0 plays a downloaded file, 1 a stream. */
    var mode = 0
    /** The start position (ms) of the track being loaded. */
    var playStartPosition = 0
    /**
     * playAt resets this to 0 before every chapter change.
     */
    var seekState = 0
    /** The book whose title and cover the notification shows. */
    var notificationBookId = -1
    var setting = Setting()
    /**
     * This is set only through the callback that startPlay passes to playBook. Until then
     * saveProgress writes nothing.
     */
    var currentAudioItem: AlbumItem? = null
    /**
     * loadJob holds the chapter-loading coroutine and playJob holds the progress ticker. Each is
     * cancelled before it is replaced and again in onDestroy, so at most one of each is left
     * running.
     */
    var loadJob: Job? = null
    var playJob: Job? = null
    var remoteViews: RemoteViews? = null
    var notification: Notification? = null
    var notificationManager: NotificationManager? = null
    /**
     * A "User-Agent" extra on a start or bind intent replaces this value. buildMediaSource reads
     * it on every call, so a change affects only sources built afterwards.
     */
    var userAgent = YituListenBookApp.config.ua

    /**
     * ExoPlayer reports the negative sentinel C.TIME_UNSET while the length is not yet known. That
     * case is mapped to 0 so callers never do arithmetic on the sentinel.
     */
    val duration: Long get() = if (player.duration == C.TIME_UNSET) 0L else player.duration
    val currentPosition: Long? get() = player.currentPosition

    /**
     * These receivers are held as fields so that onDestroy unregisters the same instances that
     * onCreate registered.
     */
    private val mediaButtonReceiver = MediaButtonReceiver()
    private val bluetoothReceiver = BluetoothMonitorReceiver()
    /**
     * The same lazy instance is registered with LISTEN_CALL_STATE in onCreate and passed with
     * LISTEN_NONE in onDestroy to stop the callbacks.
     */
    private val callStateListener by lazy { CallStateListener(this) }
    /**
     * observeForever has no lifecycle owner, so every bus keeps its observer until it is removed
     * by hand. This list is what onDestroy walks to remove them.
     */
    private val observers = ArrayList<Pair<LiveData<*>, Observer<Any?>>>()

    override fun onCreate() {
        super.onCreate()
        // The player is built in onCreate, on the main thread, so that thread is the one it must
        // be used from. For this reason the other methods launch their player calls on
        // Dispatchers.Main.
        player = ExoPlayer.Builder(this).build()
        player.addListener(PlaybackEventListener(this))
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE)
        // One receiver handles both "audio becoming noisy" and media-button intents.
        registerReceiver(mediaButtonReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY).apply { addAction(Intent.ACTION_MEDIA_BUTTON) })
        // This receiver handles Bluetooth link connect and disconnect as well as changes in the
        // adapter's state.
        registerReceiver(bluetoothReceiver, IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED).apply {
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        })
        // The number passed to PlayerObserver differs for each bus: 1 to 6, one per bus.
        observe(LiveDataBusConst.isForeground, PlayerObserver(this, 1))
        observe(LiveDataBusConst.volumePreview, PlayerObserver(this, 2))
        observe(LiveDataBusConst.speedPreview, PlayerObserver(this, 3))
        observe(LiveDataBusConst.bluetoothConn, PlayerObserver(this, 4))
        observe(LiveDataBusConst.netStatus, PlayerObserver(this, 5))
        observe(LiveDataBusConst.mediaButton, PlayerObserver(this, 6))
        // The sleep timer's count reaching 0 stops playback.
        observe(LiveDataBusConst.overConditionValue, AlbumStateObserver(this, LiveDataBusConst))
    }

    /**
     * The unchecked cast lets observers of different value types share one list. It checks nothing
     * at runtime, so each observer must be given the bus whose values it expects.
     */
    @Suppress("UNCHECKED_CAST")
    private fun observe(bus: LiveData<*>, observer: Observer<*>) {
        val anyObserver = observer as Observer<Any?>
        (bus as LiveData<Any?>).observeForever(anyObserver)
        observers.add(bus to anyObserver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The extra only replaces userAgent; without it the current value stays.
        intent?.getStringExtra("User-Agent")?.let { userAgent = it }
        // The album and chapter are read before the launch, so a bus change between this line and
        // the coroutine does not change what the notification shows. Missing names become empty
        // strings.
        val album = LiveDataBusConst.albumData.value
        val item = LiveDataBusConst.audioItem
        CoroutineScope(Dispatchers.Main).launch {
            startForeground(this@ExoPlayerService, album?.name ?: "", item?.name ?: "", album?.pic, PlayerActivity::class.java)
        }
        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        intent?.getStringExtra("User-Agent")?.let { userAgent = it }
        // Each bind returns a new controller, and every controller points at this same service.
        return AudioPlayerController(this)
    }

    override fun onDestroy() {
        // Observers are removed first and the jobs cancelled next, so no bus update or coroutine
        // can reach the player after player.release().
        observers.forEach { (bus, observer) -> bus.removeObserver(observer) }
        (getSystemService(TELEPHONY_SERVICE) as TelephonyManager).listen(callStateListener, PhoneStateListener.LISTEN_NONE)
        unregisterReceiver(mediaButtonReceiver)
        unregisterReceiver(bluetoothReceiver)
        loadJob?.cancel()
        playJob?.cancel()
        player.release()
        super.onDestroy()
    }

    /** The chapter's audio address, by the same request the player screen makes (ApiService.playData). */
    suspend fun fetchPlayUrl(bookId: Int, playId: Int): String? = playerViewModel.getNetPlayDataUrl(bookId, playId)

    /** A stream sent with the app's User-Agent and the configured Referer. */
    fun buildMediaSource(item: MediaItem): MediaSource {
        // A fresh config and data source are built on each call from the current userAgent and the
        // configured referer.
        val config = ExoPlayerConfig(userAgent, YituListenBookApp.config.referer)
        val dataSource = DefaultHttpDataSource.Factory()
            .setUserAgent(config.userAgent)
            .setDefaultRequestProperties(mapOf("Referer" to config.referer))
            .createDataSource()
        return ProgressiveMediaSource.Factory(PlayerDataSourceFactory(dataSource)).createMediaSource(item)
    }

    fun startPlayJob() {
        // Cancelling first keeps a single ticker running when this is called repeatedly.
        playJob?.cancel()
        playJob = CoroutineScope(Dispatchers.Main).launch { progressTicker() }
    }

    /**
     * Plays the bus's current chapter (LiveDataBusConst.audioItem). The start position is the
     * saved history position or the header skip, which playBook reads itself (loadPlayPosition);
     * the callers' historyPosition is that same saved time.
     */
    fun startPlay(historyPosition: Int = 0, playedTime: Int = 0) {
        // Nothing happens while the bus has no chapter.
        val item = LiveDataBusConst.audioItem ?: return
        val album = LiveDataBusConst.albumData.value
        // Cancelling both jobs means that when chapters change in quick succession, only the last
        // chapter's load is left running. No ticker from the old chapter stays alive.
        loadJob?.cancel()
        playJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            playBook(this@ExoPlayerService, item.book_id, item.play_id, false, { currentAudioItem = item }, item, album)
        }
    }

    /** With notify (a user's pause) the play button turns and a call's end won't resume. */
    fun pausePlayback(notify: Boolean) {
        player.playWhenReady = false
        LiveDataBusConst.isPlaying.value = false
        // Without notify, only the player and isPlaying change; stopped, playState and the play
        // button keep their values.
        if (notify) {
            stopped = true
            playState = 0
            LiveDataBusConst.triggerPlayBtn.value = false
        }
    }

    fun resumePlayback() {
        // A player in STATE_IDLE has no prepared media, for example before its first prepare. It
        // has to be prepared again before playWhenReady can start sound.
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        player.playWhenReady = true
        stopped = false
        playState = 1
        LiveDataBusConst.isPlaying.value = true
        LiveDataBusConst.triggerPlayBtn.value = true
    }

    /**
     * With no position on the bus the index starts from 0. playNext then asks for 1, and
     * playPrevious asks for -1, which playAt rejects.
     */
    fun playNext() = playAt((LiveDataBusConst.position.value ?: 0) + 1)

    fun playPrevious() = playAt((LiveDataBusConst.position.value ?: 0) - 1)

    private fun playAt(index: Int) {
        val size = LiveDataBusConst.playList.value?.size ?: 0
        // For example, with 5 chapters and position 4, playNext asks for 5, which is at least 5,
        // so only the end-of-list toast is shown. An empty or null playlist gives a size of 0,
        // which rejects every index.
        if (index < 0 || index >= size) {
            Toast.makeText(this, if (index < 0) "已经是第一集了" else "已经是最后一集了", Toast.LENGTH_SHORT).show()
            return
        }
        // Progress is saved before the position moves, while currentAudioItem is still the old
        // chapter, so its time is written to its own row.
        saveProgress()
        seekState = 0
        // This clears the resume offset that reload may have left for the previous chapter, so the
        // new chapter does not start at that offset.
        LiveDataBusConst.noNetProceedProgress.value = 0
        LiveDataBusConst.position.value = index
        startPlay()
    }

    fun seekTo(position: Long) = player.seekTo(position)

    fun seekTo(position: Int) = seekTo(position.toLong())

    /** Writes the play time of the current chapter to its history row (item_collect); an ended chapter keeps 0. */
    fun saveProgress() {
        // Before any chapter has been loaded there is nothing to save.
        val item = currentAudioItem ?: return
        // The position is read here, on the calling thread, before the write moves to
        // Dispatchers.IO.
        val time = if (player.playbackState == Player.STATE_ENDED) 0L else player.currentPosition
        // Both null and true count as true; only an explicit false stores false.
        val order = LiveDataBusConst.playOrder.value != false
        // The write runs in its own scope, and onDestroy does not cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            repository.updatePlayTimeAndOrder(time, item.book_id, item.play_id, order)
        }
    }

    /** Speed and volume; posted to the main thread, where the player lives. */
    fun applySetting(newSetting: Setting?) {
        // A null setting changes nothing. The value is applied to the player but is not stored in
        // setting.
        newSetting ?: return
        CoroutineScope(Dispatchers.Main).launch {
            // The pitch is held at 1 so that a change of speed does not change the pitch.
            player.playbackParameters = PlaybackParameters(newSetting.speed, 1f)
            player.volume = newSetting.volume
        }
    }

    /**
     * Focus is requested with a null listener, so no focus-change callback is registered with this
     * request.
     */
    @Suppress("DEPRECATION")
    fun requestAudioFocus() {
        (getSystemService(AUDIO_SERVICE) as AudioManager).requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    /** A bound player screen lifts the stop the sleep timer put on playback. */
    fun clearOverConditionReached() {
        isOverConditionReached = false
    }

    fun clearPending() {
        pending = false
    }

    /** Reloads the current chapter's address and plays on from position (ms). */
    fun reload(position: Int) {
        // Nothing happens while the bus has no chapter. playAt later resets noNetProceedProgress
        // to 0 when the chapter changes.
        val item = LiveDataBusConst.audioItem ?: return
        LiveDataBusConst.noNetProceedProgress.value = position
        CoroutineScope(Dispatchers.Main).launch { playItem(item) }
    }

    fun stopTimer() {
        // Only the type is cleared; overConditionValue keeps its last value.
        LiveDataBusConst.overConditionType.value = null
    }

    /** Builds the notification (title, chapter, cover placeholder) that opens clazz. */
    fun showNotification(title: String, item: String, pic: String?, clazz: Class<out Activity>) {
        // Notification channels exist only from Android O onward. Creating one again with the same
        // ID does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager?.createNotificationChannel(
                NotificationChannel(MediaPlayerConst.CHANNEL_ID, MediaPlayerConst.CHANNEL_DESCRIPTION, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The cover is always the placeholder image; pic is not loaded.
        val views = RemoteViews(packageName, R.layout.notification_layout)
        views.setTextViewText(R.id.notification_title, title)
        views.setTextViewText(R.id.notification_item, item)
        views.setImageViewResource(R.id.notification_pic, R.mipmap.app_placeholder)
        remoteViews = views
        // Request code 0 together with FLAG_UPDATE_CURRENT reuses one PendingIntent across
        // rebuilds and updates its target. FLAG_IMMUTABLE is required when targeting Android 12
        // and later.
        val intent = PendingIntent.getActivity(this, 0, Intent(this, clazz),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // setOngoing keeps the user from swiping the notification away. The custom RemoteViews
        // layout replaces the standard content.
        notification = NotificationCompat.Builder(this, MediaPlayerConst.CHANNEL_ID)
            .setSmallIcon(R.mipmap.app_logo)
            .setContent(views)
            .setContentIntent(intent)
            .setOngoing(true)
            .build()
        notificationBookId = -1
    }

    /** Shows the built notification again (after a resume). */
    fun showNotification() {
        // This does nothing until the other showNotification has built a notification. Calling it
        // again with the same ID replaces the shown notification.
        notification?.let { startForeground(MediaPlayerConst.NOTIFICATION_ID, it) }
    }
}
