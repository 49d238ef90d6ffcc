package debug

/** Whether the SDK's monitor records every metric. */
object DebugConfig {
    @JvmStatic
    var isDebug = false
}
