/*
 * Checks that App.initAfterAgreement starts the ad SDK, with the manager's initializing flag set
 * until the main looper runs. It also checks the privacy answers the custom controller gives: no
 * Wi-Fi state, Android ID allowed, personal ads not limited, programmatic recommendation on.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.zenberia.rmon.App;

import app.common.DeviceIdHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {

    @Test
    public void theAdSdkStartsAfterTheAgreementWithTheAppsPrivacyAnswers() {
        App.initAfterAgreement();
        assertTrue(AdSdkManager.getInstance().initializing);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TTAdSdk.isSdkReady());
        assertFalse(AdSdkManager.getInstance().initializing);

        TTCustomController controller = AdSdkManager.createCustomController();
        assertFalse(controller.isCanUseWifiState());
        assertTrue(controller.isCanUseAndroidId());
        assertFalse(controller.getMediationPrivacyConfig().isLimitPersonalAds());
        assertTrue(controller.getMediationPrivacyConfig().isProgrammaticRecommend());
        // The controller was built before this OAID was saved, yet returns it, so getDevOaid reads
        // DeviceIdHolder each time it is called, not once when the controller is built.
        DeviceIdHolder.saveOaid("oaid-1");
        assertEquals("oaid-1", controller.getDevOaid());
    }
}
