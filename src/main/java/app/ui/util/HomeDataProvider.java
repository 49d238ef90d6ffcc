package app.ui.util;

import com.zenberia.rmon.R;

import java.util.ArrayList;
import java.util.List;

import feature.home.model.bean.BannerBean;
import feature.home.model.bean.FuncBean;
import text.StringDecoder;

public class HomeDataProvider {
    public static List<BannerBean> getBannerList() {
        ArrayList<BannerBean> arrayList = new ArrayList<>();
        BannerBean bannerBean = new BannerBean();
        bannerBean.type = FuncBean.Type.safeCen;
        BannerBean.AlertInfo alert = new BannerBean.AlertInfo();
        alert.icon = R.mipmap.ic_wifi_red;
        alert.title = StringDecoder.decode("", "");
        alert.content = StringDecoder.decode("", "");
        alert.buttonText = StringDecoder.decode("", "");
        bannerBean.alertInfo = alert;
        BannerBean.NormalInfo normal = new BannerBean.NormalInfo();
        normal.icon = R.mipmap.ic_wifi_blue;
        normal.title = StringDecoder.decode("", "");
        normal.content = StringDecoder.decode("", "");
        normal.buttonText = StringDecoder.decode("", "");
        bannerBean.normalInfo = normal;
        arrayList.add(bannerBean);
        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.type = FuncBean.Type.signalCheck;
        BannerBean.AlertInfo alert2 = new BannerBean.AlertInfo();
        alert2.icon = R.mipmap.ic_signal_red;
        alert2.title = StringDecoder.decode("", "");
        alert2.content = StringDecoder.decode("", "");
        alert2.buttonText = StringDecoder.decode("", "");
        bannerBean2.alertInfo = alert2;
        BannerBean.NormalInfo normal2 = new BannerBean.NormalInfo();
        normal2.icon = R.mipmap.ic_wifi_blue;
        normal2.title = StringDecoder.decode("", "");
        normal2.content = StringDecoder.decode("", "");
        normal2.buttonText = StringDecoder.decode("", "");
        bannerBean2.normalInfo = normal2;
        arrayList.add(bannerBean2);
        BannerBean bannerBean3 = new BannerBean();
        bannerBean3.type = FuncBean.Type.garbage;
        BannerBean.AlertInfo alert3 = new BannerBean.AlertInfo();
        alert3.icon = R.mipmap.ic_garbage_red;
        alert3.title = StringDecoder.decode("", "");
        alert3.content = StringDecoder.decode("", "");
        alert3.buttonText = StringDecoder.decode("", "");
        bannerBean3.alertInfo = alert3;
        BannerBean.NormalInfo normal3 = new BannerBean.NormalInfo();
        normal3.icon = R.mipmap.ic_garbage_blue;
        normal3.title = StringDecoder.decode("", "");
        normal3.content = StringDecoder.decode("", "");
        normal3.buttonText = StringDecoder.decode("", "");
        bannerBean3.normalInfo = normal3;
        arrayList.add(bannerBean3);
        BannerBean bannerBean4 = new BannerBean();
        bannerBean4.type = FuncBean.Type.phoneSpeed;
        BannerBean.AlertInfo alert4 = new BannerBean.AlertInfo();
        alert4.icon = R.mipmap.ic_speed_red;
        alert4.title = StringDecoder.decode("", "");
        alert4.content = StringDecoder.decode("", "");
        alert4.buttonText = StringDecoder.decode("", "");
        bannerBean4.alertInfo = alert4;
        BannerBean.NormalInfo normal4 = new BannerBean.NormalInfo();
        normal4.icon = R.mipmap.ic_speed_blue;
        normal4.title = StringDecoder.decode("", "");
        normal4.content = StringDecoder.decode("", "");
        normal4.buttonText = StringDecoder.decode("", "");
        bannerBean4.normalInfo = normal4;
        arrayList.add(bannerBean4);
        BannerBean bannerBean5 = new BannerBean();
        bannerBean5.type = FuncBean.Type.phoneTemperature;
        BannerBean.AlertInfo alert5 = new BannerBean.AlertInfo();
        alert5.icon = R.mipmap.ic_tem_red;
        alert5.title = StringDecoder.decode("", "");
        alert5.content = StringDecoder.decode("", "");
        alert5.buttonText = StringDecoder.decode("", "");
        bannerBean5.alertInfo = alert5;
        BannerBean.NormalInfo normal5 = new BannerBean.NormalInfo();
        normal5.icon = R.mipmap.ic_tem_blue;
        normal5.title = StringDecoder.decode("", "");
        normal5.content = StringDecoder.decode("", "");
        normal5.buttonText = StringDecoder.decode("", "");
        bannerBean5.normalInfo = normal5;
        arrayList.add(bannerBean5);
        return arrayList;
    }

    public static List<FuncBean> getFuncList() {
        ArrayList<FuncBean> arrayList = new ArrayList<>();
        arrayList.add(new FuncBean(R.mipmap.ic_garbage, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.garbage));
        arrayList.add(new FuncBean(R.mipmap.ic_phone_speed, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.phoneSpeed));
        arrayList.add(new FuncBean(R.mipmap.ic_phone_temperature, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.phoneTemperature));
        arrayList.add(new FuncBean(R.mipmap.ic_network_speed, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.networkSpeed));
        arrayList.add(new FuncBean(R.mipmap.ic_safe_check, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.safeCheck));
        arrayList.add(new FuncBean(R.mipmap.ic_electricity, StringDecoder.decode("", ""), StringDecoder.decode("", ""), FuncBean.Type.electricity));
        return arrayList;
    }
}
