/*
 * Opens a GET download with the given headers on DownloadFacade's shared OkHttp client and wraps
 * the Call and its Response in a DefaultDownloadConnection. The static addHeaders helper is
 * package-visible and is also used by DefaultDownloadHeadHttpService.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.network.DefaultDownloadConnection;
import com.ss.android.socialbase.downloader.network.DownloadConnection;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/** Download requests over the engine's OkHttp client. */
public class DefaultDownloadHttpService implements IDownloadHttpService {
    @Override
    public DownloadConnection downloadWithConnection(int maxBytes, String url, List<NameValuePair> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        addHeaders(builder, headers);
        Call call = DownloadFacade.getOkHttpClient().newCall(builder.build());
        // Runs on the calling thread; an error HTTP status still produces a connection, and only
        // I/O failures throw.
        return new DefaultDownloadConnection(call, call.execute());
    }

    /**
     * A null list adds nothing and null entries are skipped. OkHttp's addHeader appends rather
     * than replaces, so every entry with a repeated name is sent.
     */
    static void addHeaders(Request.Builder builder, List<NameValuePair> headers) {
        if (headers == null) {
            return;
        }
        for (NameValuePair header : headers) {
            if (header != null) {
                builder.addHeader(header.getName(), header.getValue());
            }
        }
    }
}
