/*
 * Keeps one product service and one app-user service for each ServeEnum, built once when the class
 * loads, and picks the ServeEnum that applies from the cached AppParam. Callers look up a service
 * by passing getServeEnum() to either map; only AD and WZ are registered, so any other value gets
 * null from both maps.
 */
package com.evtelin.connect.core;

import com.evtelin.connect.cache.CacheLocal;
import com.evtelin.connect.cache.data.param.AppParam;
import com.evtelin.connect.enums.ServeEnum;
import com.evtelin.connect.service.ConnectAppUserService;
import com.evtelin.connect.service.ConnectProductService;
import com.evtelin.connect.service.impl.ad.AdConnectAppUserServiceImpl;
import com.evtelin.connect.service.impl.ad.AdConnectProductServiceImpl;
import com.evtelin.connect.service.impl.wz.WzConnectAppUserServiceImpl;
import com.evtelin.connect.service.impl.wz.WzConnectProductServiceImpl;
import com.evtelin.connect.util.ConnectLogUtil;

import StringKeys.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 初始化 服务
 *
 */
public class ConnectInitHandle {
    /**
     * Filled only in the static block; final stops reassignment of the fields, not further put
     * calls.
     */
    public static final Map<ServeEnum, ConnectProductService> serveProductHandle = new HashMap<>();
    public static final Map<ServeEnum, ConnectAppUserService> serveAppUserHandle = new HashMap<>();

    static {
        serveProductHandle.put(ServeEnum.AD, new AdConnectProductServiceImpl());
        serveAppUserHandle.put(ServeEnum.AD, new AdConnectAppUserServiceImpl());
        serveProductHandle.put(ServeEnum.WZ, new WzConnectProductServiceImpl());
        serveAppUserHandle.put(ServeEnum.WZ, new WzConnectAppUserServiceImpl());
    }

    public static ServeEnum getServeEnum() {
        AppParam appParam = CacheLocal.getBean(AppParam.class);
        // Without a cached AppParam the serve cannot be chosen, so this logs and throws instead of
        // returning null.
        if (appParam == null) {
            ConnectLogUtil.output(StringDecoder.decode("", ""));
            throw new RuntimeException(StringDecoder.decode("", ""));
        }
        return appParam.getServeEnum();
    }
}
