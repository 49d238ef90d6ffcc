/*
 * What the engine needs of a dialog: showing it and asking whether it shows.
 */
package com.ss.android.socialbase.appdownloader.api;

public interface DownloadDialog {
    boolean isShowing();

    void show();
}
