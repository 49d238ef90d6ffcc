package binder

import android.os.Binder
import org.jupnp.UpnpService

/** What ClingUpnpService hands to a bound screen: its running UPnP service. */
class UpnpServiceBinder(private val upnpService: UpnpService) : Binder() {
    fun get(): UpnpService = upnpService
}
