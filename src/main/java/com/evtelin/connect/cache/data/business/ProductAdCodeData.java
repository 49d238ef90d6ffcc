/*
 * Stamps the current time at construction, so readers can compare it with now to judge the entry's
 * age.
 */
package com.evtelin.connect.cache.data.business;

import com.evtelin.connect.util.ConnectDateUtil;

/**
 * 广告位代码缓存, 带写入时间
 */
public class ProductAdCodeData {
    private Long insideCacheTime = ConnectDateUtil.getCurrTimeToTimeMillis();

    public Long getInsideCacheTime() {
        return insideCacheTime;
    }
}
