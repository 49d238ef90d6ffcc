package metrics

import org.json.JSONObject

/** Records the values of one metric, each in the bucket of intervals it falls in. */
class MetricRecorder(
    private val store: MetricStore,
    val name: String,
    val typeId: Int,
    val keys: List<String>,
    private val intervals: List<Number>
) {
    fun record(value: Any, json: JSONObject) {
        val number = (value as? Number)?.toDouble()
        val bucket = if (number == null) -1 else intervals.indexOfLast { number >= it.toDouble() }
        store.add(MetricEntry(name, typeId, bucket, json))
    }
}
