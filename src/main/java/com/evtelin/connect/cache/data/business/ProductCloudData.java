/*
 * A cloud entry (code, numeric type, content) stamped with its creation time, so readers can judge
 * its age.
 */
package com.evtelin.connect.cache.data.business;

import com.evtelin.connect.util.ConnectDateUtil;

/**
 * 云信息配置缓存, 带写入时间
 */
public class ProductCloudData {
    private String cloudCode;
    private Integer cloudType;
    private String content;
    private Long insideCacheTime = ConnectDateUtil.getCurrTimeToTimeMillis();

    public Long getInsideCacheTime() {
        return insideCacheTime;
    }
}
