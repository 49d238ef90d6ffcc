package app.telemetry

/** A metric given by functions rather than properties. */
interface MetricEvent : JsonEvent {

    fun typeId(): Int

    fun keys(): List<String>

    fun intervals(): List<Number>

    override val type2: Int
        get() = typeId()

    override val tags: List<String>
        get() = keys()

    override val intervals: List<Number>
        get() = intervals()
}
