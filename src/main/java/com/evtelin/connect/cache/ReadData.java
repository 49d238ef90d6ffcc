/*
 * Reads cached beans and lists out of CacheLocal by class and hands them to callers, logging when
 * the base or app parameters are missing. The two list readers rebuild typed lists by
 * round-tripping the cached list through JSON, and return null once 30 seconds have passed since
 * the first element's inside cache time. Nothing is held here except a main-looper Handler, so
 * every call reads the cache again.
 */
package com.evtelin.connect.cache;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.evtelin.connect.cache.data.business.AccountInfoData;
import com.evtelin.connect.cache.data.business.AttributionData;
import com.evtelin.connect.cache.data.business.ProductAdCodeData;
import com.evtelin.connect.cache.data.business.ProductCloudData;
import com.evtelin.connect.cache.data.param.AppParam;
import com.evtelin.connect.cache.data.param.BaseParam;
import com.evtelin.connect.util.ConnectDateUtil;
import com.evtelin.connect.util.ConnectJsonUtil;
import com.evtelin.connect.util.ConnectLogUtil;

import StringKeys.StringDecoder;

import java.util.List;

/**
 * 数据中转
 *
 */
public class ReadData {
    /**
     * Bound to the main looper, so any work posted through it runs on the UI thread.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 基础参数
     */
    public static BaseParam getBaseParam() {
        BaseParam bean = CacheLocal.getBean(BaseParam.class);
        // A missing bean is only logged and null is still returned, so callers must check for null
        // themselves.
        if (bean == null) {
            ConnectLogUtil.output(StringDecoder.decode("", ""));
        }
        return bean;
    }

    /**
     * 应用参数配置
     */
    public static AppParam getProductParam() {
        AppParam bean = CacheLocal.getBean(AppParam.class);
        if (bean == null) {
            ConnectLogUtil.output(StringDecoder.decode("", ""));
        }
        return bean;
    }

    /**
     * 产品标识
     */
    public static List<ProductAdCodeData> getAdCodes() {
        List<?> listBean = CacheLocal.getListBean(ProductAdCodeData.class);
        if (listBean == null || listBean.isEmpty()) {
            return null;
        }
        // The cached list comes back untyped; serializing it to JSON and parsing it with a
        // TypeToken yields real ProductAdCodeData elements.
        List<ProductAdCodeData> list = ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(listBean), new TypeToken<List<ProductAdCodeData>>() {
        }.getType());
        Long insideCacheTime = list.get(0).getInsideCacheTime();
        // Only the first element's timestamp decides freshness, and it must be non-null because it
        // is unboxed here: with insideCacheTime 1,000,000 ms the list is returned up to 1,030,000
        // ms and null after that, since 1000 * 30 is 30 seconds.
        if (ConnectDateUtil.getCurrTimeToTimeMillis() > (insideCacheTime + 1000 * 30)) {
            return null;
        }
        return list;
    }

    /**
     * 产品标识
     */
    public static List<ProductCloudData> getProductClouds() {
        List<?> listBean = CacheLocal.getListBean(ProductCloudData.class);
        if (listBean == null || listBean.isEmpty()) {
            return null;
        }
        // Same typed rebuild and 30-second expiry as getAdCodes, applied to ProductCloudData.
        List<ProductCloudData> list = ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(listBean), new TypeToken<List<ProductCloudData>>() {
        }.getType());
        Long insideCacheTime = list.get(0).getInsideCacheTime();
        if (ConnectDateUtil.getCurrTimeToTimeMillis() > (insideCacheTime + 1000 * 30)) {
            return null;
        }
        return list;
    }

    /**
     * 应用用户表
     */
    public static AccountInfoData getAccountInfo() {
        return CacheLocal.getBean(AccountInfoData.class);
    }

    /**
     * 数据归因
     */
    public static AttributionData getAttributionInfo() {
        // Null when nothing is cached; RetainExecutor refuses to report in that case.
        return CacheLocal.getBean(AttributionData.class);
    }
}
