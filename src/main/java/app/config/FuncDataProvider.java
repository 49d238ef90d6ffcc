/*
 * Supplies the fixed data for the app's feature grid and banner carousel. Every call builds new
 * bean objects whose labels come from StringDecoder and whose icons are mipmap resources. getFuncs
 * returns six FuncBean entries in a fixed order. getBanners returns five BannerBean entries, each
 * carrying a red and a blue Style variant tied to a FuncBean.Type.
 */
package app.config;

import com.zenberia.rmon.R;
import o0o0o0.ooo00o0.oo0o00o.bean.BannerBean;
import o0o0o0.ooo00o0.oo0o00o.bean.FuncBean;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

public class FuncDataProvider {

    /**
     * 获取APP的模块功能数据
     */
    public static List<FuncBean> getFuncs() {
        // Entries are added in display order: garbage, phone speed, temperature, network speed,
        // safe check and electricity. Each gets an icon, two decoded strings and the type used to
        // route the tap.
        ArrayList<FuncBean> list = new ArrayList<>();
        list.add(new FuncBean(R.mipmap.ic_garbage,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                FuncBean.Type.garbage));
        list.add(new FuncBean(R.mipmap.ic_phone_speed,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                FuncBean.Type.phoneSpeed));
        list.add(new FuncBean(R.mipmap.ic_phone_temperature,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                FuncBean.Type.phoneTemperature));
        list.add(new FuncBean(R.mipmap.ic_network_speed,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                FuncBean.Type.networkSpeed));
        list.add(new FuncBean(R.mipmap.ic_safe_check,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                FuncBean.Type.safeCheck));
        list.add(new FuncBean(R.mipmap.ic_electricity,
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                FuncBean.Type.electricity));
        return list;
    }

    /**
     * 获取横幅数据
     */
    public static List<BannerBean> getBanners() {
        // Each banner pairs a FuncBean.Type with two complete Style objects, red and blue, each
        // with its own image, title, description and button text.
        List<BannerBean> list = new ArrayList<>();
        BannerBean bean = new BannerBean();
        bean.type = FuncBean.Type.safeCen;
        BannerBean.Style redStyle = new BannerBean.Style();
        redStyle.imageRes = R.mipmap.ic_wifi_red;
        redStyle.title = StringDecoder.decode("", "");
        redStyle.desc = StringDecoder.decode("", "");
        redStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = redStyle;
        BannerBean.Style blueStyle = new BannerBean.Style();
        blueStyle.imageRes = R.mipmap.ic_wifi_blue;
        blueStyle.title = StringDecoder.decode("", "");
        blueStyle.desc = StringDecoder.decode("", "");
        blueStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = blueStyle;
        list.add(bean);
        // A new BannerBean is also required here, since list.add stores the reference and not a
        // copy.
        bean = new BannerBean();
        bean.type = FuncBean.Type.signalCheck;
        // A fresh Style is created before filling it. Reusing the previous object would overwrite
        // the style already stored in the bean added just before.
        redStyle = new BannerBean.Style();
        redStyle.imageRes = R.mipmap.ic_signal_red;
        redStyle.title = StringDecoder.decode("", "");
        redStyle.desc = StringDecoder.decode("", "");
        redStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = redStyle;
        blueStyle = new BannerBean.Style();
        blueStyle.imageRes = R.mipmap.ic_wifi_blue;
        blueStyle.title = StringDecoder.decode("", "");
        blueStyle.desc = StringDecoder.decode("", "");
        blueStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = blueStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.garbage;
        redStyle = new BannerBean.Style();
        redStyle.imageRes = R.mipmap.ic_garbage_red;
        redStyle.title = StringDecoder.decode("", "");
        redStyle.desc = StringDecoder.decode("", "");
        redStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = redStyle;
        blueStyle = new BannerBean.Style();
        blueStyle.imageRes = R.mipmap.ic_garbage_blue;
        blueStyle.title = StringDecoder.decode("", "");
        blueStyle.desc = StringDecoder.decode("", "");
        blueStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = blueStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.phoneSpeed;
        redStyle = new BannerBean.Style();
        redStyle.imageRes = R.mipmap.ic_speed_red;
        redStyle.title = StringDecoder.decode("", "");
        redStyle.desc = StringDecoder.decode("", "");
        redStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = redStyle;
        blueStyle = new BannerBean.Style();
        blueStyle.imageRes = R.mipmap.ic_speed_blue;
        blueStyle.title = StringDecoder.decode("", "");
        blueStyle.desc = StringDecoder.decode("", "");
        blueStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = blueStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.phoneTemperature;
        redStyle = new BannerBean.Style();
        redStyle.imageRes = R.mipmap.ic_tem_red;
        redStyle.title = StringDecoder.decode("", "");
        redStyle.desc = StringDecoder.decode("", "");
        redStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = redStyle;
        blueStyle = new BannerBean.Style();
        blueStyle.imageRes = R.mipmap.ic_tem_blue;
        blueStyle.title = StringDecoder.decode("", "");
        blueStyle.desc = StringDecoder.decode("", "");
        blueStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = blueStyle;
        list.add(bean);

        // Five banners are returned in the order added: safeCen, signalCheck, garbage, phoneSpeed
        // and phoneTemperature.
        return list;
    }
}
