/*
 * Implements the product-configuration queries by building a request DTO stamped with the
 * configured app id, calling the connect HTTP API, and delivering the outcome through
 * handler.post. Ad codes and cloud settings are read from the local cache first; when the cache
 * returns null they are fetched, converted and written back with CacheLocal.setListBean, so later
 * calls skip the network. Menu content is fetched on every call, and the map form also normalizes
 * numbers and expands nested values. Every method reports a WarningException through callback.warn
 * with its own status, reports other runtime exceptions through callback.error with
 * Constant.SERVICE_ERROR_STATUS, and then returns, so ok is never posted after a failure.
 */
package com.evtelin.connect.service.impl.ad;

import com.google.gson.reflect.TypeToken;
import com.evtelin.connect.cache.CacheLocal;
import com.evtelin.connect.cache.ReadData;
import com.evtelin.connect.cache.data.business.ProductAdCodeData;
import com.evtelin.connect.cache.data.business.ProductCloudData;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.Constant;
import com.evtelin.connect.dto.CustomMenuContentDto;
import com.evtelin.connect.dto.request.ProductAdCodeFindRequestDto;
import com.evtelin.connect.dto.request.ProductAssetFindRequestDto;
import com.evtelin.connect.dto.request.ProductCloudFindRequestDto;
import com.evtelin.connect.dto.request.ProductMenuContentFindRequestDto;
import com.evtelin.connect.dto.request.ProductProtocolFindRequestDto;
import com.evtelin.connect.enums.ConnectApiEnum;
import com.evtelin.connect.exc.WarningException;
import com.evtelin.connect.service.ConnectProductService;
import com.evtelin.connect.util.ConnectHttpUtil;
import com.evtelin.connect.util.ConnectJsonUtil;
import com.evtelin.connect.util.ConnectMapUtil;
import com.evtelin.connect.vo.response.ProductAdCodeResponse;
import com.evtelin.connect.vo.response.ProductAssetResponse;
import com.evtelin.connect.vo.response.ProductCloudResponse;
import com.evtelin.connect.vo.response.ProductMerchantResponse;
import com.evtelin.connect.vo.response.ProductProtocolResponse;

import loader.ProductAssetsLoader;

import StringKeys.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ReadData supplies the cache readers, getProductParam and the handler that every callback is
 * posted through.
 */
public class AdConnectProductServiceImpl extends ReadData implements ConnectProductService {

    /**
     * 获取素材
     */
    @Override
    public void getAssets(Callback<List<ProductAssetResponse>> callback) {
        // Loading and callback delivery for assets are left entirely to ProductAssetsLoader, which
        // receives this instance as its data source.
        ProductAssetsLoader.load(this, callback);
    }

