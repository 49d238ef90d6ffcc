package app.telemetry

import org.json.JSONObject

/** The attribution data the link service answers; unconsumed until the app has been told it. */
class ConfigEntry : JsonEntity() {
    var unconsumed = false
    var data: JSONObject? = null

    override fun toJson(): JSONObject = JSONObject().put("unconsumed", unconsumed).putOpt("data", data)

    override fun fromJson(json: JSONObject?) {
        json ?: return
        unconsumed = json.optBoolean("unconsumed")
        data = json.optJSONObject("data")
    }
}
