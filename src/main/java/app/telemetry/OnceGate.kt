/*
 * Records, for each AppConfig, whether a one-time step has finished.
 */
package app.telemetry

import app.descriptor.AppConfig

object OnceGate {
    private val completed = mutableMapOf<AppConfig, Boolean>()

    @JvmStatic
    fun isCompleted(appConfig: AppConfig): Boolean {
        return completed[appConfig] ?: false
    }

    @JvmStatic
    fun markCompleted(appConfig: AppConfig): Any {
        // The first call stores true and returns Unit; later calls return the stored true.
        return completed[appConfig] ?: run { completed[appConfig] = true }
    }
}
