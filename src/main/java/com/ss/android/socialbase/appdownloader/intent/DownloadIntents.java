package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.security.RomUtils;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadConfig;

import StringKeys.StringDecoder;

import java.io.File;

import org.json.JSONObject;

public class DownloadIntents {
    public static IntentBuilder create(Context context, String type, JSONObject intentConfig, DownloadInfo downloadInfo) {
        if (downloadInfo == null || context == null || intentConfig == null) {
            return null;
        }
        String savePath = downloadInfo.getSavePath();
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(type)) {
            return null;
        }
        File file = new File(savePath);
        DownloadConfig downloadConfig = DownloadConfig.obtain(downloadInfo);
        if (type.equals(StringDecoder.decode("", ""))) {
            return new FlaggedExtrasIntent(context, downloadConfig, downloadInfo.getTargetFilePath());
        }
        if (type.equals(StringDecoder.decode("", ""))) {
            return new SimpleExtrasIntent(context, downloadConfig, file.getAbsolutePath());
        }
        if (type.equals(StringDecoder.decode("", ""))) {
            return new ActionDataIntent(context, downloadConfig, file.getAbsolutePath());
        }
        if (type.equals(StringDecoder.decode("", ""))) {
            return new ActionExtraIntent(context, downloadConfig, file.getAbsolutePath());
        }
        if (type.equals(StringDecoder.decode("", ""))) {
            return new BroadcastExtrasIntent(context, downloadConfig, file.getAbsolutePath());
        }
        if (type.equals(StringDecoder.decode("", ""))) {
            String dBJsonString = downloadInfo.getDBJsonString(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(dBJsonString)) {
                return new ParamExtrasIntent(context, downloadConfig, file.getAbsolutePath(), dBJsonString, downloadInfo.getName());
            }
            return null;
        } else if (type.equals(StringDecoder.decode("", ""))) {
            return new JsonConfigIntent(context, downloadConfig, file.getAbsolutePath(), intentConfig);
        } else {
            if (type.equals(StringDecoder.decode("", ""))) {
                IDownloadFileUriProvider downloadFileUriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(downloadInfo.getId());
                Uri uriForFile = DownloadAppUtils.getUriForFile(downloadInfo.getId(), downloadFileUriProvider, context, AppDownloadManager.getInstance().getSavePath(), new File(downloadInfo.getSavePath() + File.separator + downloadInfo.getName()));
                return new UrlQueryIntent(context, downloadConfig, uriForFile.toString());
            }
            return null;
        }
    }

    public static boolean canHandle(Context context, String type, JSONObject intentConfig, DownloadConfig downloadConfig) {
        if (context == null || type == null) {
            return false;
        }
        IntentBuilder intentBuilder = null;
        String downloadDirectory = DownloadAppUtils.getDownloadDirectory();
        if (TextUtils.isEmpty(downloadDirectory) || TextUtils.isEmpty(type)) {
            return false;
        }
        if (RomUtils.isEmui() && type.equals(StringDecoder.decode("", ""))) {
            intentBuilder = new FlaggedExtrasIntent(context, downloadConfig, downloadDirectory);
        } else if (RomUtils.isEmui() && type.equals(StringDecoder.decode("", ""))) {
            intentBuilder = new SimpleExtrasIntent(context, downloadConfig, downloadDirectory);
        } else if (RomUtils.isEmui() && type.equals(StringDecoder.decode("", ""))) {
            intentBuilder = new ActionDataIntent(context, downloadConfig, downloadDirectory);
        } else if (RomUtils.isRomKeyMatched() && type.equals(StringDecoder.decode("", ""))) {
            intentBuilder = new ActionExtraIntent(context, downloadConfig, downloadDirectory);
        } else if (RomUtils.isRomKeyMatched() && type.equals(StringDecoder.decode("", ""))) {
            intentBuilder = new BroadcastExtrasIntent(context, downloadConfig, downloadDirectory);
        } else if (RomUtils.isRomKeyMatched() && type.equals(StringDecoder.decode("", ""))) {
            intentBuilder = new ParamExtrasIntent(context, downloadConfig, downloadDirectory, downloadDirectory, downloadDirectory);
        } else if (RomUtils.isEmui() && type.equals(StringDecoder.decode("", ""))) {
            intentBuilder = new JsonConfigIntent(context, downloadConfig, downloadDirectory, intentConfig);
        } else if (RomUtils.isEmui() && type.equals(StringDecoder.decode("", ""))) {
            intentBuilder = new UrlQueryIntent(context, downloadConfig, downloadDirectory);
        }
        return intentBuilder != null && intentBuilder.isAvailable();
    }
}
