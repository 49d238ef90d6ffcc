/*
 * Supplies the ad SDK's privacy and device-identity settings. It hands over the Android ID and
 * OAID from app helpers and keeps the base class's MAC address. It refuses Wi-Fi state access and
 * allows external writes, audio recording and Android ID use.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import app.util.DeviceInfo;
import app.common.DeviceIdHolder;

public class AdCustomController extends TTCustomController {

    @Override
    public String getAndroidId() {
        return DeviceInfo.getAndroidId();
    }

    @Override
    public String getMacAddress() {
        // Defers to the base controller instead of supplying a value of its own.
        return super.getMacAddress();
    }

    @Override
    public String getDevOaid() {
        return DeviceIdHolder.getOaid();
    }

    @Override
    public boolean isCanUseWifiState() {
        return false;
    }

    @Override
    public MediationPrivacyConfig getMediationPrivacyConfig() {
        // Personalised ads are left unrestricted and programmatic recommendation is turned on.
        return new MediationPrivacyConfig() {
            @Override
            public boolean isLimitPersonalAds() {
                return false;
            }

            @Override
            public boolean isProgrammaticRecommend() {
                return true;
            }
        };
    }

    @Override
    public boolean isCanUseWriteExternal() {
        return true;
    }

    @Override
    public boolean isCanUsePermissionRecordAudio(){
        return true;
    }

    @Override
    public boolean isCanUseAndroidId() {
        return true;
    }
}
