package com.ss.android.downloadlib.addownload.compliance;

/** The extra part of a compliance answer: its type and content. */
public class ExtraInfo {
    private int type;
    private String content;

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public static int getType(ExtraInfo info) {
        return info.type;
    }

    public static String getContent(ExtraInfo info) {
        return info.content;
    }
}
