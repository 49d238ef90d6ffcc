/*
 * Calls the connect client's entry points with an Outcome callback and sorts each result by the
 * path that produced it: cached data answers "ok", a local precondition check answers "warn" with
 * CLIENT_ERROR_STATUS, and the request path ends in "error" with SERVICE_ERROR_STATUS. Before each
 * test a MockWebServer starts and both base URLs in the shared BaseParam are pointed at it. After
 * each test the server must have received no request, and the cached attribution, account and
 * product lists are cleared so nothing carries over through CacheLocal into the next test.
 * attributed() and loggedIn() seed that cache to move calls past their checks.
 */
package com.evtelin.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import app.monitor.AppMonitor;
import app.util.CloudAnalytics;

import cn.thinkingdata.analytics.TDAnalytics;

import com.evtelin.connect.cache.CacheLocal;
import com.evtelin.connect.cache.ContextLocal;
import com.evtelin.connect.cache.ReadData;
import com.evtelin.connect.cache.data.business.AccountInfoData;
import com.evtelin.connect.cache.data.business.AttributionData;
import com.evtelin.connect.cache.data.business.ProductAdCodeData;
import com.evtelin.connect.cache.data.business.ProductCloudData;
import com.evtelin.connect.cache.data.param.BaseParam;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.ConnectInitHandle;
import com.evtelin.connect.core.Constant;
import com.evtelin.connect.dto.AccountAssetsWithdrawalDto;
import com.evtelin.connect.dto.AccountBindAliPayDto;
import com.evtelin.connect.dto.AccountBindWeChatDto;
import com.evtelin.connect.dto.AccountPayOrderCheckDto;
import com.evtelin.connect.dto.AccountPayOrderCreateDto;
import com.evtelin.connect.dto.AttributionDto;
import com.evtelin.connect.dto.CustomMenuContentDto;
import com.evtelin.connect.dto.LlmConversationReasoningDto;
import com.evtelin.connect.dto.ReportConversionEventDto;
import com.evtelin.connect.dto.ReportEcpmDto;
import com.evtelin.connect.dto.ScheduleReportDto;
import com.evtelin.connect.dto.TaskScheduleRewardDto;
import com.evtelin.connect.enums.BehaviorTypeEnum;
import com.evtelin.connect.enums.ConnectEnvEnum;
import com.evtelin.connect.enums.MerchantEnum;
import com.evtelin.connect.enums.ServeEnum;
import com.evtelin.connect.enums.WithdrawalModeEnum;
import com.evtelin.connect.exc.WarningException;
import com.evtelin.connect.register.AttributionAccurateBeforeRegister;
import com.evtelin.connect.util.ConnectJsonUtil;
import com.evtelin.connect.util.ExceptionHandUtil;
import com.google.gson.reflect.TypeToken;
import com.zenberia.rmon.App;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The client's jobs as the app and TestMainUseCase call them. Every request that reaches ConnectHttpUtil stops at
 * SignUtil.toMd5, which asks MessageDigest for a hidden (empty) algorithm name: such calls end in error(500) before
 * anything reaches the local server that BaseParam points at. Answers from the client's cache and the checks made
 * before a request run for real.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectClientTest {
    /**
     * A fresh server for each test instance, started in pointAtLocalServer.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtLocalServer() throws Exception {
        server.start();
        // BaseParam is shared configuration, so changing its URLs here redirects every request the
        // client builds during the test.
        BaseParam base = ReadData.getBaseParam();
        base.setApiAdBaseUrl(server.url("/ad").toString());
        base.setApiWzBaseUrl(server.url("/wz").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Asserting zero requests at teardown makes any request that got past the signing step
        // fail the test that sent it.
        assertEquals(0, server.getRequestCount());
        server.shutdown();
        CacheLocal.clearBean(AttributionData.class);
        CacheLocal.clearBean(AccountInfoData.class);
        // The product lists are reset by storing null, while the single beans are removed with
        // clearBean.
        CacheLocal.setListBean(ProductAdCodeData.class, null);
        CacheLocal.setListBean(ProductCloudData.class, null);
    }

    private static void attributed() {
        // Caches an attribution that holds only appUserId u1, which is enough for the checks that
        // require an attributed user.
        CacheLocal.setBean(AttributionData.class, ConnectJsonUtil.toBean("{\"appUserId\":\"u1\"}", AttributionData.class));
    }

    private static void loggedIn() {
        // Login builds on attribution: the account bean adds accountWzId w1 on top of the same
        // user.
        attributed();
        CacheLocal.setBean(AccountInfoData.class, ConnectJsonUtil.toBean("{\"appUserId\":\"u1\",\"accountWzId\":\"w1\"}", AccountInfoData.class));
    }

    /** Makes the request with an Outcome as its callback (raw, as the client's own callers of every type). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Outcome<Object> call(Consumer<Callback> request) throws InterruptedException {
        // Hands the Outcome to the request as its callback and blocks in await until one of the
        // callback paths has reported.
        Outcome<Object> outcome = new Outcome<>();
        request.accept(outcome);
        return outcome.await();
    }

    @SuppressWarnings("rawtypes")
    private static void assertStopsAtSigning(Consumer<Callback> request) throws InterruptedException {
        Outcome<Object> outcome = call(request);
        // outcome.msg is the failure message, so a wrong kind shows the client's own text.
        assertEquals(outcome.msg, "error", outcome.kind);
        assertEquals(Constant.SERVICE_ERROR_STATUS, outcome.code);
    }

    @SuppressWarnings("rawtypes")
    private static void assertWarns(Consumer<Callback> request) throws InterruptedException {
        Outcome<Object> outcome = call(request);
        assertEquals(outcome.msg, "warn", outcome.kind);
        assertEquals(Constant.CLIENT_ERROR_STATUS, outcome.code);
    }

    @Test
    public void appStartsTheClientAndTheStarterSwitchesServeAndEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric creates the manifest's Application, and its startup is expected to have set
        // up the client already: the app as context, AD serve, and App.CONNECT_APP_ID as the
        // product app id.
        assertSame(app, ContextLocal.getContext());
        assertEquals(ServeEnum.AD, ConnectInitHandle.getServeEnum());
        assertEquals(App.CONNECT_APP_ID, ReadData.getProductParam().getAppId());

        // The starter chain switches serve to WZ and the environment to DEV, replacing the WZ URL
        // set in setup with the DEV one. No request follows, so the server count stays zero.
        ConnectApplication.starter(app).setApp(ServeEnum.WZ, "other").isDev();
        assertEquals(ServeEnum.WZ, ConnectInitHandle.getServeEnum());
        assertEquals(ConnectEnvEnum.DEV.getUrlWz(), ReadData.getBaseParam().getApiWzBaseUrl());
    }

    @Test
    public void attributionRoughFromAppAndAccurateWithTheOceanEngineStep() throws Exception {
        assertStopsAtSigning(App::requestAttribution);

        // Registers the Ocean Engine step that runs before accurate attribution. Afterwards
        // AppMonitor holds the Application with its options disabled, and no attribution was
        // cached because the request failed.
        AttributionAccurateBeforeRegister.injectionFuseOceanengine();
        AttributionDto dto = new AttributionDto();
        dto.setOaid("oaid");
        assertStopsAtSigning(cb -> ConnectAppUser.attributionAccurate(dto, cb));
        assertSame(RuntimeEnvironment.getApplication(), AppMonitor.instance.application);
        assertFalse(AppMonitor.instance.options.getEnabled());
        assertNull(ReadData.getAttributionInfo());
    }

    @Test
    public void productDataComesFromTheThirtySecondCacheElseFromTheServer() throws Exception {
        // A cached list with one empty entry answers getAdCode as "ok" with one item, without
        // going to the request path.
        CacheLocal.setListBean(ProductAdCodeData.class, ConnectJsonUtil.gson.fromJson("[{}]", new TypeToken<List<ProductAdCodeData>>() {
        }.getType()));
        Outcome<Object> cached = call(ConnectProduct::getAdCode);
        assertEquals("ok", cached.kind);
        assertEquals(1, ((List<?>) cached.data).size());

        // With insideCacheTime 0 the cached entry counts as stale, so getAdCode falls through to
        // the request path. The other product calls have no cached list here and take that path as
        // well.
        CacheLocal.setListBean(ProductAdCodeData.class, ConnectJsonUtil.gson.fromJson("[{\"insideCacheTime\":0}]", new TypeToken<List<ProductAdCodeData>>() {
        }.getType()));
        assertStopsAtSigning(ConnectProduct::getAdCode);
        assertStopsAtSigning(ConnectProduct::getAssets);
        assertStopsAtSigning(ConnectProduct::getMerchants);
        assertStopsAtSigning(ConnectProduct::getProtocols);
        assertStopsAtSigning(cb -> ConnectProduct.getCustomMenuContent(new CustomMenuContentDto(), cb));
    }

    @Test
    public void cloudAnalyticsSwitchesTrackingFromTheCloudConfiguration() throws Exception {
        for (boolean open : new boolean[]{false, true}) {
            // the analytics entry's cloud code is hidden (""), as is the code the app looks for
            CacheLocal.setListBean(ProductCloudData.class, ConnectJsonUtil.gson.fromJson(
                    "[{\"cloudCode\":\"other\",\"content\":\"{}\"},{\"cloudCode\":\"\",\"content\":\"{\\\"analyticsOpen\\\":" + open + "}\"}]",
                    new TypeToken<List<ProductCloudData>>() {
                    }.getType()));
            // An entry whose analyticsOpen is true should resume tracking (NORMAL), and false
            // should pause it (PAUSE).
            TDAnalytics.TDTrackStatus expected = open ? TDAnalytics.TDTrackStatus.NORMAL : TDAnalytics.TDTrackStatus.PAUSE;
            // Resetting trackStatus to null makes idleUntil wait for this round's write instead of
            // passing on the previous round's value.
            TDAnalytics.trackStatus = null;
            CloudAnalytics.fetchCloudConfig();
            Outcome.idleUntil(() -> TDAnalytics.trackStatus == expected);
            assertEquals(expected, TDAnalytics.trackStatus);
        }
    }

    @Test
    public void reportsNeedAnAttributedUserAndABehaviour() throws Exception {
        ReportEcpmDto ecpm = new ReportEcpmDto();
        ecpm.setCodeLoc("slot");
        ecpm.setEcpm(new BigDecimal("12.5"));
        ReportConversionEventDto event = new ReportConversionEventDto();
        ScheduleReportDto schedule = new ScheduleReportDto();
        TaskScheduleRewardDto reward = new TaskScheduleRewardDto();
        reward.setExpectRewards(Collections.emptyList());
        // Without an attributed user, both reports are refused locally with a warning.
        assertWarns(cb -> ConnectAppUser.reportEcpm(ecpm, cb));
        assertWarns(cb -> ConnectAppUser.taskScheduleReport(schedule, cb));

        attributed();
        assertStopsAtSigning(cb -> ConnectAppUser.reportEcpm(ecpm, cb));
        // Once attributed, reportEcpm goes on to the request path. A conversion event still warns
        // until it has a behaviour type, here ACT.
        assertWarns(cb -> ConnectAppUser.reportConversionEvent(event, cb));
        event.setBehaviorType(BehaviorTypeEnum.ACT);
        assertStopsAtSigning(cb -> ConnectAppUser.reportConversionEvent(event, cb));
        loggedIn();
        // The task schedule report, refused earlier, goes to the request path once an account is
        // cached.
        assertStopsAtSigning(cb -> ConnectAppUser.taskScheduleReport(schedule, cb));
        assertStopsAtSigning(cb -> ConnectAppUser.taskScheduleReward(reward, cb));
    }

    @Test
    public void accountCallsAnswerFromTheCachedAccountOrGoToTheServer() throws Exception {
        // Without a cached account, the account info and pay order checks warn.
        assertWarns(ConnectAppUser::accountInfo);
        assertWarns(cb -> ConnectAppUser.accountPayOrderCheck(new AccountPayOrderCheckDto(), cb));

        loggedIn();
        // When logged in, accountInfo answers from the cached account, so its JSON contains w1.
        Outcome<?> info = call(ConnectAppUser::accountInfo);
        assertEquals("ok", info.kind);
        assertTrue(ConnectJsonUtil.toJson(info.data).contains("w1"));
        Map<String, Object> attrs = new HashMap<>();
        // Builds a 2,100-character string of x's. Such a value is refused locally with a warning,
        // while a short value goes on to the request path.
        attrs.put("k", new String(new char[2100]).replace('\0', 'x'));
        assertWarns(cb -> ConnectAppUser.accountAttrReport(attrs, cb));

        AccountAssetsWithdrawalDto withdrawal = new AccountAssetsWithdrawalDto();
        withdrawal.setMode(WithdrawalModeEnum.ALIPAY);
        AccountPayOrderCreateDto order = new AccountPayOrderCreateDto();
        order.setMerchant(MerchantEnum.ALIPAY);
        assertStopsAtSigning(ConnectAppUser::accountAttrInfo);
        assertStopsAtSigning(cb -> ConnectAppUser.accountAttrReport(Collections.singletonMap("k", "v"), cb));
        assertStopsAtSigning(ConnectAppUser::accountLogout);
        assertStopsAtSigning(ConnectAppUser::accountAuthClean);
        assertStopsAtSigning(cb -> ConnectAppUser.accountAssetsInfo("", cb));
        assertStopsAtSigning(cb -> ConnectAppUser.accountWithdraw("", cb));
        assertStopsAtSigning(cb -> ConnectAppUser.accountAssetsWithdrawal(withdrawal, cb));
        assertStopsAtSigning(cb -> ConnectAppUser.bindAlipay(new AccountBindAliPayDto(), cb));
        assertStopsAtSigning(cb -> ConnectAppUser.bindWeChat(new AccountBindWeChatDto(), cb));
        assertStopsAtSigning(cb -> ConnectAppUser.accountTaskInfo("", cb));
        assertStopsAtSigning(cb -> ConnectAppUser.accountPayGearPosition(null, cb));
        assertStopsAtSigning(cb -> ConnectAppUser.accountPayOrderCreate(order, cb));
        assertStopsAtSigning(cb -> ConnectAppUser.accountPayOrderCheck(new AccountPayOrderCheckDto(), cb));
        assertStopsAtSigning(cb -> ConnectAppUser.llmConversationReasoning(new LlmConversationReasoningDto(), cb));
        // logout and auth clean keep the cached account when the request fails
        assertTrue(ReadData.getAccountInfo() != null);
    }

    @Test
    public void listAnswersAreReadAsTheirBeans() {
        // toList reads a JSON array into typed beans, so the first entry's appUserId comes back as
        // u1.
        List<AttributionData> list = ConnectJsonUtil.toList("[{\"appUserId\":\"u1\"}]", AttributionData.class);
        assertEquals("u1", list.get(0).getAppUserId());
    }

    @Test
    public void menuFieldsHoldingAJsonObjectAreReadAsJson() {
        // checkJson is true for a field to leave as it is: anything but a JSON object
        assertFalse(ConnectJsonUtil.checkJson("{\"title\":\"a\"}"));
        assertTrue(ConnectJsonUtil.checkJson("a"));
    }

    @Test
    public void serverAnswersAreCheckedByLevel() {
        // An info-level answer passes without throwing.
        ExceptionHandUtil.validation("{\"level\":\"info\",\"data\":[]}");
        try {
            // A warn-level answer throws WarningException carrying its status (7) and msg
            // ("busy").
            ExceptionHandUtil.validation("{\"level\":\"warn\",\"status\":7,\"msg\":\"busy\"}");
            fail();
        } catch (WarningException e) {
            assertEquals(Integer.valueOf(7), e.getStatus());
            assertEquals("busy", e.getMessage());
        }
        // Both answers must throw a RuntimeException other than WarningException. Because
        // WarningException is caught first, a warning fails the test rather than counting as the
        // expected error.
        for (String answer : new String[]{"{\"level\":\"error\",\"msg\":\"down\"}", ""}) {
            try {
                ExceptionHandUtil.validation(answer);
                fail();
            } catch (WarningException e) {
                fail();
            } catch (RuntimeException expected) {
                // an error level, or no answer at all, is an error
            }
        }
    }
}
