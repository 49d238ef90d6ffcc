package com.ss.android.socialbase.downloader.depend;

import com.ss.android.socialbase.downloader.exception.BaseException;

public interface DownloadTaskListener {
    void onFailed(BaseException e);
    void onSuccess();
}
