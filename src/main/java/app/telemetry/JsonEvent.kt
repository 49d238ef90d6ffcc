package app.telemetry

import decoding.StringDecoder
import app.log.DefaultLogger
import org.json.JSONException
import org.json.JSONObject

interface JsonEvent : EventDescriptor {

    val type: String

    val name: String

    val value: Any

    /**
     * This method should convert the event to its [org.json.JSONObject] form.
     * The returned [org.json.JSONObject] must contain the event's type, name and value.
     *
     * @return the converted type in it's [org.json.JSONObject] form
     */
    fun toJson(): JSONObject = Serializer.serialize(this)

    /**
     * Override this method to fill in any additional data that this event
     * adds to its JSON form.
     *
     * @param obj the `JSONObject` in which to fill
     */
    @Throws(JSONException::class)
    fun fillJson(obj: JSONObject)

    object Serializer {
        /**
         * Builds the JSON form of the provided event.
         *
         * @param event An instance of [app.telemetry.JsonEvent].
         * @return a [org.json.JSONObject] representing the argument.
         */
        fun serialize(event: JsonEvent): JSONObject {
            val o = JSONObject()
            try {
                o.put(StringDecoder.decode("", ""), event.type)
            } catch (e: Throwable) {
                DefaultLogger.getLogger().error(StringDecoder.decode("", ""), e)
                return o
            }

            try {
                o.put(StringDecoder.decode("", ""), event.name)
            } catch (e: Throwable) {
                DefaultLogger.getLogger().error(StringDecoder.decode("", ""), e)
                return o
            }

            try {
                o.put(StringDecoder.decode("", ""), event.value)
                event.fillJson(o)
            } catch (e: Throwable) {
                DefaultLogger.getLogger().error(StringDecoder.decode("", ""), e)
            }

            return o
        }

        // Performs no checks.
        fun validate(obj: JSONObject) {
        }
    }
}
