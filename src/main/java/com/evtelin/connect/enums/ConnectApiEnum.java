/*
 * Each constant binds a relative endpoint path to the ServeEnum service it belongs to;
 * getServeEnum says which service and getUrl gives the path. Every AD entry sits under /product
 * and every WZ entry under /user. ConnectEnvEnum keeps one base URL per service, in urlAd and
 * urlWz.
 */
package com.evtelin.connect.enums;

/**
 * 接口地址
 */
public enum ConnectApiEnum {
    AD_FIND_PRODUCT_AD_CODE_API(ServeEnum.AD, "/product/adCode"),
    AD_FIND_PRODUCT_ASSET_API(ServeEnum.AD, "/product/asset"),
    AD_FIND_PRODUCT_CLOUD_API(ServeEnum.AD, "/product/cloud"),
    AD_FIND_PRODUCT_CUSTOM_MENU_CONTENT(ServeEnum.AD, "/product/customMenuContent"),
    AD_FIND_PRODUCT_MERCHANT_API(ServeEnum.AD, "/product/merchant"),
    AD_FIND_PRODUCT_PROTOCOL_API(ServeEnum.AD, "/product/protocol"),
    WZ_USER_ASSETS_API(ServeEnum.WZ, "/user/assets"),
    WZ_USER_ASSETS_RESET(ServeEnum.WZ, "/user/assets/reset"),
    WZ_USER_ATTRIBUTION_API(ServeEnum.WZ, "/user/attribution"),
    WZ_USER_ATTRIBUTION_ROUGH_API(ServeEnum.WZ, "/user/attribution/rough"),
    WZ_USER_ATTR_GET(ServeEnum.WZ, "/user/attr"),
    WZ_USER_ATTR_REPORT(ServeEnum.WZ, "/user/attr/report"),
    WZ_USER_AUTH_CLEAN(ServeEnum.WZ, "/user/auth/clean"),
    WZ_USER_BIND_ALI_PAY(ServeEnum.WZ, "/user/bind/aliPay"),
    WZ_USER_BIND_WE_CHAT(ServeEnum.WZ, "/user/bind/weChat"),
    WZ_USER_INFO_API(ServeEnum.WZ, "/user/info"),
    WZ_USER_LOGOUT(ServeEnum.WZ, "/user/logout"),
    WZ_USER_PAY_GEAR_POSITION_API(ServeEnum.WZ, "/user/pay/gearPosition"),
    WZ_USER_PAY_ORDER_CHECK_API(ServeEnum.WZ, "/user/pay/order/check"),
    WZ_USER_PAY_ORDER_CREATE_API(ServeEnum.WZ, "/user/pay/order/create"),
    /**
     * Listed among the WZ entries and, like them, uses a /user path.
     */
    WZ_USER_LLM_CONVERSATION_REASONING_API(ServeEnum.WZ, "/user/llm/reasoning"),
    WZ_USER_REPORT_ECPM_API(ServeEnum.WZ, "/user/report/ecpm"),
    WZ_USER_REPORT_EVENT_API(ServeEnum.WZ, "/user/report/event"),
    WZ_USER_REPORT_RETAIN_API(ServeEnum.WZ, "/user/report/retain"),
    WZ_USER_SCHEDULE_REWARD_GIFT_GIVING_API(ServeEnum.WZ, "/user/task/schedule/reward"),
    /**
     * /user/task is also the prefix of the schedule reward and report paths, so keep it distinct
     * from those constants.
     */
    WZ_USER_TASK_INFO_API(ServeEnum.WZ, "/user/task"),
    WZ_USER_TASK_REPORT_API(ServeEnum.WZ, "/user/task/schedule/report"),
    /**
     * Near-identical paths follow: /user/withdrawal here, /user/withdraw next and
     * /user/withdrawal/log after it; pick by constant, not by path.
     */
    WZ_USER_WITHDRAWAL_API(ServeEnum.WZ, "/user/withdrawal"),
    WZ_USER_WITHDRAW_API(ServeEnum.WZ, "/user/withdraw"),
    WZ_USER_WITHDRAW_LOG_API(ServeEnum.WZ, "/user/withdrawal/log");

    /**
     * Final fields set once in the constructor, so each constant's service and path are fixed.
     */
    private final ServeEnum serveEnum;
    private final String url;

    ConnectApiEnum(ServeEnum serveEnum, String url) {
        this.serveEnum = serveEnum;
        this.url = url;
    }

    public ServeEnum getServeEnum() {
        return serveEnum;
    }

    public String getUrl() {
        return url;
    }
}
