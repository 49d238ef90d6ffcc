package tracking.sdk.core.event.model

import app.descriptor.EventSender
import app.telemetry.JsonUtils2
import org.json.JSONObject

/** One analytics event: its parameters, extra fields merged over them, sent through the telemetry SDK. */
class AnalyticsEvent(val name: String) {
    var params: JSONObject? = null
    var extra: JSONObject? = null

    /** Sends the event, with tag as its label. */
    fun send(tag: String) {
        val data = JSONObject()
        JsonUtils2.copy(data, params)
        JsonUtils2.copy(data, extra)
        data.put("label", tag)
        EventSender.track(name, data)
    }
}
