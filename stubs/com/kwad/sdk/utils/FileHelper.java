// Stand-in for the ad SDK's file helper.
package com.kwad.sdk.utils;

import java.io.File;

public final class FileHelper {
    public static boolean isFileValid(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }
}
