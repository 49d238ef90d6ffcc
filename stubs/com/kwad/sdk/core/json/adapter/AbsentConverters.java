// Stand-in for the ad SDK's generated JSON converters and registrars that the registries in this package name: each
// converter reads and writes no field of its model, each registrar registers nothing.
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

class NoFieldConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return json != null ? json : new JSONObject();
    }
}

final class ABParamsParser extends NoFieldConverter {
}
final class ActionBarInfoNewParser extends NoFieldConverter {
}
final class ActionBarInfoParser extends NoFieldConverter {
}
final class ActionExtraInfoJsonParser extends NoFieldConverter {
}
final class ActionInfoJsonParser extends NoFieldConverter {
}
final class ActivityMiddlePageInfoParser extends NoFieldConverter {
}
final class AdAggregateInfoParser extends NoFieldConverter {
}
final class AdBaseInfoParser extends NoFieldConverter {
}
final class AdBrowseInfoParser extends NoFieldConverter {
}
final class AdConversionInfoParser extends NoFieldConverter {
}
final class AdDataV2Parser extends NoFieldConverter {
}
final class AdFeedInfoParser extends NoFieldConverter {
}
final class AdGlobalConfigInfoParser extends NoFieldConverter {
}
final class AdInfoParser extends NoFieldConverter {
}
final class AdInsertScreenInfoParser extends NoFieldConverter {
}
final class AdInteractionInfoParser extends NoFieldConverter {
}
final class AdLabelImplParser extends NoFieldConverter {
}
final class AdLiveItemShopParser extends NoFieldConverter {
}
final class AdLiveMessageInfoParser extends NoFieldConverter {
}
final class AdLiveMessageItemParser extends NoFieldConverter {
}
final class AdMatrixStyleInfoParser extends NoFieldConverter {
}
final class AggregationCardInfoParser extends NoFieldConverter {
}
final class ApiCommercialMsgParser extends NoFieldConverter {
}
final class BottomBannerInfoParser extends NoFieldConverter {
}
final class BridgeEventParser extends NoFieldConverter {
}
final class BridgeParamsParser extends NoFieldConverter {
}
final class BridgeResultParser extends NoFieldConverter {
}
final class CallBackStrategyInfoParser extends NoFieldConverter {
}
final class ClassInfoAdapter extends NoFieldConverter {
}
final class ClassMethodInfoAdapter extends NoFieldConverter {
}
final class ComplianceInfoParser extends NoFieldConverter {
}
final class ConfigInfoParser extends NoFieldConverter {
}
final class CutRuleInfoParser extends NoFieldConverter {
}
final class CycleAggregateInfoParser extends NoFieldConverter {
}
final class DeeplinkItemInfoParser extends NoFieldConverter {
}
final class DetailCommonInfoParser extends NoFieldConverter {
}
final class DetailTopToolBarInfoParser extends NoFieldConverter {
}
final class DetailWebCardInfoParser extends NoFieldConverter {
}
final class DownloadCommercialMsgParser extends NoFieldConverter {
}
final class DownloadSafeInfoParser extends NoFieldConverter {
}
final class DownloadTextsParser extends NoFieldConverter {
}
final class DrawAdInfoParser extends NoFieldConverter {
}
final class EndCardInfoParser extends NoFieldConverter {
}
final class EndTopToolBarInfoParser extends NoFieldConverter {
}
final class EventCommercialMsgParser extends NoFieldConverter {
}
final class EventDetailCommercialMsgParser extends NoFieldConverter {
}
final class ExposeTagInfoParser extends NoFieldConverter {
}
final class ExtraDisplayInfoParser extends NoFieldConverter {
}
final class FeedAdInfoParser extends NoFieldConverter {
}
final class FeedCommercialMsgParser extends NoFieldConverter {
}
final class FeedInfoParser extends NoFieldConverter {
}
final class FeedSlideConfParser extends NoFieldConverter {
}
final class GeneralCommercialMsgParser extends NoFieldConverter {
}
final class ImageCommercialMsgParser extends NoFieldConverter {
}
final class InspectResultEntryParser extends NoFieldConverter {
}
final class InspectResultParser extends NoFieldConverter {
}
final class InstalledActivateInfoParser extends NoFieldConverter {
}
final class InterstitialCardInfoParser extends NoFieldConverter {
}
final class JsActionInfoParser extends NoFieldConverter {
}
final class JsDataInfoParser extends NoFieldConverter {
}
final class JsExtraInfoParser extends NoFieldConverter {
}
final class JsFormInfoParser extends NoFieldConverter {
}
final class JsHandlerInfoParser extends NoFieldConverter {
}
final class JsSceneInfoParser extends NoFieldConverter {
}
final class KConfigParser extends NoFieldConverter {
}
final class LifecycleCallbacks extends NoFieldConverter {
}
final class LiveReportInfoParser extends NoFieldConverter {
}
final class LiveReservationPlayEndInfoParser extends NoFieldConverter {
}
final class NetworkResponseInfoParser extends NoFieldConverter {
}
final class PageInfoParser extends NoFieldConverter {
}
final class ReportEventParser extends NoFieldConverter {
}
final class ReportInfoParser extends NoFieldConverter {
}
final class ReportItemParser extends NoFieldConverter {
}
final class RequestBaseInfoParser extends NoFieldConverter {
}
final class RewardVideoInteractInfoParser extends NoFieldConverter {
}
final class RewardVideoTaskInfoParser extends NoFieldConverter {
}
final class SmallAppInfoParser extends NoFieldConverter {
}
final class SpikeInfoParser extends NoFieldConverter {
}
final class SplashActionBarInfoParser extends NoFieldConverter {
}
final class SplashAdInfoParser extends NoFieldConverter {
}
final class SplashEndCardTKInfoParser extends NoFieldConverter {
}
final class SplashExtraDataImplParser extends NoFieldConverter {
}
final class SplashInfoParser extends NoFieldConverter {
}
final class StatusAdItemParser extends NoFieldConverter {
}
final class StylesParser extends NoFieldConverter {
}
final class TKAdLiveShopItemInfoParser extends NoFieldConverter {
}
final class TemplateConfigParser extends NoFieldConverter {
}
final class TemplateDataParser extends NoFieldConverter {
}
final class TextPairGroupParser extends NoFieldConverter {
}
final class ThreadPoolInfoParser extends NoFieldConverter {
}
final class ThreadPoolStatusParser extends NoFieldConverter {
}
final class TkDataAParser extends NoFieldConverter {
}
final class TkFrameInfoParser extends NoFieldConverter {
}
final class TkGModelParser extends NoFieldConverter {
}
final class TkHolderInfoParser extends NoFieldConverter {
}
final class TkLayoutInfoParser extends NoFieldConverter {
}
final class TkPageInfoParser extends NoFieldConverter {
}
final class TkSettingInfoParser extends NoFieldConverter {
}
final class TkVersionJsonParser extends NoFieldConverter {
}
final class URLPackageParser extends NoFieldConverter {
}
final class UnDownloadConfParser extends NoFieldConverter {
}
final class UnDownloadRegionConfParser extends NoFieldConverter {
}
final class ValueGroupParser extends NoFieldConverter {
}
final class WebBridgeMessageParser extends NoFieldConverter {
}
final class WebViewEventParser extends NoFieldConverter {
}
final class WebViewPayloadParser extends NoFieldConverter {
}
final class WebViewSessionParser extends NoFieldConverter {
}
final class WebViewStatusParser extends NoFieldConverter {
}

// The registrars that ParserRegistry calls.
final class DrawHolderRegistrar {
    static void register() {
    }
}

final class FullScreenHolderRegistrar {
    static void register() {
    }
}

final class TemplateHolderRegistrar {
    static void register() {
    }
}
