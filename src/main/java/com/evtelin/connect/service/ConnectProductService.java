/*
 * Declares the product-configuration queries of the connect client: assets, merchants, ad-slot
 * codes, protocols, cloud settings and custom menu content. Each method delivers its result
 * asynchronously through a Callback. Custom menu content comes in two forms, a generic map and a
 * variant that binds the response to a caller-supplied class.
 */
package com.evtelin.connect.service;

import com.evtelin.connect.core.Callback;
import com.evtelin.connect.dto.CustomMenuContentDto;
import com.evtelin.connect.vo.response.ProductAdCodeResponse;
import com.evtelin.connect.vo.response.ProductAssetResponse;
import com.evtelin.connect.vo.response.ProductCloudResponse;
import com.evtelin.connect.vo.response.ProductMerchantResponse;
import com.evtelin.connect.vo.response.ProductProtocolResponse;

import StringKeys.StringDecoder;

import java.util.List;
import java.util.Map;

/**
 * Each query except the two menu-content overloads takes only a callback, so it is scoped by the
 * implementation's own product settings rather than by caller input.
 */
public interface ConnectProductService {

    /**
     * Implicitly public static final, decoded once when the interface is initialized.
     */
    String ILLEGAL_SCHEME = StringDecoder.decode("",
            "");

    /**
     * 获取素材
     */
    void getAssets(Callback<List<ProductAssetResponse>> callback);

    /**
     * 平台合作商
     */
    void getMerchants(Callback<List<ProductMerchantResponse>> callback);

    /**
     * 广告位代码
     */
    void getAdCode(Callback<List<ProductAdCodeResponse>> callback);

    /**
     * 产品协议
     */
    void getProtocols(Callback<List<ProductProtocolResponse>> callback);

    /**
     * 云信息配置
     */
    void getClouds(Callback<List<ProductCloudResponse>> callback);

    /**
     * 自定义菜单配置
     */
    void getCustomMenuContent(CustomMenuContentDto dto, Callback<Map<String, Object>> callback);

    /**
     * 自定义菜单配置
     */
    <K> void getCustomMenuContent(CustomMenuContentDto dto, Class<K> clazz, Callback<K> callback);
}
