package o0o0o0.ooo00o0.oo0o00o.bean;

/**
 * A page of the home banner: one style on a blue ground, one on a red ground
 */
public class BannerBean {
    public FuncBean.Type type;
    public Style blueStyle;
    public Style redStyle;

    public static class Style {
        public int imageRes;
        public String title;
        public String desc;
        public String buttonText;
    }
}
