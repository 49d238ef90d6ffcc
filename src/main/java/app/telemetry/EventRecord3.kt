/*
 * Describes a metric event with type id 23 whose value is the timestamp given to it, serialized
 * through the shared JsonEvent serializer.
 */
package app.telemetry

import decoding.StringDecoder
import org.json.JSONObject

class EventRecord3(var timestamp: Long) : MetricEvent {

    override fun typeId(): Int = 23

    override fun keys(): List<String> = JsonUtils2.defaultKeys()

    override fun toJson(): JSONObject = JsonEvent.Serializer.serialize(this)

    override fun fillJson(obj: JSONObject) = JsonUtils2.fillFields(this, obj)

    override val name: String get() = StringDecoder.decode("", "")

    override val type: String get() = StringDecoder.decode("", "")

    override val value: Any get() = timestamp

    /**
     * Eight ascending boundaries from 0 up to 360 * 60000 = 21,600,000, with 5 * 60000 = 300,000
     * and 20 * 60000 = 1,200,000 among them.
     */
    override fun intervals(): List<Int> = listOf(0, 1000, 10000, 60000, 5 * 60000, 20 * 60000, 60 * 60000, 360 * 60000)
}
