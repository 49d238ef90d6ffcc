/*
 * Static entry points for product data, working like ConnectAppUser: each call is queued on
 * AsyncExecutor, and the task resolves the service for the current serve type from
 * ConnectInitHandle at run time and hands it the caller's callback. No call here is
 * retain-wrapped. getCustomMenuContent has two forms: one yields a raw map, the other a value of a
 * class the caller names.
 */
package com.evtelin.connect;

import com.evtelin.connect.core.AsyncExecutor;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.ConnectInitHandle;
import com.evtelin.connect.dto.CustomMenuContentDto;
import com.evtelin.connect.service.ConnectProductService;
import com.evtelin.connect.vo.response.ProductAdCodeResponse;
import com.evtelin.connect.vo.response.ProductAssetResponse;
import com.evtelin.connect.vo.response.ProductCloudResponse;
import com.evtelin.connect.vo.response.ProductMerchantResponse;
import com.evtelin.connect.vo.response.ProductProtocolResponse;

import java.util.List;
import java.util.Map;

/**
 * 产品数据接口入口: 按启动时的服务调用, 异步执行, 主线程回调
 */
public class ConnectProduct {

    /**
     * Resolved per call, so a serve type set after class load still applies.
     */
    private static ConnectProductService service() {
        return ConnectInitHandle.serveProductHandle.get(ConnectInitHandle.getServeEnum());
    }

    /**
     * 获取素材
     */
    public static void getAssets(Callback<List<ProductAssetResponse>> callback) {
        AsyncExecutor.executeAsync(() -> service().getAssets(callback));
    }

    /**
     * 平台合作商
     */
    public static void getMerchants(Callback<List<ProductMerchantResponse>> callback) {
        AsyncExecutor.executeAsync(() -> service().getMerchants(callback));
    }

    /**
     * 广告位代码
     */
    public static void getAdCode(Callback<List<ProductAdCodeResponse>> callback) {
        AsyncExecutor.executeAsync(() -> service().getAdCode(callback));
    }

    /**
     * 产品协议
     */
    public static void getProtocols(Callback<List<ProductProtocolResponse>> callback) {
        AsyncExecutor.executeAsync(() -> service().getProtocols(callback));
    }

    /**
     * 云信息配置
     */
    public static void getClouds(Callback<List<ProductCloudResponse>> callback) {
        AsyncExecutor.executeAsync(() -> service().getClouds(callback));
    }

    /**
     * 自定义菜单配置
     */
    public static void getCustomMenuContent(CustomMenuContentDto dto, Callback<Map<String, Object>> callback) {
        // The untyped form returns the menu content as Map<String, Object>, leaving the caller to
        // read the keys.
        AsyncExecutor.executeAsync(() -> service().getCustomMenuContent(dto, callback));
    }

    /**
     * 自定义菜单配置
     */
    public static <K> void getCustomMenuContent(CustomMenuContentDto dto, Class<K> clazz, Callback<K> callback) {
        // K is fixed by clazz, so the callback receives a K; the conversion from the response into
        // K happens in the service.
        AsyncExecutor.executeAsync(() -> service().getCustomMenuContent(dto, clazz, callback));
    }
}
