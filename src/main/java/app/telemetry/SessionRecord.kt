/*
 * A JsonEvent that carries a token and a timestamp. Its value is fixed at 1, its type2 is 7 and it
 * has no intervals. fillJson writes both fields.
 */
package app.telemetry

import android.text.TextUtils
import app.strings.StringDecoder
import org.json.JSONObject

class SessionRecord(var token: String?, var timestamp: Long) : JsonEvent {
    override val type: String
        get() = StringDecoder.decode("", "")

    override val intervals: List<Number>
        get() = emptyList()

    val version = 1L

    override val value: Any
        get() = version

    override val type2: Int
        get() = 7

    override fun fillJson(json: JSONObject) {
        // Under org.json, a null token removes this key.
        json.put(StringDecoder.decode("", ""), token)
        json.put(StringDecoder.decode("", ""), timestamp)
    }

    override val name: String
        get() = StringDecoder.decode("", "")

    override val tags: List<String>
        get() {
            // A null or empty token gives no tags; otherwise the three fixed tag names are
            // returned.
            if (TextUtils.isEmpty(token)) {
                return ReflectUtils.emptyList()
            }
            return listOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")
            )
        }
}
