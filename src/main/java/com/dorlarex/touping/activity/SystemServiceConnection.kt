/*
 * Shares the bound SystemService through the UpnpDeviceController singleton: it is set on connect
 * and cleared on disconnect, so code using the controller sees the service only while it is bound.
 * SearchDevicesActivity binds it with BIND_AUTO_CREATE and unbinds it in onDestroy.
 */
package com.dorlarex.touping.activity

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import app.device.UpnpDeviceController

import com.dorlarex.touping.service.SystemService

import strings.StringDecoder

class SystemServiceConnection : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        // The cast assumes the binder comes from SystemService; a different binder would throw
        // ClassCastException.
        val binder = service as SystemService.SystemServiceBinder
        val controller = UpnpDeviceController.getInstance()
        val systemService = binder.service
        controller.systemService = systemService
        println(StringDecoder.decode("", ""))
    }

    override fun onServiceDisconnected(className: ComponentName) {
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        val controller = UpnpDeviceController.getInstance()
        controller.systemService = null
        println(StringDecoder.decode("", ""))
    }
}