    /**
     * 广告位代码，优先读取本地缓存
     */
    @Override
    public void getAdCode(Callback<List<ProductAdCodeResponse>> callback) {
        // Assigned exactly once on each branch, which keeps it effectively final for the lambda in
        // the final handler.post.
        List<ProductAdCodeResponse> responses;
        try {
            // A null result means nothing is cached; an empty non-null list is treated as a cached
            // answer and returned without a request.
            List<ProductAdCodeData> data = getAdCodes();
            if (data != null) {
                // Serializing to JSON and reading back copies the cached data beans into response
                // beans, matching fields by their JSON names.
                responses = ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(data),
                        new TypeToken<List<ProductAdCodeResponse>>() {
                        }.getType());
            } else {
                // The request is scoped by the app id from getProductParam, not by any caller
                // argument.
                ProductAdCodeFindRequestDto dto = new ProductAdCodeFindRequestDto();
                dto.setProductId(getProductParam().getAppId());
                List<ProductAdCodeResponse> request = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.AD_FIND_PRODUCT_AD_CODE_API, dto, ProductAdCodeResponse.class);
                responses = ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(request), new TypeToken<List<ProductAdCodeResponse>>() {
                }.getType());
                // The responses are converted to ProductAdCodeData the same way and cached, so the
                // next call takes the cache branch.
                CacheLocal.setListBean(ProductAdCodeData.class, ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(responses), new TypeToken<List<ProductAdCodeData>>() {
                }.getType()));
            }
        } catch (WarningException e) {
            // Posting keeps even a synchronous failure off the caller's stack, and the return
            // stops the ok callback from also firing.
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        // Reached only when neither catch ran, with responses set by either the cache or the
        // network branch.
        handler.post(() -> callback.ok(responses));
    }

    /**
     * 云控配置内容
     */
    @Override
    public void getClouds(Callback<List<ProductCloudResponse>> callback) {
        List<ProductCloudResponse> responses;
        try {
            // As with ad codes, only a null cache result triggers the request below.
            List<ProductCloudData> data = getProductClouds();
            if (data != null) {
                responses = ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(data),
                        new TypeToken<List<ProductCloudResponse>>() {
                        }.getType());
            } else {
                // Starts empty so that a null parsed list still yields, and caches, an empty
                // result.
                responses = new ArrayList<>();
                ProductCloudFindRequestDto dto = new ProductCloudFindRequestDto();
                dto.setProductId(getProductParam().getAppId());
                // The body is taken as a raw string and parsed as maps here, rather than bound
                // straight to a response class.
                String request = ConnectHttpUtil.sendGetResponseString(ConnectApiEnum.AD_FIND_PRODUCT_CLOUD_API, dto);
                List<Map<String, Object>> list = ConnectJsonUtil.toListMap(request);
                if (list != null) {
                    for (Map<String, Object> m : list) {
                        // Numeric values in each map are normalized by numberHandle before any
                        // field is read below.
                        ConnectJsonUtil.numberHandle(m);
                        // A missing field becomes an empty string instead of the text "null".
                        String productCode = m.get(StringDecoder.decode("", "")) == null ? "" : String.valueOf(m.get(StringDecoder.decode("", "")));
                        // The type field goes through its string form into Integer.valueOf, so
                        // text that is not a plain integer throws NumberFormatException, which the
                        // RuntimeException catch reports as an error.
                        Integer cloudType = m.get(StringDecoder.decode("", "")) == null ? null : Integer.valueOf(String.valueOf(m.get(StringDecoder.decode("", ""))));
                        String cloudContent = m.get(StringDecoder.decode("", "")) == null ? "" : String.valueOf(m.get(StringDecoder.decode("", "")));
                        ProductCloudResponse response = new ProductCloudResponse();
                        response.setCloudCode(productCode);
                        response.setCloudType(cloudType);
                        response.setContent(cloudContent);
                        responses.add(response);
                    }
                }
                // Whatever list was built, even an empty one, is cached, so an empty reply from
                // the server is not requested again.
                CacheLocal.setListBean(ProductCloudData.class, ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(responses), new TypeToken<List<ProductCloudData>>() {
                }.getType()));
            }
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        handler.post(() -> callback.ok(responses));
    }

    /**
     * 菜单配置内容
     */
    @Override
    public void getCustomMenuContent(CustomMenuContentDto dto, Callback<Map<String, Object>> callback) {
        // Stays an empty map when the server returns no body, so the caller then receives an empty
        // map rather than null.
        Map<String, Object> result = new HashMap<>();
        try {
            ProductMenuContentFindRequestDto request = new ProductMenuContentFindRequestDto();
            request.setProductId(getProductParam().getAppId());
            request.setCustomCode(dto.getCustomCode());
            request.setPage(dto.getPage());
            request.setLimit(dto.getLimit());
            // The filter object is sent as a JSON string; an absent filter stays null.
            request.setFilter(dto.getFilter() != null ? ConnectJsonUtil.toJson(dto.getFilter()) : null);
            request.setOrder(dto.getOrder());
            // The sort value is sent as its code, and null when no sort was chosen.
            request.setSort(dto.getSort() != null ? dto.getSort().getCode() : null);
            String resp = ConnectHttpUtil.sendGetResponseString(ConnectApiEnum.AD_FIND_PRODUCT_CUSTOM_MENU_CONTENT, request);
            // A null body skips all parsing and leaves result as the empty map.
            if (resp != null) {
                result = ConnectJsonUtil.toMap(resp);
                ConnectJsonUtil.numberHandle(result);
                Long page = ConnectMapUtil.getLong(result, StringDecoder.decode("", ""));
                Long limit = ConnectMapUtil.getLong(result, StringDecoder.decode("", ""));
                Long total = ConnectMapUtil.getLong(result, StringDecoder.decode("", ""));
                // The list is normalized only when all three paging values are present; otherwise
                // the parsed map is returned as it came.
                if (page != null && limit != null && total != null) {
                    // The list is re-serialized and parsed again so that each row becomes a
                    // LinkedHashMap whose entries can be replaced in place.
                    List<LinkedHashMap<String, Object>> data = ConnectJsonUtil.toListLinkedHashMap(ConnectJsonUtil.toJson(result.get(StringDecoder.decode("",
                            ""))));
                    if (data != null) {
                        for (Map<String, Object> d : data) {
                            ConnectJsonUtil.numberHandle(d);
                            for (String name : d.keySet()) {
                                // Each value is turned into text with String.valueOf, so a null
                                // value becomes the string "null" before the check.
                                String value = String.valueOf(d.get(name));
                                // Values for which checkJson returns true are kept unchanged;
                                // every other value is parsed with toMap and replaces the original
                                // entry.
                                if (ConnectJsonUtil.checkJson(value)) {
                                    continue;
                                }
                                Map<String, Object> mm = ConnectJsonUtil.toMap(value);
                                ConnectJsonUtil.numberHandle(mm);
                                // Replaces the value of a key already present while iterating
                                // keySet.
                                d.put(name, mm);
                            }
                        }
                        // The normalized rows replace the original list in the result under the
                        // decoded key.
                        result.put(StringDecoder.decode("", ""), data);
                    }
                }
            }
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        // Copied into an effectively final variable because result is reassigned inside the try
        // and could not be captured by the lambda.
        Map<String, Object> finalResult = result;
        handler.post(() -> callback.ok(finalResult));
    }

    /**
     * 平台合作商
     */
    @Override
    public void getMerchants(Callback<List<ProductMerchantResponse>> callback) {
        List<ProductMerchantResponse> result;
        try {
            ProductAssetFindRequestDto dto = new ProductAssetFindRequestDto();
            dto.setProductId(getProductParam().getAppId());
            // Merchants are never cached; every call sends the request, scoped by the app id.
            List<ProductMerchantResponse> objects = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.AD_FIND_PRODUCT_MERCHANT_API, dto, ProductMerchantResponse.class);
            result = ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(objects), new TypeToken<List<ProductMerchantResponse>>() {
            }.getType());
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        // A null merchant list is turned into an empty list before delivery.
        handler.post(() -> callback.ok(result == null ? new ArrayList<>() : result));
    }

    /**
     * 产品协议
     */
    @Override
    public void getProtocols(Callback<List<ProductProtocolResponse>> callback) {
        List<ProductProtocolResponse> result;
        try {
            ProductProtocolFindRequestDto dto = new ProductProtocolFindRequestDto();
            dto.setProductId(getProductParam().getAppId());
            List<ProductProtocolResponse> objects = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.AD_FIND_PRODUCT_PROTOCOL_API, dto, ProductProtocolResponse.class);
            result = ConnectJsonUtil.gson.fromJson(ConnectJsonUtil.toJson(objects), new TypeToken<List<ProductProtocolResponse>>() {
            }.getType());
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        // Unlike getMerchants, the parsed list is delivered without an empty-list substitute.
        handler.post(() -> callback.ok(result));
    }

    /**
     * Sends the same request as the map form, but binds the whole body directly to clazz with
     * toBean, without number normalization or nested-value expansion. A null body yields ok(null).
     */
    @Override
    public <K> void getCustomMenuContent(CustomMenuContentDto dto, Class<K> clazz, Callback<K> callback) {
        K result = null;
        try {
            ProductMenuContentFindRequestDto request = new ProductMenuContentFindRequestDto();
            request.setProductId(getProductParam().getAppId());
            request.setCustomCode(dto.getCustomCode());
            request.setPage(dto.getPage());
            request.setLimit(dto.getLimit());
            request.setFilter(dto.getFilter() != null ? ConnectJsonUtil.toJson(dto.getFilter()) : null);
            request.setOrder(dto.getOrder());
            request.setSort(dto.getSort() != null ? dto.getSort().getCode() : null);
            String resp = ConnectHttpUtil.sendGetResponseString(ConnectApiEnum.AD_FIND_PRODUCT_CUSTOM_MENU_CONTENT, request);
            if (resp != null) {
                // The bound object is only as complete as clazz's fields allow; unmapped body
                // fields are left out.
                result = ConnectJsonUtil.toBean(resp, clazz);
            }
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        // Copied for lambda capture, since result may have been reassigned in the try block.
        K finalResult = result;
        handler.post(() -> callback.ok(finalResult));
    }


}
