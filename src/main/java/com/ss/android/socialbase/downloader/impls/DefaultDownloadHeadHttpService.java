/*
 * Sends a blocking HEAD request with the given headers through DownloadFacade's shared OkHttp
 * client. The Call and its Response are returned together as a DefaultDownloadConnection. Headers
 * go through DefaultDownloadHttpService.addHeaders, so null entries and a null list add nothing.
 */
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadFacade;
import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.network.DefaultDownloadConnection;
import com.ss.android.socialbase.downloader.network.DownloadHeadHttpService;
import com.ss.android.socialbase.downloader.network.DownloadResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/** HEAD requests over the engine's OkHttp client. */
public class DefaultDownloadHeadHttpService implements DownloadHeadHttpService {
    @Override
    public DownloadResponse downloadHead(String url, List<NameValuePair> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).head();
        DefaultDownloadHttpService.addHeaders(builder, headers);
        Call call = DownloadFacade.getOkHttpClient().newCall(builder.build());
        // execute blocks the calling thread until the response headers arrive, returns for any
        // HTTP status, and throws IOException on network failure.
        return new DefaultDownloadConnection(call, call.execute());
    }
}
