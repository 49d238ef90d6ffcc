package com.evtelin.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;


import com.evtelin.connect.cache.CacheLocal;
import com.evtelin.connect.cache.ContextLocal;
import com.evtelin.connect.cache.ReadData;
import com.evtelin.connect.cache.data.business.AttributionData;
import com.evtelin.connect.cache.data.param.BaseParam;
import com.evtelin.connect.core.Constant;
import com.evtelin.connect.core.ConnectInitHandle;
import com.evtelin.connect.dto.ReportEcpmDto;
import com.evtelin.connect.enums.ConnectEnvEnum;
import com.evtelin.connect.enums.ServeEnum;
import com.evtelin.connect.util.ConnectJsonUtil;
import com.zenberia.rmon.App;

import java.math.BigDecimal;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectClientTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtLocalServer() throws Exception {
        server.start();
        BaseParam base = ReadData.getBaseParam();
        base.setApiAdBaseUrl(server.url("/ad").toString());
        base.setApiWzBaseUrl(server.url("/wz").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        CacheLocal.clearBean(AttributionData.class);
    }

    @Test
    public void appStartsTheClientAndTheStarterSwitchesServeAndEnvironment() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, ContextLocal.getContext());
        assertEquals(ServeEnum.AD, ConnectInitHandle.getServeEnum());
        assertEquals(App.CONNECT_APP_ID, ReadData.getProductParam().getAppId());

        ConnectApplication.starter(app).setApp(ServeEnum.WZ, "other").isDev();
        assertEquals(ServeEnum.WZ, ConnectInitHandle.getServeEnum());
        assertEquals(ConnectEnvEnum.DEV.getUrlWz(), ReadData.getBaseParam().getApiWzBaseUrl());
    }

    @Test
    public void ecpmReportWarnsWithoutAttributionAndStopsAtSigningWithIt() throws Exception {
        ReportEcpmDto dto = new ReportEcpmDto();
        dto.setCodeLoc("slot");
        dto.setEcpm(new BigDecimal("12.5"));
        Outcome<Void> before = new Outcome<>();
        ConnectAppUser.reportEcpm(dto, before);
        assertEquals("warn", before.await().kind);
        assertEquals(Constant.CLIENT_ERROR_STATUS, before.code);

        CacheLocal.setBean(AttributionData.class, ConnectJsonUtil.toBean("{\"appUserId\":\"u1\"}", AttributionData.class));
        Outcome<Void> after = new Outcome<>();
        ConnectAppUser.reportEcpm(dto, after);
        assertEquals("error", after.await().kind);
        assertEquals(Constant.SERVICE_ERROR_STATUS, after.code);
        // the request stops before the wire: SignUtil.toMd5 asks MessageDigest for a hidden (empty) algorithm name
        assertEquals(0, server.getRequestCount());
    }
}
