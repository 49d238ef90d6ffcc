/*
 * Works out a page title, a page path and extra JSON from any page object, and loads class-name
 * lists whose entries may or may not exist at runtime. Each lookup first tries a PageData
 * implementation. It then tries a PageMeta annotation, unless ConfigHelper's PAGE_ANNOTATION_FLAG
 * is set, and finally falls back to Activity details or the class name. An exception from a
 * PageData call is logged under logTag and the next source is tried. The static block fills
 * primaryClasses and secondaryClasses once, at class load, from the name lists.
 */
package app.telemetry;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import app.annotation.PageMeta;
import app.descriptor.PageData;
import app.log.DefaultLogger;
import app.strings.StringCipher;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ObjectInfo {

    public static final List<String> primaryClassNames = Collections.singletonList(StringCipher.decode("", ""));

    public static final List<String> secondaryClassNames = Arrays.asList(StringCipher.decode("", ""), StringCipher.decode("", ""),
            StringCipher.decode("", ""));

    /**
     * These lists are written only by the static block below, so their order follows the name
     * lists with unloadable names skipped.
     */
    public static final List<Class<?>> primaryClasses = new ArrayList<Class<?>>();
    public static final List<Class<?>> secondaryClasses = new ArrayList<Class<?>>();

    // 只保留当前环境中能加载到的类
    static {
        for (String name : primaryClassNames) {
            // A null result is treated as "class absent", so a missing optional class never fails
            // class initialisation.
            Class<?> c = JsonUtils2.loadClass(name);
            if (c != null) {
                primaryClasses.add(c);
            }
        }
        for (String name : secondaryClassNames) {
            Class<?> c = JsonUtils2.loadClass(name);
            if (c != null) {
                secondaryClasses.add(c);
            }
        }
    }

    /**
     * 获取页面标题。
     * <p>
     * 依次从[PageData]、注解、[Activity]标题、ActionBar标题和Activity的label获取，如果以上为空，则返回输入对象的类名。
     */
    public static String getTitle(Object object) {
        // A null object gives an empty string rather than a class name.
        if (object == null) {
            return "";
        }

        if (object instanceof PageData) {
            // If title() throws, the error is logged and the lookup carries on with the annotation
            // and Activity sources instead of failing.
            try {
                return ((PageData) object).title();
            } catch (Throwable t) {
                DefaultLogger.getLogger().logTagsThrowable(logTag, StringCipher.decode("", ""), t);
            }
        }

        // The annotation is read only while the page-annotation flag is unset, and an annotation
        // with an empty title falls through to the next source.
        if (!ConfigHelper.isSet(ConfigHelper.PAGE_ANNOTATION_FLAG) && object.getClass().isAnnotationPresent(PageMeta.class)) {
            PageMeta annotation = object.getClass().getAnnotation(PageMeta.class);
            if (annotation != null) {
                if (!TextUtils.isEmpty(annotation.title())) {
                    return annotation.title();
                }
            }
        }

        if (object instanceof Activity) {
            {
                Activity activity = ((Activity) object);
                String title = null;
                // A non-empty window title wins outright, before any action bar is looked at.
                if (!TextUtils.isEmpty(activity.getTitle())) {
                    return activity.getTitle().toString();
                }

                ActionBar actionBar = activity.getActionBar();
                if (actionBar != null) {
                    if (!TextUtils.isEmpty(actionBar.getTitle())) {
                        title = actionBar.getTitle().toString();
                    }
                } else {
                    // Without a framework ActionBar, the activity is matched against the first
                    // loadable of two class names. If it is an instance, a public no-arg method is
                    // invoked to get a bar object, and that object's own no-arg method supplies
                    // the title.
                    try {
                        Class<?> ta = JsonUtils2.loadFirstClass(
                                StringCipher.decode("", ""),
                                StringCipher.decode("", ""));

                        if (ta != null && ta.isInstance(activity)) {
                            Class<?> ac = activity.getClass();
                            Method gs = ac.getMethod(StringCipher.decode("", ""));
                            Object aba = gs.invoke(activity);
                            if (aba != null) {
                                Class<?> aca = aba.getClass();
                                Method ab = aca.getMethod(StringCipher.decode("", ""));
                                CharSequence resultTitle = (CharSequence) ab.invoke(aba);
                                if (resultTitle != null) {
                                    title = resultTitle.toString();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any reflection failure ends up here and leaves no title, so the label
                        // lookup runs next. This includes a missing method, an access error, or a
                        // result that is not a CharSequence and so fails the cast.
                        title = null;
                    }
                }

                if (!TextUtils.isEmpty(title)) {
                    return title;
                }
            }

            try {
                // This is the last Activity source: the component's manifest label via
                // PackageManager. A failure such as an unknown component is logged, not thrown.
                PackageManager pm = ((Activity) object).getPackageManager();
                if (pm != null) {
                    CharSequence label = pm.getActivityInfo(((Activity) object).getComponentName(), 0).loadLabel(pm);
                    if (!TextUtils.isEmpty(label)) {
                        return label.toString();
                    }
                }
            } catch (Exception e) {
                DefaultLogger.getLogger().logTagsThrowable(logTag, StringCipher.decode("", ""), e);
            }
        }
        // This is reached by non-Activity objects with no PageData or annotation title, and by
        // Activities whose every source was empty. getName gives the binary name, for example
        // Outer$Inner for a nested class.
        return object.getClass().getName();
    }

    /**
     * 通过反射调用对象的无参方法获取View。
     */
    public static View findView(Object object) {
        // The method is looked up by a decoded name; getMethod also finds inherited public
        // methods. Its result is kept only if it is a View. A missing method, a failed call, a
        // null object or a non-View result all give null, because every Throwable is swallowed.
        View view = null;
        try {
            Class<?> objectClass = object.getClass();
            String methodName = StringCipher.decode("", "");

            Method method = objectClass.getMethod(methodName);
            if (method != null) {
                Object result = method.invoke(object);
                if (result instanceof View) {
                    view = (View) result;
                }
            }
        } catch (Throwable t) {

        }
        return view;
    }

    /**
     * This single-tag list is passed to the logger by every logging call in this class.
     */
    public static final List<String> logTag = Collections.singletonList(StringCipher.decode("", ""));

    /**
     * 根据调用情况返回窗口路径。
     */
    public static String getPath(Object activity) {
        // The lookup order is the same as getTitle, but without the Activity sources.
        if (activity == null) {
            return "";
        }
        if (activity instanceof PageData) {
            try {
                return ((PageData) activity).path();
            } catch (Throwable t) {
                DefaultLogger.getLogger().logTagsThrowable(logTag, StringCipher.decode("", ""), t);
            }
        }

        if (!ConfigHelper.isSet(ConfigHelper.PAGE_ANNOTATION_FLAG) && activity.getClass().isAnnotationPresent(PageMeta.class)) {
            PageMeta annotation = activity.getClass().getAnnotation(PageMeta.class);
            if (annotation != null) {
                if (!TextUtils.isEmpty(annotation.path())) {
                    return annotation.path();
                }
            }
        }

        // getCanonicalName gives Outer.Inner for a nested class, unlike getName's Outer$Inner, and
        // returns null for anonymous or local classes.
        return activity.getClass().getCanonicalName();
    }

    public static JSONObject toJson(Object activity) {

        // Only PageData supplies extras; any other object, including null, or a getExtras() that
        // throws, gives null.
        if (activity instanceof PageData) {
            try {
                return ((PageData) activity).getExtras();
            } catch (Throwable t) {
                DefaultLogger.getLogger().logTagsThrowable(logTag, StringCipher.decode("", ""), t);
            }
        }
        return null;
    }
}
