package com.ss.android.downloadad.api.constant;

/** Constants of the ad layer. */
public class AdBaseConstants {
    /** The funnel a download came from. */
    public @interface FunnelType {
    }
}
