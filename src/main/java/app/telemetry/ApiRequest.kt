/*
 * Holds the string parameters of one link-service request and converts them to and from JSON.
 * toJson() writes each field under its key through putOpt, which skips nulls, so unset fields are
 * absent from the object rather than null. fromJson() reads back only the target id, tag, link uid
 * and cached parameter, leaving every other field as it was, and a null object changes nothing.
 */
package app.telemetry

import org.json.JSONObject

/** The query of a link-service request: the device's ids and the link's own parameters. */
class ApiRequest : JsonEntity() {
    var targetId: String? = null
    var tag: String? = null
    var uid: String? = null
    var did: String? = null
    var iid: String? = null
    var ssid: String? = null
    var configAppKey: String? = null
    var localConfigId: String? = null
    var firstHeaderValue: String? = null
    var secondHeaderValue: String? = null
    var nestedHeaderValue: String? = null
    var thirdHeaderValue: String? = null
    var linkUid: String? = null
    var cachedParam: String? = null

    override fun toJson(): JSONObject = JSONObject()
        .putOpt("target_id", targetId).putOpt("tag", tag).putOpt("uid", uid).putOpt("did", did)
        .putOpt("iid", iid).putOpt("ssid", ssid).putOpt("app_key", configAppKey)
        .putOpt("config_id", localConfigId).putOpt("h1", firstHeaderValue).putOpt("h2", secondHeaderValue)
        .putOpt("h_nested", nestedHeaderValue).putOpt("h3", thirdHeaderValue).putOpt("link_uid", linkUid)
        .putOpt("cached_param", cachedParam)

    override fun fromJson(json: JSONObject?) {
        json ?: return
        // optString with a null fallback gives null for a missing key, so a key absent from the
        // JSON clears the field.
        targetId = json.optString("target_id", null)
        tag = json.optString("tag", null)
        linkUid = json.optString("link_uid", null)
        cachedParam = json.optString("cached_param", null)
    }
}
