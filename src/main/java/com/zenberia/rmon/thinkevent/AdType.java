package com.zenberia.rmon.thinkevent;

/** The kind of ad an ad event is about. */
public enum AdType {
    inter, nativeAd
}
