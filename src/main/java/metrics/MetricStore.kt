/*
 * Built through Factory.create. Recorders call add, which stores the entry and then posts a drain
 * to the looper; the drain takes every stored entry and gives them to the listener.
 */
package metrics

import android.os.Handler
import android.os.Looper

/** Keeps the recorded metrics and hands them to its listener on its looper. */
class MetricStore private constructor(private val storage: MetricStorage, looper: Looper) {
    private val handler = Handler(looper)
    private var listener: MetricListener? = null

    fun createRecorder(name: String, typeId: Int, keys: List<String>, intervals: List<Number>): MetricRecorder =
        MetricRecorder(this, name, typeId, keys, intervals)

    fun setListener(listener: MetricListener) {
        this.listener = listener
    }

    internal fun add(entry: MetricEntry) {
        storage.add(entry)
        handler.post {
            // With no listener the entries stay stored: if three drains run before setListener,
            // the next add delivers all four entries together.
            val current = listener ?: return@post
            val entries = storage.takeAll()
            if (entries.isNotEmpty()) {
                current.onMetrics(entries)
            }
        }
    }

    object Factory {
        fun create(storage: MetricStorage, looper: Looper): MetricStore = MetricStore(storage, looper)
    }
}
