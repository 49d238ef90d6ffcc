package app.telemetry

/** Store names of one app id. */
object StorageNames {
    @JvmStatic
    fun nameFor(app: AppInfo, name: String): String = name + "_" + app.appId
}
