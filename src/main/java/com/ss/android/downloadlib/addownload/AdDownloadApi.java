package com.ss.android.downloadlib.addownload;

import android.content.Context;

import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

/** The handler of one download URL: the ad's model and its views' listeners, and the button's actions. */
public interface AdDownloadApi extends AdDownloadTask {
    AdDownloadApi setFileName(String name);

    AdDownloadApi setComplianceListener(IDownloadButtonClickListener listener);

    AdDownloadApi setItemClickListener(OnItemClickListener listener);

    AdDownloadApi setCheckCallbackHelper(Context context);

    AdDownloadApi bindDownloadId(long id);

    AdDownloadApi bindModel(DownloadModel model);

    AdDownloadApi bindController(DownloadController controller);

    AdDownloadApi bindEventConfig(DownloadEventConfig config);

    AdDownloadApi setStatusListener(int tag, DownloadStatusChangeListener listener);

    long getIdleSince();

    boolean isRunning();

    /** 1: a click on the item, 2: a click on the download button. */
    void performAction(int type);

    void start();

    /** Removes a view's listener (0: all); true when none is left. */
    boolean removeStatusListener(int tag);

    /** true deletes the task, false opens the delete dialog. */
    void cancelOrDelete(boolean delete);

    void removeRecord();
}
