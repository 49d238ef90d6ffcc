package com.ss.android.socialbase.downloader.constants;

/**
 * Column names of the download store's tables, as DownloadInfo, DownloadChunk and the segments bind them. The table
 * names and their CREATE statements are the hidden texts of DownloadDatabase2.
 */
public final class DbConstants {

    public static final String[] DOWNLOAD_COLUMNS = {"_id", "url", "savePath", "tempPath", "name", "title",
            "mimeType", "extra", "md5", "packageName", "taskKey", "eTag", "status", "curBytes", "totalBytes",
            "chunkCount", "downloadTime", "downloadSettingString", "data"};
    public static final String[] DOWNLOAD_KEY_COLUMNS = {"_id"};
    public static final String[] CHUNK_COLUMNS = {"_id", "chunkIndex", "startOffset", "curOffset", "endOffset",
            "chunkContentLen", "hostChunkIndex"};
    public static final String[] CHUNK_KEY_COLUMNS = {"_id", "chunkIndex", "hostChunkIndex"};
    public static final String[] SEGMENT_COLUMNS = {"_id", "info"};
    public static final String[] SEGMENT_KEY_COLUMNS = {"_id"};

    private DbConstants() {
    }
}
