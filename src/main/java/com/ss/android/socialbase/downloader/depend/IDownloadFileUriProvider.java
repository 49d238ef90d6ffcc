package com.ss.android.socialbase.downloader.depend;

public interface IDownloadFileUriProvider {
    Uri getUriForFile(String arg0, String arg1);
}
