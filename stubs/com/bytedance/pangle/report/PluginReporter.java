// Stand-in for the plugin framework that hosts com.bytedance.pangle (a host program, not served, not rebuilt): the host's event reporter; here the events go to the log.
package com.bytedance.pangle.report;

import com.bytedance.pangle.log.ZeusLogger;

import org.json.JSONObject;

public final class PluginReporter {
    public static final String REPORT_KEY = "plugin_event";
    private static final PluginReporter INSTANCE = new PluginReporter();

    public static final class ReportType {
        public static final int REPACK_SUCCESS_TYPE_1 = 1;
        public static final int REPACK_FAILED_TYPE_1 = 2;
        public static final int REPACK_SUCCESS_TYPE_2 = 3;
        public static final int REPACK_FAILED_TYPE_2 = 4;
    }

    public static PluginReporter getInstance() {
        return INSTANCE;
    }

    public void report(String key, JSONObject category, JSONObject metric, JSONObject extra) {
        ZeusLogger.i(key, category + " " + metric + " " + extra);
    }
}
