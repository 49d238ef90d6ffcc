package com.ss.android.downloadlib.addownload.cache;

/**
 * What came of trying to open an app for an ad: 1 opened by its link, 2 the link failed, 3 opened by its package,
 * 4 not installed, 5 a market page opened, 6 the market failed, 7 already opened.
 */
public class DownloadPlan {
    private final int type;
    private final int code;
    private final String label;

    public DownloadPlan(int type, int code, String label) {
        this.type = type;
        this.code = code;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    /** The failure's code: 0 when opened. */
    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getPlanId() {
        return code;
    }

    public String getPlanKey() {
        return label;
    }
}
