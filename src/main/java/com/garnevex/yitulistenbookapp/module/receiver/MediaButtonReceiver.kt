/*
 * Forwards hardware media-button presses and audio-becoming-noisy broadcasts to
 * LiveDataBusConst.mediaButton as key codes, for whatever observes that value. A media-button
 * intent publishes its key code only for non-down events, so one press is reported once. A
 * noisy-audio intent publishes KEYCODE_MEDIA_PAUSE.
 */
package com.garnevex.yitulistenbookapp.module.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.IBinder
import android.os.Parcelable
import android.view.KeyEvent
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst

class MediaButtonReceiver  : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val intentAction = intent.action
        // If the key-event extra is missing, the cast yields null and the button branch is
        // skipped.
        val keyEvent = intent.getParcelableExtra<Parcelable>(Intent.EXTRA_KEY_EVENT) as KeyEvent?
        if (keyEvent != null && Intent.ACTION_MEDIA_BUTTON == intentAction) {
            val keyAction = keyEvent.action
            // Pressing play/pause sends ACTION_DOWN then ACTION_UP; dropping the down event means
            // KEYCODE_MEDIA_PLAY_PAUSE is published once, on release.
            if (keyAction == KeyEvent.ACTION_DOWN){
                return
            }
            LiveDataBusConst.mediaButton.value = keyEvent.keyCode
        }
        // Audio output is about to become noisy (e.g. headphones unplugged): request a pause
        if (intentAction == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            LiveDataBusConst.mediaButton.value =  KeyEvent.KEYCODE_MEDIA_PAUSE

        }

    }

    override fun peekService(myContext: Context, service: Intent): IBinder {
        return super.peekService(myContext, service)
    }
}
