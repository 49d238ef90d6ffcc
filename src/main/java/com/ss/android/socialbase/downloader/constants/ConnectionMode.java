package com.ss.android.socialbase.downloader.constants;

/** Which connection a network call goes over. */
public enum ConnectionMode {
    DEFAULT, PRIMARY, SECONDARY
}
