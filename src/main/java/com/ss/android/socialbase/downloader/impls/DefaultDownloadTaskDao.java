package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadTaskDao;

/** The engine's default task DAO: nothing in the engine reads it; the task store keeps the tasks. */
public class DefaultDownloadTaskDao implements DownloadTaskDao {
}
