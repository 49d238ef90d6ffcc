/*
 * Describes one telemetry event as a JsonEvent. Its name is the display label cut at a marker, and
 * its value is startTime. fillJson writes the event fields only when eventName is set, but always
 * writes sessionStart. Tags appear only once timeSpent is set.
 */
package app.telemetry

import app.strings.StringDecoder
import org.json.JSONObject

class DataEvent : JsonEvent {
    override val type: String
        get() = StringDecoder.decode("", "")

    override val type2: Int
        get() = 23

    override val name: String
        get() {
            // A null displayLabel gives an empty name, and a label without the marker is returned
            // whole.
            var label = displayLabel ?: return ""
            // 只保留该标记第一次出现之前的部分
            if (label.contains(StringDecoder.decode("", ""))) {
                label = label.substring(0, label.indexOf(StringDecoder.decode("", "")))
            }
            return label
        }

    var timeSpent: Int? = null

    var sessionStart: Int = 0

    var startTime: Long = 0

    override val value: Any
        get() = startTime

    override fun fillJson(json: JSONObject) {
        // 如果 eventName 为 null，则不填充后续字段
        if (eventName != null) {
            json.put(StringDecoder.decode("", ""), 2003)
            json.put(StringDecoder.decode("", ""), eventName)
            // org.json drops a key whose value is null, so a null timeSpent leaves this field out
            // of the JSON.
            json.put(StringDecoder.decode("", ""), timeSpent)

        }

        json.put(StringDecoder.decode("", ""), sessionStart)
    }

    override val intervals: List<Int>
        get() = listOf(
            0,
            500,
            1000,
            1500,
            2000,
            2500,
            5000
        )

    override val tags: List<String>
        get() {
            if (timeSpent == null) {
                return ReflectUtils.emptyList()
            }
            return listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }

    // 这些是 nullable 的字段
    var eventName: String? = null
    var displayLabel: String? = null

}
