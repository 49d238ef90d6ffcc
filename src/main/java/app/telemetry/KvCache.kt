/*
 * Stores strings or JsonEntity objects, each saved as JSON with an absolute expiry time added.
 * Reads compare that time with the clock and delete entries that have run out.
 */
package app.telemetry

import android.content.Context
import app.descriptor.AppConfig
import app.strings.StringDecoder
import org.json.JSONObject

class KvCache(appConfig: AppConfig, context: Context, name: String) {

    /**
     * The store is built on the first read or write, not when the cache is constructed.
     */
    private val store by lazy { StoreFactory.getStoreWithConfig(appConfig, context, name) }

    fun putString(key: String, value: String?, ttl: Long) {
        val cacheObj = JSONObject()
        cacheObj.put(StringDecoder.decode("", ""), value)
        cacheObj.put(
            StringDecoder.decode("", ""),
            if (ttl == -1L) -1L else System.currentTimeMillis() + ttl
        )
        store.putString(key, cacheObj.toString())
    }

    fun getString(key: String): String? {
        try {
            val json = store.getString(key, null) ?: return null
            val cacheObj = JSONObject(json)
            val expire = cacheObj.optLong(StringDecoder.decode("", ""))
            // An entry with no expiry field reads as 0 and counts as expired. At exactly the
            // stored time the entry already counts as gone. Any parse error returns null without
            // removing the entry.
            if (expire != -1L && (expire <= 0 || System.currentTimeMillis() >= expire)) {
                store.remove(key)
                return null
            }
            return cacheObj.optString(StringDecoder.decode("", ""))
        } catch (t: Throwable) {
            return null
        }
    }

    fun <T : JsonEntity> getObject(key: String, clazz: Class<T>): T? {
        try {
            val json = store.getString(key, null) ?: return null
            val cacheObj = JSONObject(json)
            val expire = cacheObj.optLong(StringDecoder.decode("", ""))
            if (expire != -1L && (expire <= 0 || System.currentTimeMillis() >= expire)) {
                store.remove(key)
                return null
            }
            // The expiry field stays inside the JSON passed to fromJson.
            return JsonEntity.fromJson(cacheObj, clazz)
        } catch (t: Throwable) {
            return null
        }
    }

    fun putObject(key: String, obj: JsonEntity, ttl: Long) {
        val cacheObj  = obj.toJson()
        cacheObj.put(
            StringDecoder.decode("", ""),
            if (ttl == -1L) -1L else System.currentTimeMillis() + ttl
        )
        store.putString(key, cacheObj.toString())
    }
}
