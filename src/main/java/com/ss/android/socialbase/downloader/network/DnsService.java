package com.ss.android.socialbase.downloader.network;

public interface DnsService {
    List<InetAddress> lookup(String arg0);
}
