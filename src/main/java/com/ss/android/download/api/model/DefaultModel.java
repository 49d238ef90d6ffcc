package com.ss.android.download.api.model;

/** The host app's own description, as the ad layer reports it. */
public class DefaultModel {
    public String packageName;

    public static class Builder {
        public DefaultModel build() {
            return new DefaultModel();
        }
    }
}
