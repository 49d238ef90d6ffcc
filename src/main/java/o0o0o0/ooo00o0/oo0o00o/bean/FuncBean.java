/*
 * Holds one tile's image, title, description and type in public mutable fields; the constructor
 * sets all four, and Type lists the eight kinds of tile.
 */
package o0o0o0.ooo00o0.oo0o00o.bean;

/**
 * A tile of the home function list
 */
public class FuncBean {
    public enum Type {
        garbage, networkSpeed, electricity, phoneSpeed, phoneTemperature, safeCheck, safeCen, signalCheck
    }

    public int image;
    public String title;
    public String desc;
    public Type type;

    public FuncBean(int image, String title, String desc, Type type) {
        this.image = image;
        this.title = title;
        this.desc = desc;
        this.type = type;
    }
}
