/*
 * Turns Bluetooth link broadcasts into a shared connection flag. An ACL connect shows a toast and
 * sets LiveDataBusConst.bluetoothConn to true. A disconnect shows a toast and sets it to false.
 * Adapter state changes are received but change nothing.
 */
package com.garnevex.yitulistenbookapp.module.receiver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.garnevex.yitulistenbookapp.base.livedatabus.LiveDataBusConst

class BluetoothMonitorReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or action matches no branch, so nothing happens.
        when (intent?.action) {
            BluetoothDevice.ACTION_ACL_CONNECTED->{
                Toast.makeText(context,"蓝牙设备已连接",Toast.LENGTH_SHORT).show()
                LiveDataBusConst.bluetoothConn.value = true
            }
            BluetoothAdapter.ACTION_STATE_CHANGED->{
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED->{
                Toast.makeText(context,"蓝牙设备已断开",Toast.LENGTH_SHORT).show()
                LiveDataBusConst.bluetoothConn.value = false
            }
        }
    }


}
