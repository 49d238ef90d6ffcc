package com.ss.android.download.api.config;

import java.io.File;

import org.json.JSONObject;

/** Lets the host move a finished download before it is installed. */
public interface NetworkProvider {
    void renameDownload(String packageName, String path, File target, JSONObject extra);
}
