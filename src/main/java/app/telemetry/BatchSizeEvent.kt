/*
 * Reports, as the db metric batch_size, how many events one write stored, with interval bounds 0,
 * 1, 5, 10, 50 and 100, no tags and no extra JSON fields.
 */
package app.telemetry

import org.json.JSONObject

/** How many events one write stored. */
class BatchSizeEvent(val size: Int) : JsonEvent, RequiredEvent {
    override val type: String get() = "db"
    override val name: String get() = "batch_size"
    override val value: Any get() = size
    override val type2: Int get() = 1
    override val intervals: List<Number> get() = listOf(0, 1, 5, 10, 50, 100)
    override val tags: List<String> get() = emptyList()
    override fun fillJson(obj: JSONObject) {}
}
