/*
 * Fills the class-to-converter map kept by ParserRegistry, pairing each model class listed below
 * with the object that converts it. The single method, register, keeps no state of its own. Each
 * statement fetches the shared map through ParserRegistry.getHolderMap() and puts one pair into
 * it. No pair from this method is in the map until register has run, so anything that looks up
 * these classes depends on ParserRegistry calling it first. Keys are class objects alone; a
 * converter's name does not have to echo the name of the model it is paired with.
 */
package com.kwad.sdk.core.json.adapter;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.kgeo.KGeoInfo;

public final class HolderRegistry {

    /**
     * The annotation records ParserRegistry as the invoking class and registerHolder as the method
     * id for this method. No code in this class calls register itself.
     */
    @InvokeBy(
            invokerClass = ParserRegistry.class,
            methodId = "registerHolder"
    )
    public static void register() {
        // Each put creates its own converter instance, so one run of register makes one new object
        // per listed class. Running register again puts fresh instances under the same keys.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.ContentInfoHandler.ContentInfo.class,
                new ContentJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.JsTypeHandler.JsTypeInfo.class,
                new JsTypeJsonParser());
        // ActionInfo here and ActionExtraInfo further down are both nested in ActionInfoHandler,
        // yet they are separate keys with separate converters. Sharing an outer class never means
        // sharing a converter in this map.
        ParserRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.ActionInfoHandler.ActionInfo.class,
                new ActionInfoJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.components.core.webview.tachikoma.model.TkVersionInfo.class,
                new TkVersionJsonParser());
        // JsHandlerResultInfo is paired here, and its sibling JsHandlerInfo from the same handler
        // is paired near the end with JsHandlerInfoParser.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsHandlerResultHandler.JsHandlerResultInfo.class,
                new JsHandlerResultJsonParser());
        // StatInfo here and SdkInfo further down both sit in StatData. They are served by
        // StatInfoConverter and SdkInfoConverter respectively.
        ParserRegistry.getHolderMap().put(com.kwad.sdk.stat.StatData.StatInfo.class,
                new StatInfoConverter());
        // WebViewStringField and DownloadProgress are both nested in DownloadProgressHandler. Each
        // is keyed on its own, the latter a few entries below with DownloadProgressJsonParser.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.DownloadProgressHandler.WebViewStringField.class,
                new WebViewStringFieldJsonParser());
        // VideoInfo from VideoPlayData is paired with VideoStatsInfoJsonParser. VideoPlayResult
        // from the same outer class has its own entry further down.
        ParserRegistry.getHolderMap().put(com.kwad.components.core.video.data.VideoPlayData.VideoInfo.class,
                new VideoStatsInfoJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadType.class,
                new LoadTypeParser());
        ParserRegistry.getHolderMap().put(com.kwad.components.core.webview.tachikoma.model.TkConfig.class,
                new TkConfigJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.components.core.report.model.ReportInfo.class,
                new ReportInfoParser());
        // PackageNameInfo uses PackageNameInfoJsonParser, while JsPackageInfo below uses
        // PackageNameJsonParser. The similar names belong to different keys and must not be
        // swapped.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.PackageNameHandler.PackageNameInfo.class,
                new PackageNameInfoJsonParser());
        ParserRegistry.getHolderMap().put(KGeoInfo.class,
                new KGeoInfoParser());
        ParserRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.ActionInfoHandler.ActionExtraInfo.class,
                new ActionExtraInfoJsonParser());
        ParserRegistry.getHolderMap().put(com.kwad.components.core.webview.jshandler.DeviceInfoHandler.DeviceInfo.class,
                new DeviceInfoJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TachikomaBState.class,
                new TachikomaBStateJsonParser());
        // JsStatusData from JsStatusDataHandler maps to JsStatusJsonParser2, while JsStatus from
        // JsStatusHandler maps to JsStatusJsonParser a few entries below. The two model classes
        // are distinct keys, and each needs its own parser.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsStatusDataHandler.JsStatusData.class,
                new JsStatusJsonParser2());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgress.class,
                new DownloadProgressJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatus.class,
                new JsStatusJsonParser());
        // The item class nested in AdLiveMessageInfoList is registered here, and the list class
        // itself near the end, so the outer list and its items each have their own converter.
        ParserRegistry.getHolderMap().put(
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo.class,
                new AdLiveMessageItemParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo.class,
                new ApkInfoJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.sdk.config.remote.model.ConfigInfo.class,
                new ConfigInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.PayloadDataHandler.PayloadData.class,
                new PayloadDataParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TachikomaCounter.class,
                new TachikomaCounterJsonParser());
        // TachikomaSwitchInfo is paired with WebViewFlagJsonParser. The key is the model class,
        // and the converter name is not required to match it.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TachikomaSwitchInfo.class,
                new WebViewFlagJsonParser());
        // KSAdJSCornerModel is nested in VideoPosition. The outer VideoPosition is registered
        // separately, further down, with VideoPositionJsonParser.
        ParserRegistry.getHolderMap().put(
                WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel.class,
                new VideoPositionCornerParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkMessageModel.class,
                new TkMessageJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsPackageInfoHandler.JsPackageInfo.class,
                new PackageNameJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkDataA.class,
                new TkDataAParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler.PlayableExtraDataHolder.class,
                new PlayableExtraDataJsonParser());
        // WebViewPayload here and WebViewSession further down are both nested in WebViewMessage
        // and are registered as separate keys.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.data.WebViewMessage.WebViewPayload.class,
                new WebViewPayloadParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkGModel.class,
                new TkGModelParser());
        ParserRegistry.getHolderMap().put(
                WebCardVideoPositionHandler.VideoPosition.class,
                new VideoPositionJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.video.data.VideoPlayData.VideoPlayResult.class,
                new VideoPlayResultJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.page.style.PageStyle.class,
                new PageStyleParser());
        // LifecycleInfo is served by an object named LifecycleCallbacks. It goes into the map the
        // same way as the parsers around it.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.LifecycleHandler.LifecycleInfo.class,
                new LifecycleCallbacks());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.handler.ResultInfoHandler.ResultInfo.class,
                new ResultInfoJsonParser());
        ParserRegistry.getHolderMap().put(
                WebCardRegisterLiveShopListener.AdLiveItemShopInfo.class,
                new AdLiveItemShopParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TachikomaData.class,
                new TachikomaDataJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsActionHandler.JsActionInfo.class,
                new JsActionInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsDataInfoHandler.JsDataInfo.class,
                new JsDataInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TachikomaFlag.class,
                new TachikomaFlagJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.data.WebViewStatus.class,
                new WebViewStatusParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.data.WebViewEvent.class,
                new WebViewEventParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsSceneHandler.JsSceneInfo.class,
                new JsSceneInfoParser());
        // Converter class names end in Parser, JsonParser, Converter or Adapter across this list,
        // but every one is stored in the same map under its model class.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TachikomaInfo.class,
                new TachikomaInfoConverter());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkSettingInfo.class,
                new TkSettingInfoParser());
        // TachikomaState, TachikomaBState above and TkState from TkStateHandler below are three
        // different classes, each with its own parser.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TachikomaState.class,
                new TachikomaStateJsonParser());
        // JsHandlerConfig is paired with JsHandlerConfigConverter, whose readFields and
        // writeFields handle its enabled, name, count and extra fields.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsConfigHandler.JsHandlerConfig.class,
                new JsHandlerConfigConverter());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsResultHandler.JsResult.class,
                new JsResultAdapter());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.RewardTime.class,
                new RewardTimeParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.ErrorInfo.class,
                new ErrorInfoJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.handler.TachikomaVisibilityHandler.TachikomaVisibility.class,
                new TachikomaVisibilityJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.sdk.stat.StatData.SdkInfo.class,
                new SdkInfoConverter());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.VisibilityHandler.VisibilityData.class,
                new VisibilityJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo.class,
                new TkLayoutInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkPageInfo.class,
                new TkPageInfoParser());
        // JsExtraInfo here and JsFormInfo further down both come from JsFormHandler and are keyed
        // separately.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsFormHandler.JsExtraInfo.class,
                new JsExtraInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.KeyValueHandler.KeyValueData.class,
                new KeyValueJsonParser());
        // TextData here and CounterData further down are both nested in TextDataHandler and get
        // TextDataParser and CounterParser respectively.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.TextDataHandler.TextData.class,
                new TextDataParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkFrameInfo.class,
                new TkFrameInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkHolderInfo.class,
                new TkHolderInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkProps.class,
                new TkPropsJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.report.model.LiveReportInfo.class,
                new LiveReportInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatus.class,
                new LiveStatusParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsFormHandler.JsFormInfo.class,
                new JsFormInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.TextDataHandler.CounterData.class,
                new CounterParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsHandlerResultHandler.JsHandlerInfo.class,
                new JsHandlerInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsMessageHandler.JsMessage.class,
                new JsMessageParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.data.WebViewMessage.WebViewSession.class,
                new WebViewSessionParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.SceneParam.class,
                new SceneParamAdapter());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.CreativeIdHandler.CreativeIdInfo.class,
                new CreativeIdParser());
        // This is the outer list whose nested item class was registered near the top with
        // AdLiveMessageItemParser.
        ParserRegistry.getHolderMap().put(
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.class,
                new AdLiveMessageInfoParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.IntValueHandler.IntValueData.class,
                new IntValueJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkTemplateModel.class,
                new TkTemplateJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkPageState.class,
                new TkPageStateJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.model.TkShowConfigModel.class,
                new TkShowConfigJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.config.KConfig.class,
                new KConfigParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.tachikoma.handler.TkStateHandler.TkState.class,
                new TkStateJsonParser());
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.ValueDataHandler.ValueData.class,
                new ValueDataParser());
        // Last entry. Every key in this method is a different class, so no put here replaces
        // another within one run, and the order of the entries does not change what the map holds.
        ParserRegistry.getHolderMap().put(
                com.kwad.components.core.webview.jshandler.JsDataHandler.JsData.class,
                new JsDataParser());
    }
}
