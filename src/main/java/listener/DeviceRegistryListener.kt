package listener

import org.jupnp.model.meta.Device
import org.jupnp.registry.DefaultRegistryListener
import org.jupnp.registry.Registry

/** Hears the registry add and remove devices, local or remote alike. */
open class DeviceRegistryListener : DefaultRegistryListener() {

    override fun deviceAdded(registry: Registry, device: Device<*, *, *>) = onDeviceAdded(device)

    override fun deviceRemoved(registry: Registry, device: Device<*, *, *>) = onDeviceRemoved(device)

    open fun onDeviceAdded(device: Device<*, *, *>?) {}

    open fun onDeviceRemoved(device: Device<*, *, *>?) {}
}
