/*
 * Keeps all entries as one JSON array string under the key "entries". add appends one object and
 * writes the array back, and takeAll removes the key and rebuilds each entry. Both are
 * synchronized on the instance, so their read-and-write steps do not interleave.
 */
package metrics

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** The recorded metrics, kept in a preferences file until they are handed on. */
class MetricStorage(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Synchronized
    fun add(entry: MetricEntry) {
        val list = JSONArray(prefs.getString("entries", "[]"))
        list.put(JSONObject().put("name", entry.name).put("type", entry.typeId).put("bucket", entry.bucket).put("json", entry.json))
        // apply updates the in-memory preferences at once, so the next read in add or takeAll
        // already sees this entry.
        prefs.edit().putString("entries", list.toString()).apply()
    }

    @Synchronized
    fun takeAll(): List<MetricEntry> {
        val list = JSONArray(prefs.getString("entries", "[]"))
        prefs.edit().remove("entries").apply()
        return (0 until list.length()).map {
            val o = list.getJSONObject(it)
            MetricEntry(o.getString("name"), o.getInt("type"), o.getInt("bucket"), o.getJSONObject("json"))
        }
    }
}
