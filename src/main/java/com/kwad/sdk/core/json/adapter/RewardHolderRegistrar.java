/*
 * Registers seven converters for the reward models and the bridge data classes in ParserRegistry's
 * holder map, each keyed by the model class it converts.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.ad.reward.bridge.PageLaunchBridge;
import com.kwad.components.ad.reward.bridge.ResultJsHandler;
import com.kwad.components.ad.reward.bridge.StateBridge;
import com.kwad.components.ad.reward.bridge.StatusBridge;
import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.components.ad.reward.model.RewardTime;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;

public final class RewardHolderRegistrar {

    @InvokeBy(invokerClass = ParserRegistry.class, methodId = "registerHolder")
    public static void register() {
        ParserRegistry.getHolderMap().put(RewardInfo.class, new RewardInfoJsonParser());
        ParserRegistry.getHolderMap().put(RewardTime.class, new RewardTimeJsonParser());
        ParserRegistry.getHolderMap().put(RewardWebViewInfo.class, new RewardWebViewInfoConverter());
        // The bridge data classes are paired with converters as written here: LaunchData with
        // RewardFlagJsonParser, StatusData with RewardStatusJsonParser and StateData with
        // RewardNameJsonParser.
        ParserRegistry.getHolderMap().put(PageLaunchBridge.LaunchData.class, new RewardFlagJsonParser());
        ParserRegistry.getHolderMap().put(StatusBridge.StatusData.class, new RewardStatusJsonParser());
        ParserRegistry.getHolderMap().put(StateBridge.StateData.class, new RewardNameJsonParser());
        // ResultData uses ResultDataJsonParser, which writes its flag only when it is true.
        ParserRegistry.getHolderMap().put(ResultJsHandler.ResultData.class, new ResultDataJsonParser());
    }
}
