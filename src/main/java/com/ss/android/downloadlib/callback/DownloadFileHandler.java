/*
 * Handles finished downloads whose MIME type the download's config allows by having the SDK
 * network provider rename the file, then rewriting the download's metadata to match. canHandle is
 * the gate and handle does the work. handle derives the new file name, passes a copy of the cached
 * ad record's extra JSON when a record exists, and after renameDownload returns sets a fixed MIME
 * type, the new file name and a cleared MD5.
 */
package com.ss.android.downloadlib.callback;

import com.ss.android.downloadad.api.model.DownloadAdInfo;
import com.ss.android.download.api.config.NetworkProvider;
import com.ss.android.download.api.util.MimeTypeChecker;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.addownload.cache.AdDownloadCache;
import com.ss.android.downloadlib.util.PackageUtils;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import decoder.StringDecoder;

import naming.NameEncoder;

import java.io.File;

import org.json.JSONObject;

public class DownloadFileHandler implements DownloadCompleteHandler {
    
    @Override
    public boolean canHandle(DownloadInfo downloadInfo) {
        // A null download is never handled.
        boolean isSupported = false;
        if (downloadInfo != null) {
            DownloadConfig downloadConfig = DownloadConfig.getConfig(downloadInfo.getId());
            isSupported = MimeTypeChecker.isMimeAllowed(downloadConfig, downloadInfo.getMimeType());
        }
        return isSupported;
    }

    @Override
    public void handle(DownloadInfo downloadInfo) throws BaseException {
        NetworkProvider provider = DownloadSdk.getNetworkProvider();
        // With no provider installed the call is a no-op and the download's metadata stays
        // unchanged.
        if (downloadInfo == null || provider == null) {
            return;
        }
        String packageName = downloadInfo.getPackageName();
        String targetPath = downloadInfo.getTargetFilePath();
        File targetFile = buildRenamedFile(packageName, targetPath);
        DownloadAdInfo model = AdDownloadCache.getInstance().findRecordByDownloadInfo(downloadInfo);
        // The provider receives PackageUtils.copyJson of the record's extra, or null when the
        // download has no cached ad record.
        JSONObject extra = model != null ? PackageUtils.copyJson(model.getExtra()) : null;
        provider.renameDownload( packageName, targetPath,
                targetFile, extra);
        // These updates run only if renameDownload returns normally; a thrown BaseException
        // propagates and leaves the metadata as it was.
        downloadInfo.setMimeType( StringDecoder.decode("", "") );
        downloadInfo.setName(targetFile.getName());
        // The stored MD5 is cleared instead of being kept alongside the renamed file.
        downloadInfo.setMd5(null);
    }

    // 以去掉扩展名的文件名（无扩展名时用包名）生成新文件名，放在原目录下
    private File buildRenamedFile(String packageName, String filePath) {
        File sourceApk = new File(filePath);
        String apkName = sourceApk.getName();
        int dotIndex = apkName.lastIndexOf('.');
        // A dot at index 0 or no dot falls back to the package name: "app.apk" gives "app", while
        // ".hidden" and "noext" both give packageName.
        if (dotIndex > 0) {
            apkName = apkName.substring( 0, dotIndex );
        } else {
            apkName = packageName;
        }
        String newName = androidx.appcompat.widget.a_2.a("", "", NameEncoder.encode(apkName));
        // The new file stays in the original's directory; a path with no parent yields a null
        // parent, and File then resolves the bare name.
        return new File( sourceApk.getParent(), newName );
    }
}
