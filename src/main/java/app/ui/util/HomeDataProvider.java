package app.ui.util;

import com.zenberia.rmon.R;

import java.util.ArrayList;
import java.util.List;

import o0o0o0.ooo00o0.oo0o00o.bean.BannerBean;
import o0o0o0.ooo00o0.oo0o00o.bean.FuncBean;
import text.StringDecoder;

public class HomeDataProvider {
    public static List<BannerBean> getBannerList() {
        ArrayList<BannerBean> arrayList = new ArrayList<>();
        BannerBean bannerBean = new BannerBean();
        bannerBean.type = FuncBean.Type.safeCen;
        BannerBean.Style alert = new BannerBean.Style();
        alert.imageRes = R.mipmap.ic_wifi_red;
        alert.title = StringDecoder.decode("", "");
        alert.desc = StringDecoder.decode("", "");
        alert.buttonText = StringDecoder.decode("", "");
        bannerBean.redStyle = alert;
        BannerBean.Style normal = new BannerBean.Style();
        normal.imageRes = R.mipmap.ic_wifi_blue;
        normal.title = StringDecoder.decode("", "");
        normal.desc = StringDecoder.decode("", "");
        normal.buttonText = StringDecoder.decode("", "");
        bannerBean.blueStyle = normal;
        arrayList.add(bannerBean);
        BannerBean bannerBean2 = new BannerBean();
        bannerBean2.type = FuncBean.Type.signalCheck;
        BannerBean.Style alert2 = new BannerBean.Style();
        alert2.imageRes = R.mipmap.ic_signal_red;
        alert2.title = StringDecoder.decode("", "");
        alert2.desc = StringDecoder.decode("", "");
        alert2.buttonText = StringDecoder.decode("", "");
        bannerBean2.redStyle = alert2;
        BannerBean.Style normal2 = new BannerBean.Style();
        normal2.imageRes = R.mipmap.ic_wifi_blue;
        normal2.title = StringDecoder.decode("", "");
        normal2.desc = StringDecoder.decode("", "");
        normal2.buttonText = StringDecoder.decode("", "");
        bannerBean2.blueStyle = normal2;
        arrayList.add(bannerBean2);
        BannerBean bannerBean3 = new BannerBean();
        bannerBean3.type = FuncBean.Type.garbage;
        BannerBean.Style alert3 = new BannerBean.Style();
        alert3.imageRes = R.mipmap.ic_garbage_red;
        alert3.title = StringDecoder.decode("", "");
        alert3.desc = StringDecoder.decode("", "");
        alert3.buttonText = StringDecoder.decode("", "");
        bannerBean3.redStyle = alert3;
        BannerBean.Style normal3 = new BannerBean.Style();
        normal3.imageRes = R.mipmap.ic_garbage_blue;
        normal3.title = StringDecoder.decode("", "");
        normal3.desc = StringDecoder.decode("", "");
        normal3.buttonText = StringDecoder.decode("", "");
        bannerBean3.blueStyle = normal3;
        arrayList.add(bannerBean3);
        BannerBean bannerBean4 = new BannerBean();
        bannerBean4.type = FuncBean.Type.phoneSpeed;
        BannerBean.Style alert4 = new BannerBean.Style();
        alert4.imageRes = R.mipmap.ic_speed_red;
        alert4.title = StringDecoder.decode("", "");
        alert4.desc = StringDecoder.decode("", "");
        alert4.buttonText = StringDecoder.decode("", "");
        bannerBean4.redStyle = alert4;
        BannerBean.Style normal4 = new BannerBean.Style();
        normal4.imageRes = R.mipmap.ic_speed_blue;
        normal4.title = StringDecoder.decode("", "");
        normal4.desc = StringDecoder.decode("", "");
        normal4.buttonText = StringDecoder.decode("", "");
        bannerBean4.blueStyle = normal4;
        arrayList.add(bannerBean4);
        BannerBean bannerBean5 = new BannerBean();
        bannerBean5.type = FuncBean.Type.phoneTemperature;
        BannerBean.Style alert5 = new BannerBean.Style();
        alert5.imageRes = R.mipmap.ic_tem_red;
        alert5.title = StringDecoder.decode("", "");
        alert5.desc = StringDecoder.decode("", "");
        alert5.buttonText = StringDecoder.decode("", "");
        bannerBean5.redStyle = alert5;
        BannerBean.Style normal5 = new BannerBean.Style();
        normal5.imageRes = R.mipmap.ic_tem_blue;
        normal5.title = StringDecoder.decode("", "");
        normal5.desc = StringDecoder.decode("", "");
        normal5.buttonText = StringDecoder.decode("", "");
        bannerBean5.blueStyle = normal5;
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
