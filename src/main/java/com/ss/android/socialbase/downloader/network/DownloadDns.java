/*
 * Resolves a host name to its addresses, or throws UnknownHostException.
 */
package com.ss.android.socialbase.downloader.network;

import java.net.InetAddress;
import java.util.List;
import java.net.UnknownHostException;

public interface DownloadDns {
    List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
