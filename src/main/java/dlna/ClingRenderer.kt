package dlna

import org.jupnp.model.meta.Device

/** A device that media can be cast to. */
interface ClingRenderer {
    val device: Device<*, *, *>
}
