/*
 * Keeps one MetricRecorder per event class and tag combination, all made from a single MetricStore
 * that is built lazily on first use, with the given looper and a storage keyed partly by appId.
 * resolve returns the cached recorder or creates and caches one, and setListener forwards metric
 * batches from that store to a plain Kotlin function.
 */
package app.telemetry

import android.content.Context
import android.os.Looper
import decoding.StringDecoder
import metrics.MetricEntry
import metrics.MetricListener
import metrics.MetricRecorder
import metrics.MetricStorage
import metrics.MetricStore

class AnalyticsTracker(
    looper: Looper,
    appId: String,
    context: Context
) {
    private val clientLazy: MetricStore by lazy {
        MetricStore.Factory.create(
            MetricStorage(context, KeyBuilder.builder(StringDecoder.decode("", "")).append(appId).toString()),
            looper
        )
    }

    private val cacheLazy: MutableMap<String, MetricRecorder> by lazy {
        LinkedHashMap<String, MetricRecorder>()
    }

    fun resolve(type: JsonEvent): MetricRecorder {
        // Two events of the same class with equal tags produce the same key and so share one
        // recorder.
        val key = type::class.simpleName + type.tags
        val client = cacheLazy[key]
            ?: clientLazy.createRecorder(type.javaClass.simpleName, type.type2, type.tags, type.intervals).also {
                cacheLazy[key] = it
            }
        return client
    }

    fun setListener(function: (List<MetricEntry>) -> Unit) {
        clientLazy.setListener(object : MetricListener {
            override fun onMetrics(list: List<MetricEntry>) {
                function(list)
            }
        })
    }
}
