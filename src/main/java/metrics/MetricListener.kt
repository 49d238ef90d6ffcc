/*
 * Receives each non-empty batch of stored entries that MetricStore hands on.
 */
package metrics

interface MetricListener {
    fun onMetrics(list: List<MetricEntry>)
}
