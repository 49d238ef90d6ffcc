/*
 * Runs after a download completes, when that download's config enables it. It renames the file to
 * a name derived from package info read from the file itself, then registers the file in the
 * MediaStore files table. handle() does the MediaStore step only when the rename succeeded or the
 * name already matched. The resulting content URI is stored in the download's DB JSON data. That
 * happens at once when a row for the path already exists, or later in the media scanner callback,
 * which also saves the DownloadInfo through the task store.
 */
package com.ss.android.downloadlib.callback;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.DownloadSettings;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.security.parser.ApkParser;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.util.DownloadUtils;

import codec.StringDecoder;
import text.StringBuilders;

import java.io.File;

public class MediaFinishHandler implements DownloadCompleteHandler {

    @Override
    public boolean canHandle(DownloadInfo downloadInfo) {
        // Null input gives false; otherwise the answer comes from DownloadSettings.isEnabled on
        // the DownloadConfig for that download id.
        boolean downloadSettings = false;
        if (downloadInfo != null){
            downloadSettings = DownloadSettings.isEnabled(DownloadConfig.obtain(downloadInfo.getId()));
        }
        return downloadSettings;
    }

    @Override
    public void handle(DownloadInfo downloadInfo) throws BaseException {
        // The rename runs first and gates the insert. The insert then rebuilds the path from the
        // possibly updated name, so it sees the renamed file.
        if (downloadInfo != null && renameFileByPackage(downloadInfo)) {
            insertIntoMediaStore(DownloadSdk.getContext(), downloadInfo);
        }
    }

    /**
     * Returns true when the file already has the target name or was renamed. Returns false when no
     * name could be read from the package, or when renameTo failed or threw.
     */
    private boolean renameFileByPackage(DownloadInfo downloadInfo) {
        String path = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
        File file = new File(path);
        PackageInfo packageInfo = DownloadAppUtils.getCachedPackageInfo(downloadInfo, file);

        // A null or empty result means the package gave no usable name, so no rename is tried and
        // the method returns false.
        String oldExtension = ApkParser.getNameFromPackage(DownloadSdk.getContext(), packageInfo, path);
        boolean renameFileRes;
        if (TextUtils.isEmpty(oldExtension)) {
            renameFileRes = false;
        } else {
            //修改之后的文件名称
            String newFileName = androidx.appcompat.widget.a_2.a("", "", StringBuilders.of(oldExtension));
            //如果修改之后与当前的文件名称一致则不用修改
            if (newFileName.equals(downloadInfo.getName())) {
                // The name already matches, so this counts as success without touching the disk.
                return true;
            }
            try {
                renameFileRes = file.renameTo(new File(downloadInfo.getSavePath() + File.separator + newFileName));
                if (renameFileRes) {
                    // The record's name changes only after the disk rename succeeds, which keeps
                    // DownloadInfo and the file in step.
                    downloadInfo.setName(newFileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                renameFileRes = false;
            }
        }
        return renameFileRes;
    }

    private void insertIntoMediaStore(Context context, final DownloadInfo downloadInfo) {
        final String filePath = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();

        String volumeName = StringDecoder.decode("", "");

        // One column is requested for rows matching a selection whose single argument is the
        // file's full path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri(volumeName), new String[]{StringDecoder.decode("", "")}, StringDecoder.decode("", ""), new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // When a row exists, its id is appended to the files content URI and stored right
            // away, with no scan needed.
            int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
            Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri(StringDecoder.decode("", "")), id);
            downloadInfo.safePutToDBJsonData(StringDecoder.decode("", ""), uri.toString());
        } else {
            // With no row or a null cursor, the media scanner is asked to scan the path with a
            // single MIME type; the callback runs later, after this method returns.
            MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{StringDecoder.decode("", "")}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    // A null uri from the scanner means nothing was registered, so nothing is
                    // stored or saved.
                    if (uri != null) {
                        downloadInfo.safePutToDBJsonData(StringDecoder.decode("", ""), uri.toString());
                        //保存数据
                        DownloadFacade.getTaskStore().updateDownloadInfo(downloadInfo);
                    }
                }
            });
        }
        // Closes the cursor in both branches; the scan callback never uses it.
        DownloadUtils.closeQuietly(cursor);
    }

}
