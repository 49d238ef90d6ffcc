package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import app.descriptor.IdProvider;
import app.descriptor.RequestOptions;
import app.telemetry.AppInfo;
import app.telemetry.PrefsStore;
import app.telemetry.StoreFactory;
import app.telemetry.Telemetry;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

/** The device ids DeviceIdHelper reads, and the request parameters it makes of them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsSerialAndMacOrOpenUdid() {
        assertEquals(Build.SERIAL, DeviceIdHelper.getSerialNumber(context));
        IdProvider provider = new IdProvider() {
            @Override
            public String getDeviceId() {
                return "device-1";
            }

            @Override
            public String getOpenUdid() {
                return "udid-1";
            }
        };
        assertEquals("udid-1", DeviceIdHelper.getMacOrDefault(provider, context));
        JSONArray sims = new JSONArray();
        sims.put(new JSONObject());
        assertFalse(DeviceIdHelper.hasNonEmptyEntry(sims));
        assertTrue(DeviceIdHelper.hasNonEmptyEntryJson("[{\"\":\"8986\"}]"));
    }

    @Test
    public void readsEachSlotsImeiWithNoSimInserted() throws Exception {
        // the permission and the service are named by hidden strings (""): granted and served under ""
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("");
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setPhoneCount(2);
        shadowOf(tm).setImei(0, "imei-0");
        shadowOf(tm).setImei(1, "imei-1");
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext())).setSystemService("", tm);
        PrefsStore.instance = null; // fresh stores: every id is kept under the hidden key "", of any test
        StoreFactory.stores.clear();
        try {
            JSONArray ids = DeviceIdHelper.getDeviceIdArray(context);
            // a MEID and an IMEI entry for each of the two slots; the IMEI's is filled (its keys are all "")
            assertEquals(4, ids.length());
            assertEquals(1, ids.getJSONObject(3).length());
        } finally {
            PrefsStore.instance = null;
            StoreFactory.stores.clear();
        }
    }

    @Test
    public void putsHeaderIdsIntoRequestParameters() throws Exception {
        AppInfo app = Telemetry.start(Telemetry.config("app-16", new MockWebServer()));
        // the header's id keys are hidden strings (""): the value under "" goes into the parameters
        JSONObject header = new JSONObject().put("", "id-7");
        Map<String, String> params = new HashMap<>();
        DeviceIdHelper.putIdParams(app.urlBuilder, header, params, true, RequestOptions.EXTENDED);
        assertEquals("id-7", params.get(""));
        Map<String, String> plain = new HashMap<>();
        DeviceIdHelper.putIdParams(app.urlBuilder, new JSONObject(), plain, true, RequestOptions.DEFAULT);
        assertTrue(plain.isEmpty());
    }
}
