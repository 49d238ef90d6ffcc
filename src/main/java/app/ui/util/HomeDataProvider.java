/*
 * Builds the static home-screen content: a list of five banners and a list of six feature entries,
 * each tagged with a FuncBean.Type. Every call creates fresh lists and beans, so a caller can
 * modify a result without affecting later calls. All text comes from StringDecoder.decode at call
 * time, while images come from mipmap resources.
 */
package app.ui.util;

import com.zenberia.rmon.R;

import java.util.ArrayList;
import java.util.List;

import o0o0o0.ooo00o0.oo0o00o.bean.BannerBean;
import o0o0o0.ooo00o0.oo0o00o.bean.FuncBean;
import text.StringDecoder;

public class HomeDataProvider {
    /**
     * Returns the banners in fixed order: safeCen, signalCheck, garbage, phoneSpeed,
     * phoneTemperature. Each banner carries two Style objects, redStyle and blueStyle, each filled
     * with an image, title, description and button text. This method fills both styles and chooses
     * neither.
     */
    public static List<BannerBean> getBannerList() {
        ArrayList<BannerBean> banners = new ArrayList<>();
        BannerBean wifiBanner = new BannerBean();
        // Uses the same FuncBean.Type values as the getFuncList entries. Of the five banner types,
        // only garbage, phoneSpeed and phoneTemperature also appear in that list.
        wifiBanner.type = FuncBean.Type.safeCen;
        // The red style uses the red icon variant, and its strings are decoded separately from the
        // blue style's strings.
        BannerBean.Style wifiAlert = new BannerBean.Style();
        wifiAlert.imageRes = R.mipmap.ic_wifi_red;
        wifiAlert.title = StringDecoder.decode("", "");
        wifiAlert.desc = StringDecoder.decode("", "");
        wifiAlert.buttonText = StringDecoder.decode("", "");
        wifiBanner.redStyle = wifiAlert;
        BannerBean.Style wifiNormal = new BannerBean.Style();
        wifiNormal.imageRes = R.mipmap.ic_wifi_blue;
        wifiNormal.title = StringDecoder.decode("", "");
        wifiNormal.desc = StringDecoder.decode("", "");
        wifiNormal.buttonText = StringDecoder.decode("", "");
        wifiBanner.blueStyle = wifiNormal;
        banners.add(wifiBanner);
        // The second banner follows the same two-style pattern and is added after the safeCen
        // banner.
        BannerBean signalBanner = new BannerBean();
        signalBanner.type = FuncBean.Type.signalCheck;
        BannerBean.Style signalAlert = new BannerBean.Style();
        signalAlert.imageRes = R.mipmap.ic_signal_red;
        signalAlert.title = StringDecoder.decode("", "");
        signalAlert.desc = StringDecoder.decode("", "");
        signalAlert.buttonText = StringDecoder.decode("", "");
        signalBanner.redStyle = signalAlert;
        BannerBean.Style signalNormal = new BannerBean.Style();
        signalNormal.imageRes = R.mipmap.ic_wifi_blue;
        signalNormal.title = StringDecoder.decode("", "");
        signalNormal.desc = StringDecoder.decode("", "");
        signalNormal.buttonText = StringDecoder.decode("", "");
        signalBanner.blueStyle = signalNormal;
        banners.add(signalBanner);
        // The garbage banner repeats the red/blue pattern with its own pair of icons.
        BannerBean garbageBanner = new BannerBean();
        garbageBanner.type = FuncBean.Type.garbage;
        BannerBean.Style garbageAlert = new BannerBean.Style();
        garbageAlert.imageRes = R.mipmap.ic_garbage_red;
        garbageAlert.title = StringDecoder.decode("", "");
        garbageAlert.desc = StringDecoder.decode("", "");
        garbageAlert.buttonText = StringDecoder.decode("", "");
        garbageBanner.redStyle = garbageAlert;
        BannerBean.Style garbageNormal = new BannerBean.Style();
        garbageNormal.imageRes = R.mipmap.ic_garbage_blue;
        garbageNormal.title = StringDecoder.decode("", "");
        garbageNormal.desc = StringDecoder.decode("", "");
        garbageNormal.buttonText = StringDecoder.decode("", "");
        garbageBanner.blueStyle = garbageNormal;
        banners.add(garbageBanner);
        // The speed banner uses the red and blue speed icons, in the same structure as the others.
        BannerBean speedBanner = new BannerBean();
        speedBanner.type = FuncBean.Type.phoneSpeed;
        BannerBean.Style speedAlert = new BannerBean.Style();
        speedAlert.imageRes = R.mipmap.ic_speed_red;
        speedAlert.title = StringDecoder.decode("", "");
        speedAlert.desc = StringDecoder.decode("", "");
        speedAlert.buttonText = StringDecoder.decode("", "");
        speedBanner.redStyle = speedAlert;
        BannerBean.Style speedNormal = new BannerBean.Style();
        speedNormal.imageRes = R.mipmap.ic_speed_blue;
        speedNormal.title = StringDecoder.decode("", "");
        speedNormal.desc = StringDecoder.decode("", "");
        speedNormal.buttonText = StringDecoder.decode("", "");
        speedBanner.blueStyle = speedNormal;
        banners.add(speedBanner);
        // The temperature banner is the last one added, so it ends the returned list.
        BannerBean temperatureBanner = new BannerBean();
        temperatureBanner.type = FuncBean.Type.phoneTemperature;
        BannerBean.Style temperatureAlert = new BannerBean.Style();
        temperatureAlert.imageRes = R.mipmap.ic_tem_red;
        temperatureAlert.title = StringDecoder.decode("", "");
        temperatureAlert.desc = StringDecoder.decode("", "");
        temperatureAlert.buttonText = StringDecoder.decode("", "");
        temperatureBanner.redStyle = temperatureAlert;
        BannerBean.Style temperatureNormal = new BannerBean.Style();
        temperatureNormal.imageRes = R.mipmap.ic_tem_blue;
        temperatureNormal.title = StringDecoder.decode("", "");
        temperatureNormal.desc = StringDecoder.decode("", "");
        temperatureNormal.buttonText = StringDecoder.decode("", "");
        temperatureBanner.blueStyle = temperatureNormal;
        banners.add(temperatureBanner);
        // List order is the order the caller receives. Adding a banner means writing another full
        // block with both styles set.
        return banners;
    }

    /**
     * Returns six entries in fixed order: garbage, phoneSpeed, phoneTemperature, networkSpeed,
     * safeCheck, electricity. Each FuncBean gets an icon resource, two decoded strings and its
     * Type, and the Type is the only non-display value each entry carries here.
     */
    public static List<FuncBean> getFuncList() {
        ArrayList<FuncBean> funcs = new ArrayList<>();
        funcs.add(new FuncBean(R.mipmap.ic_garbage, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.garbage));
        funcs.add(new FuncBean(R.mipmap.ic_phone_speed, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.phoneSpeed));
        funcs.add(new FuncBean(R.mipmap.ic_phone_temperature, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.phoneTemperature));
        funcs.add(new FuncBean(R.mipmap.ic_network_speed, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.networkSpeed));
        funcs.add(new FuncBean(R.mipmap.ic_safe_check, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.safeCheck));
        funcs.add(new FuncBean(R.mipmap.ic_electricity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.electricity));
        return funcs;
    }
}
