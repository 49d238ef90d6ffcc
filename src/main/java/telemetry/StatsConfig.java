package telemetry;

/** The statistics settings of the config; the config keeps none (getStatsConfig() answers null). */
public class StatsConfig {
}
