/*
 * Wraps a DownloadConnection, forwarding status, header, disconnect and release calls to it when
 * one is set, and answering 0 or null otherwise. It also carries a stored stream, a timestamp that
 * isFresh checks against FetchScheduler.cacheMs, and a lock that waitForLoad waits on while
 * neither the loaded flag nor a delegate is set.
 */
package com.ss.android.socialbase.downloader.network.fetch;

import com.ss.android.socialbase.downloader.model.NameValuePair;
import com.ss.android.socialbase.downloader.network.DownloadConnection;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ResponseWrapper implements DownloadConnection {
    private DownloadConnection delegate;
    private InputStream stream;
    private long timestamp;
    private boolean loaded;
    private List<NameValuePair> records;
    public Object lock;
    
    @Override
    public int getResponseCode() throws IOException {
        if (this.delegate != null) {
            return this.delegate.getResponseCode();
        }
        return 0;
    }
    
    @Override
    public void disconnect() {
        if (this.delegate != null) {
            this.delegate.disconnect();
        }
    }
    
    @Override
    public void release() {
        if (this.delegate != null) {
            this.delegate.release();
        }
    }
    
    public void waitForLoad() throws InterruptedException {
        synchronized (this.lock) {
            if (!this.loaded && this.delegate == null) {
                this.lock.wait();
            }
        }
    }
    
    public boolean hasValidStatus() {
        try {
            // Returns false when there is no delegate or when reading the status throws
            // IOException. Otherwise it is true only for 200 to 299.
            return this.delegate != null && this.isSuccessCode(this.delegate.getResponseCode());
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    @Override
    public InputStream getInputStream() throws IOException {
        if (this.stream != null) {
            return this.stream;
        }
        return null;
    }
    
    @Override
    public String getResponseHeaderField(final String s) {
        if (this.delegate != null) {
            return this.delegate.getResponseHeaderField(s);
        }
        return null;
    }
    
    public boolean isFresh() {
        // With the default of 300000 ms, a timestamp 4 minutes old is fresh and one 6 minutes old
        // is not. A timestamp still at 0 is not fresh under the default.
        return System.currentTimeMillis() - this.timestamp < FetchScheduler.cacheMs;
    }
    
    public List<NameValuePair> getRecords() {
        return this.records;
    }
    
    public boolean isSuccessCode(final int n) {
        return n >= 200 && n < 300;
    }
}
