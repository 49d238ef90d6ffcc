/*
 * Sets the SDK up in a chain: starter keeps the application context and writes production URLs,
 * setApp stores the serve type and app ID, and isDev replaces the URLs with development ones. Each
 * step puts a fresh object into CacheLocal, so the last write of a kind wins.
 */
package com.evtelin.connect;

import android.content.Context;

import com.evtelin.connect.cache.CacheLocal;
import com.evtelin.connect.cache.ContextLocal;
import com.evtelin.connect.cache.data.param.AppParam;
import com.evtelin.connect.cache.data.param.BaseParam;
import com.evtelin.connect.enums.ConnectEnvEnum;
import com.evtelin.connect.enums.ServeEnum;

/**
 * 启动: ConnectApplication.starter(context).setApp(serve, appId)[.isDev()]
 */
public class ConnectApplication {

    private ConnectApplication() {
    }

    public static ConnectApplication starter(Context context) {
        // The application context is kept rather than the one passed in, so an Activity is not
        // held after it closes.
        ContextLocal.setContext(context.getApplicationContext());
        return new ConnectApplication().env(ConnectEnvEnum.PROD);
    }

    public ConnectApplication setApp(ServeEnum serveEnum, String appId) {
        AppParam appParam = new AppParam();
        appParam.setServeEnum(serveEnum);
        appParam.setAppId(appId);
        CacheLocal.setBean(AppParam.class, appParam);
        return this;
    }

    public ConnectApplication isDev() {
        return env(ConnectEnvEnum.DEV);
    }

    private ConnectApplication env(ConnectEnvEnum env) {
        BaseParam baseParam = new BaseParam();
        baseParam.setApiAdBaseUrl(env.getUrlAd());
        baseParam.setApiWzBaseUrl(env.getUrlWz());
        CacheLocal.setBean(BaseParam.class, baseParam);
        return this;
    }
}
