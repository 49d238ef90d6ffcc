package app.config;

import com.zenberia.rmon.R;
import com.zenberia.rmon.bean.BannerBean;
import com.zenberia.rmon.bean.FuncBean;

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
        BannerBean.BannerIconStyle iconStyle = new BannerBean.BannerIconStyle();
        iconStyle.iconRes = R.mipmap.ic_wifi_red;
        iconStyle.titleText = StringDecoder.decode("", "");
        iconStyle.subtitleText = StringDecoder.decode("", "");
        iconStyle.actionText = StringDecoder.decode("", "");
        bean.iconStyle = iconStyle;
        BannerBean.BannerAltStyle altStyle = new BannerBean.BannerAltStyle();
        altStyle.iconRes = R.mipmap.ic_wifi_blue;
        altStyle.titleText = StringDecoder.decode("", "");
        altStyle.subtitleText = StringDecoder.decode("", "");
        altStyle.actionText = StringDecoder.decode("", "");
        bean.altStyle = altStyle;
        list.add(bean);
        bean = new BannerBean();
        bean.type = FuncBean.Type.signalCheck;
        iconStyle = new BannerBean.BannerIconStyle();
        iconStyle.iconRes = R.mipmap.ic_signal_red;
        iconStyle.titleText = StringDecoder.decode("", "");
        iconStyle.subtitleText = StringDecoder.decode("", "");
        iconStyle.actionText = StringDecoder.decode("", "");
        bean.iconStyle = iconStyle;
        altStyle = new BannerBean.BannerAltStyle();
        altStyle.iconRes = R.mipmap.ic_wifi_blue;
        altStyle.titleText = StringDecoder.decode("", "");
        altStyle.subtitleText = StringDecoder.decode("", "");
        altStyle.actionText = StringDecoder.decode("", "");
        bean.altStyle = altStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.garbage;
        iconStyle = new BannerBean.BannerIconStyle();
        iconStyle.iconRes = R.mipmap.ic_garbage_red;
        iconStyle.titleText = StringDecoder.decode("", "");
        iconStyle.subtitleText = StringDecoder.decode("", "");
        iconStyle.actionText = StringDecoder.decode("", "");
        bean.iconStyle = iconStyle;
        altStyle = new BannerBean.BannerAltStyle();
        altStyle.iconRes = R.mipmap.ic_garbage_blue;
        altStyle.titleText = StringDecoder.decode("", "");
        altStyle.subtitleText = StringDecoder.decode("", "");
        altStyle.actionText = StringDecoder.decode("", "");
        bean.altStyle = altStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.phoneSpeed;
        iconStyle = new BannerBean.BannerIconStyle();
        iconStyle.iconRes = R.mipmap.ic_speed_red;
        iconStyle.titleText = StringDecoder.decode("", "");
        iconStyle.subtitleText = StringDecoder.decode("", "");
        iconStyle.actionText = StringDecoder.decode("", "");
        bean.iconStyle = iconStyle;
        altStyle = new BannerBean.BannerAltStyle();
        altStyle.iconRes = R.mipmap.ic_speed_blue;
        altStyle.titleText = StringDecoder.decode("", "");
        altStyle.subtitleText = StringDecoder.decode("", "");
        altStyle.actionText = StringDecoder.decode("", "");
        bean.altStyle = altStyle;
        list.add(bean);

        bean = new BannerBean();
        bean.type = FuncBean.Type.phoneTemperature;
        iconStyle = new BannerBean.BannerIconStyle();
        iconStyle.iconRes = R.mipmap.ic_tem_red;
        iconStyle.titleText = StringDecoder.decode("", "");
        iconStyle.subtitleText = StringDecoder.decode("", "");
        iconStyle.actionText = StringDecoder.decode("", "");
        bean.iconStyle = iconStyle;
        altStyle = new BannerBean.BannerAltStyle();
        altStyle.iconRes = R.mipmap.ic_tem_blue;
        altStyle.titleText = StringDecoder.decode("", "");
        altStyle.subtitleText = StringDecoder.decode("", "");
        altStyle.actionText = StringDecoder.decode("", "");
        bean.altStyle = altStyle;
        list.add(bean);

        return list;
    }
}
