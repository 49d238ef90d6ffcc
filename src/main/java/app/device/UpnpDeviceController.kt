package app.device

import a8.b0_2
import a8.d0_2
import a8.l_2
import a8.x_2
import com.dorlarex.touping.service.SystemService
import dlna.ClingRenderer
import dlna.DeviceItem
import f7.e_2
import f8.d_2
import l7.b_2
import stringkeys.StringDecoder
import w7.c_2

/**
 * UPnP 协议的设备控制器实现
 */
class UpnpDeviceController : DeviceController {

    var upnpService: e_2? = null
    var systemService: SystemService? = null

    override val device: ClingRenderer?
        get() = systemService?.selectedDevice

    override fun destroy() {
        upnpService = null
        systemService = null
        instance = null
    }

    override fun stopSearch() {
        upnpService?.v()?.b()
    }

    override fun connect(device: ClingRenderer?) {
        systemService?.connect(device, controlPoint)
    }

    override val devices: Collection<ClingRenderer> get() = buildList {
        upnpService?.w()?.i()?.forEach { device ->
            if (isMatchingDevice(device)) {
                add(DeviceItem(device))
            }
        }
    }

    val registry: d_2
        get() = upnpService?.w()
            ?: throw IllegalStateException(StringDecoder.decode("", ""))

    override val controlPoint: b_2
        get() = upnpService?.v()
        ?: throw IllegalStateException(StringDecoder.decode("", ""))

    // 设备类型匹配且同时提供前两个服务
    fun isMatchingDevice(device: c_2<*, *, *>): Boolean =
        device.A() == deviceSchema && device.m(firstServiceType) != null && device.m(secondServiceType) != null

    companion object {
        @JvmField
        val serviceName: String = StringDecoder.decode("", "")
        val deviceSchema: l_2 = b0_2(StringDecoder.decode("", ""), 1)
        val serviceSchema: l_2 = b0_2(StringDecoder.decode("", ""), 1)
        val firstServiceType: x_2 = d0_2(StringDecoder.decode("", ""), 1)
        val secondServiceType: x_2 = d0_2(StringDecoder.decode("", ""), 1)
        val thirdServiceType: x_2 = d0_2(StringDecoder.decode("", ""), 1)

        @Volatile
        private var instance: UpnpDeviceController? = null

        fun getInstance(): UpnpDeviceController {
            return instance ?: synchronized(this) {
                instance ?: UpnpDeviceController().also { instance = it }
            }
        }
    }
}
