/*
 * Defines how a renderer controller searches, lists found renderers, connects one, and exposes the
 * current selection and control point.
 */
package app.device

import dlna.ClingRenderer
import org.jupnp.controlpoint.ControlPoint

/**
 * 设备控制器接口
 */
interface DeviceController {
    fun destroy()
    fun search()
    fun connect(device: ClingRenderer?)

    val devices: Collection<ClingRenderer>
    val device: ClingRenderer?

    val controlPoint: ControlPoint
}
