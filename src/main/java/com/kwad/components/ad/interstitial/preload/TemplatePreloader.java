/*
 * Prepares an ad template's material before display according to the template preload size from
 * ConfigManager, then records the outcome on the AdTemplate and reports failures. A negative size
 * downloads the whole file into the disk cache, a positive size preloads that many kilobytes
 * through a video cache proxy, and zero skips preloading. The template's download status ends as 1
 * on success or 2 on failure.
 */
package com.kwad.components.ad.interstitial.preload;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.components.ad.interstitial.report.realtime.RealtimeReporter;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.network.http.AdHttpDownloader;
import com.kwad.sdk.core.response.helper.TemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoCacheProxy;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileHelper;

import java.io.File;

import textcodec.StringDecoder;

/**
 * 模板化素材预加载
 */
public final class TemplatePreloader {

    public static boolean downloadTemplate(@NonNull AdTemplate adTemplate) {
        // Without a template URL, the download fails at once and is reported, leaving download
        // size, type and status untouched.
        String tplUrl = com.kwad.sdk.core.response.helper.AdInfoHelper.getTemplateUrl(TemplateHelper.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(tplUrl)) {
            InterstitialReporter.getInstance().reportDownloadFailed(adTemplate, StringDecoder.decode("", ""));
            return false;
        }
        InterstitialReporter.getInstance().reportDownloadStart(adTemplate);
        boolean isSuccess;
        String errMsg = "";
        //  非流式缓存
        int downloadLimit = ConfigManager.getTemplatePreloadSizeKb();
        if (downloadLimit < 0) {
            // An existing valid cache file counts as success with no network call. The size
            // recorded below comes from this file object, which is looked up before any download
            // and gives 0 when null.
            File file = com.kwad.sdk.core.diskcache.manager.DiskCacheManager.getInstance().getCacheFile(tplUrl);
            if (FileHelper.isFileValid(file)) {
                isSuccess = true;
            } else {
                AdHttpDownloader.DownloadResult downloadResult = new AdHttpDownloader.DownloadResult();
                isSuccess = com.kwad.sdk.core.diskcache.manager.DiskCacheManager.getInstance().download(tplUrl, downloadResult);
                errMsg = downloadResult.msg;
            }
            adTemplate.setDownloadSize(file != null ? file.length() : 0);
            adTemplate.setDownloadType(2);
        } else if (downloadLimit > 0) {
            //  使用限流逻辑
            AdHttpDownloader.DownloadResult downloadResult = new AdHttpDownloader.DownloadResult();
            VideoCacheProxy proxy;
            // Cache modes 1 and 2 build a proxy whose last argument is 0 or 1 respectively; any
            // other mode uses the default proxy.
            if (ConfigManager.getVideoCacheMode() == 1) {
                proxy = com.kwad.sdk.core.videocache.factory.VideoCacheProxyFactory.createProxy(ServiceProvider.getContext(), 1, 0);
            } else if (ConfigManager.getVideoCacheMode() == 2) {
                proxy = com.kwad.sdk.core.videocache.factory.VideoCacheProxyFactory.createProxy(ServiceProvider.getContext(), 1, 1);
            } else {
                proxy = com.kwad.sdk.core.videocache.factory.VideoCacheProxyFactory.getDefaultProxy(ServiceProvider.getContext());
            }
            if (proxy.isCached(tplUrl)) {
                isSuccess = true;
            } else {
                // The limit is in kilobytes, so a limit of 300 preloads up to 300 * 1024 = 307200
                // bytes, and the same byte count is recorded as the download size.
                isSuccess = proxy.preload(tplUrl, downloadLimit * 1024, downloadResult, null);
            }
            errMsg = downloadResult.msg;
            adTemplate.setDownloadSize(downloadLimit * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            //  只请求template，不预加载数据
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
            isSuccess = true;
        }

        if (!isSuccess) {
            adTemplate.setDownloadStatus(2);
            InterstitialReporter.getInstance().reportDownloadFailed(adTemplate, errMsg);
            // RealtimeReporter.prepare runs ahead of the realtime failure report.
            RealtimeReporter.prepare();
            RealtimeReporter.reportDownloadFailed(errMsg, adTemplate);
        } else {
            adTemplate.setDownloadStatus(1);
        }

        return isSuccess;
    }
}
