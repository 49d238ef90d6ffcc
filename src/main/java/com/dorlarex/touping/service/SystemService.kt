/*
 * Holds the renderer picked for casting in a bound service, so screens that bind to it share one
 * selection; connect replaces it, null clears it, and the control point is not stored.
 */
package com.dorlarex.touping.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import dlna.ClingRenderer
import org.jupnp.controlpoint.ControlPoint

/** Keeps the device chosen for casting while screens come and go. */
class SystemService : Service() {
    var selectedDevice: ClingRenderer? = null
        private set

    inner class SystemServiceBinder : Binder() {
        val service: SystemService get() = this@SystemService
    }

    override fun onBind(intent: Intent?): IBinder = SystemServiceBinder()

    fun connect(device: ClingRenderer?, controlPoint: ControlPoint) {
        selectedDevice = device
    }
}
