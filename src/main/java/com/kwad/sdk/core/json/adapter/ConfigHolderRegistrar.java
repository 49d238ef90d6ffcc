/*
 * Adds the JSON converters for two configuration model classes to the map returned by
 * ParserRegistry.getHolderMap, each keyed by the model class it handles, and marks register as
 * invoked by ParserRegistry's registerHolder.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.item.InfoConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;

public final class ConfigHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(InfoConfigItem.ConfigItemInfo.class, new ConfigItemJsonParser());
        ParserRegistry.getHolderMap().put(SdkConfigData.CouponActiveConfig.class, new CouponActiveConfigConverter());
    }
}
