package com.garnevex.yitulistenbookapp.module.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst

/**
 * Posts the connection state on every CONNECTIVITY_CHANGE: netStatus 0 = no network, 1 = wifi,
 * 2 = mobile or other; mobileNet is true on a cellular connection.
 */
class NetWorkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        val status = when {
            info == null || !info.isConnected -> 0
            info.type == ConnectivityManager.TYPE_WIFI -> 1
            else -> 2
        }
        LiveDataBusConst.netStatus.postValue(status)
        LiveDataBusConst.mobileNet.postValue(status != 0 && info?.type == ConnectivityManager.TYPE_MOBILE)
    }
}
