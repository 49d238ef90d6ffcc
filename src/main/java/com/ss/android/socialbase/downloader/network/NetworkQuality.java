package com.ss.android.socialbase.downloader.network;

/** Measured bandwidth class, worst first. */
public enum NetworkQuality {
    POOR, MODERATE, FAIR, GOOD, EXCELLENT, UNKNOWN
}
