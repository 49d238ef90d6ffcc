package app.telemetry

import org.json.JSONObject

/** A count the SDK reports about a session: the code says what (such as events dropped), category how many. */
class SessionInfoEvent(val code: Int, val sessionId: String, val category: Long) : JsonEvent, EssentialEvent {
    override val type: String get() = "session"
    override val name: String get() = code.toString()
    override val value: Any get() = category
    override val type2: Int get() = 2
    override val intervals: List<Number> get() = emptyList()
    override val tags: List<String> get() = listOf(sessionId)
    override fun fillJson(obj: JSONObject) {
        obj.put("session_id", sessionId)
    }
}
