package com.zenberia.rmon.utils;

/**
 * The analytics switch that the backend's cloud configuration carries (JSON content of one cloud entry).
 */
public class AnalyticsConfig {
    public boolean analyticsOpen;
}
