/*
 * Declares a listener given changed DownloadInfo lists with an int intentFrom and asked for
 * install permission strings.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public interface DownloadStateListener {
    List<String> getInstallPermissions();
    void onDownloadsChanged(List<DownloadInfo> downloadInfos, int intentFrom);
}
