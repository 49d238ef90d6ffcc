/*
 * Operations take either the ad's model, event config and controller, or only its id, along with
 * an int hash. The two showDialog overloads, and the two handleDownloadUri overloads, differ only
 * by an optional button click listener.
 */
package com.ss.android.downloadad.api;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

/** What the ad SDK asks of the download layer: confirm dialogs, going on with or cancelling a download, market links. */
public interface AdDownloader {
    Dialog showDialog(Context context, String title, boolean forceShow, DownloadModel model, DownloadEventConfig eventConfig,
            DownloadController controller, DownloadStatusChangeListener listener, int hash);

    /**
     * The extra listener lets the ad view show its own compliance dialog before the download goes
     * on.
     */
    Dialog showDialog(Context context, String title, boolean forceShow, DownloadModel model, DownloadEventConfig eventConfig,
            DownloadController controller, DownloadStatusChangeListener listener, int hash,
            IDownloadButtonClickListener buttonClickListener);

    /**
     * Takes only the id and url, not the full model, to resume a download that already exists.
     */
    boolean continueDownload(Context context, long id, String url, DownloadStatusChangeListener listener, int hash);

    boolean cancelDownload(long id, int hash);

    boolean isDownloadExists(long id);

    boolean handleDownloadUri(Context context, Uri uri, DownloadModel model, DownloadEventConfig eventConfig,
            DownloadController controller);

    boolean handleDownloadUri(Context context, Uri uri, DownloadModel model, DownloadEventConfig eventConfig,
            DownloadController controller, IDownloadButtonClickListener buttonClickListener);
}
