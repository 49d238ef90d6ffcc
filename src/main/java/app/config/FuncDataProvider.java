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
        List<BannerBean> list = new ArrayList<>();
        BannerBean bean = new BannerBean();
        bean.type = FuncBean.Type.safeCen;
        BannerBean.Style iconStyle = new BannerBean.Style();
        iconStyle.imageRes = R.mipmap.ic_wifi_red;
        iconStyle.title = StringDecoder.decode("", "");
        iconStyle.desc = StringDecoder.decode("", "");
        iconStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = iconStyle;
        BannerBean.Style altStyle = new BannerBean.Style();
        altStyle.imageRes = R.mipmap.ic_wifi_blue;
        altStyle.title = StringDecoder.decode("", "");
        altStyle.desc = StringDecoder.decode("", "");
        altStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = altStyle;
        list.add(bean);
        bean = new BannerBean();
        bean.type = FuncBean.Type.signalCheck;
        iconStyle = new BannerBean.Style();
        iconStyle.imageRes = R.mipmap.ic_signal_red;
        iconStyle.title = StringDecoder.decode("", "");
        iconStyle.desc = StringDecoder.decode("", "");
        iconStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = iconStyle;
        altStyle = new BannerBean.Style();
        altStyle.imageRes = R.mipmap.ic_wifi_blue;
        altStyle.title = StringDecoder.decode("", "");
        altStyle.desc = StringDecoder.decode("", "");
        altStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = altStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.garbage;
        iconStyle = new BannerBean.Style();
        iconStyle.imageRes = R.mipmap.ic_garbage_red;
        iconStyle.title = StringDecoder.decode("", "");
        iconStyle.desc = StringDecoder.decode("", "");
        iconStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = iconStyle;
        altStyle = new BannerBean.Style();
        altStyle.imageRes = R.mipmap.ic_garbage_blue;
        altStyle.title = StringDecoder.decode("", "");
        altStyle.desc = StringDecoder.decode("", "");
        altStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = altStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.phoneSpeed;
        iconStyle = new BannerBean.Style();
        iconStyle.imageRes = R.mipmap.ic_speed_red;
        iconStyle.title = StringDecoder.decode("", "");
        iconStyle.desc = StringDecoder.decode("", "");
        iconStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = iconStyle;
        altStyle = new BannerBean.Style();
        altStyle.imageRes = R.mipmap.ic_speed_blue;
        altStyle.title = StringDecoder.decode("", "");
        altStyle.desc = StringDecoder.decode("", "");
        altStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = altStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.phoneTemperature;
        iconStyle = new BannerBean.Style();
        iconStyle.imageRes = R.mipmap.ic_tem_red;
        iconStyle.title = StringDecoder.decode("", "");
        iconStyle.desc = StringDecoder.decode("", "");
        iconStyle.buttonText = StringDecoder.decode("", "");
        bean.redStyle = iconStyle;
        altStyle = new BannerBean.Style();
        altStyle.imageRes = R.mipmap.ic_tem_blue;
        altStyle.title = StringDecoder.decode("", "");
        altStyle.desc = StringDecoder.decode("", "");
        altStyle.buttonText = StringDecoder.decode("", "");
        bean.blueStyle = altStyle;
        list.add(bean);

        return list;
    }
}
