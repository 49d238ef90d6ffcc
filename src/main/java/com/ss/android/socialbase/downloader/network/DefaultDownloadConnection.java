/*
 * Wraps an OkHttp call and its response so the engine can read the status, headers and body
 * through DownloadConnection. disconnect cancels the call while release closes the response.
 * getFinalUrl reports the URL of the request that produced the response, which is the last hop
 * when OkHttp followed redirects.
 */
package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** An OkHttp response as the engine reads it. */
public class DefaultDownloadConnection implements DownloadConnection, UrlTrackingConnection {
    private final Call call;
    private final Response response;

    public DefaultDownloadConnection(Call call, Response response) {
        this.call = call;
        this.response = response;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        ResponseBody body = response.body();
        // A response without a body yields null rather than an empty stream.
        return body == null ? null : body.byteStream();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return response.header(name);
    }

    @Override
    public int getResponseCode() {
        return response.code();
    }

    @Override
    public void disconnect() {
        call.cancel();
    }

    @Override
    public void release() {
        response.close();
    }

    @Override
    public String getFinalUrl() {
        return response.request().url().toString();
    }
}
