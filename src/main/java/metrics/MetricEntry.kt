package metrics

import org.json.JSONObject

/** One recorded metric value: its recorder, the bucket it fell in, and its JSON. */
class MetricEntry(val name: String, val typeId: Int, val bucket: Int, val json: JSONObject)
