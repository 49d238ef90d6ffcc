package app.applist;

import android.graphics.drawable.Drawable;

/**
 * 定义应用列表中的元素
 */
public class AppEntry implements Comparable<AppEntry> {
    public String label;
    public Drawable icon;
    public String packageName;
    public int priority;
    public int id;

    @Override
    public int compareTo(AppEntry info) {
        int now = getPriority();
        int other = info.getPriority();
        return other - now;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setId(int id) {
        this.id = id;
    }
}
