package dlna

import org.jupnp.model.meta.Device

/** A found device as the device list shows it; equal for the same device. */
data class DeviceItem(override val device: Device<*, *, *>) : ClingRenderer
