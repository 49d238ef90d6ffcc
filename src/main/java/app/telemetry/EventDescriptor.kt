package app.telemetry

/** What the monitor needs of a metric: its type number, the buckets of its value, and its tags. */
interface EventDescriptor {

    val type2: Int

    val intervals: List<Number>

    val tags: List<String>
}
