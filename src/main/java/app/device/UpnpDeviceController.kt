/*
 * Adapts a jUPnP service and a SystemService to the DeviceController contract, kept as one lazily
 * created process-wide instance. Both backing references start null and must be assigned from
 * outside before use. Until then, search and connect do nothing, device yields null, devices
 * yields an empty list, and registry and controlPoint throw IllegalStateException. The devices
 * list is filtered against the companion's type constants. destroy clears both references and the
 * singleton, so the next getInstance builds a fresh controller.
 */
package app.device

import com.dorlarex.touping.service.SystemService
import dlna.ClingRenderer
import dlna.DeviceItem
import org.jupnp.UpnpService
import org.jupnp.controlpoint.ControlPoint
import org.jupnp.model.meta.Device
import org.jupnp.model.types.DeviceType
import org.jupnp.model.types.ServiceType
import org.jupnp.model.types.UDADeviceType
import org.jupnp.model.types.UDAServiceType
import org.jupnp.registry.Registry
import stringkeys.StringDecoder

/**
 * UPnP 协议的设备控制器实现
 */
class UpnpDeviceController : DeviceController {

    var upnpService: UpnpService? = null
    var systemService: SystemService? = null

    override val device: ClingRenderer?
        get() = systemService?.selectedDevice

    override fun destroy() {
        upnpService = null
        systemService = null
        instance = null
    }

    override fun search() {
        upnpService?.controlPoint?.search()
    }

    override fun connect(device: ClingRenderer?) {
        systemService?.connect(device, controlPoint)
    }

    /**
     * Each read walks the registry and wraps every matching device in a new DeviceItem, so callers
     * get a freshly built list rather than a live view.
     */
    override val devices: Collection<ClingRenderer> get() = buildList {
        upnpService?.registry?.devices?.forEach { device ->
            if (isMatchingDevice(device)) {
                add(DeviceItem(device))
            }
        }
    }

    val registry: Registry
        get() = upnpService?.registry
            ?: throw IllegalStateException(StringDecoder.decode("", ""))

    override val controlPoint: ControlPoint
        get() = upnpService?.controlPoint
        ?: throw IllegalStateException(StringDecoder.decode("", ""))

    // 设备类型匹配且同时提供前两个服务
    fun isMatchingDevice(device: Device<*, *, *>): Boolean =
        device.type == deviceSchema && device.findService(firstServiceType) != null && device.findService(secondServiceType) != null

    companion object {
        @JvmField
        val serviceName: String = StringDecoder.decode("", "")
        val deviceSchema: DeviceType = UDADeviceType(StringDecoder.decode("", ""), 1)
        val serviceSchema: DeviceType = UDADeviceType(StringDecoder.decode("", ""), 1)
        val firstServiceType: ServiceType = UDAServiceType(StringDecoder.decode("", ""), 1)
        val secondServiceType: ServiceType = UDAServiceType(StringDecoder.decode("", ""), 1)
        val thirdServiceType: ServiceType = UDAServiceType(StringDecoder.decode("", ""), 1)

        @Volatile
        private var instance: UpnpDeviceController? = null

        /**
         * The volatile field is read once without locking, then rechecked inside synchronized, so
         * two racing threads cannot each create a controller.
         */
        fun getInstance(): UpnpDeviceController {
            return instance ?: synchronized(this) {
                instance ?: UpnpDeviceController().also { instance = it }
            }
        }
    }
}
