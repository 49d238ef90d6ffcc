/*
 * Extracts identifying data from Android views for event tracking: class names, resource entry
 * names, display ids and the visible text of a view tree. collectTexts walks a view recursively
 * and picks text by widget type, with tag values taking precedence. getResourceName and
 * getClassName keep their results in static caches shared by all callers. On a cache miss for a
 * qualifying class, getClassName also updates WebViewDetector flags.
 */
package app.telemetry;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bytedance.applog.R;

import codec.StringDecoder;
import app.log.DefaultLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

@TargetApi(12)
public class ViewUtils {
    /**
     * Maps a class to its display name, holding at most 100 classes with least-recently-used
     * eviction.
     */
    public static LruCache<Class, String> classNameCache = new LruCache(100);
    /**
     * Ids whose resource name lookup threw, so that lookup is not retried; created lazily by
     * getResourceName.
     */
    public static Set<Integer> invalidIds = null;
    /**
     * Cache from resource id to entry name, created lazily by getResourceName.
     */
    public static SparseArray<String> resourceNames = null;

    /**
     * A null view counts as ignored, as does any view whose ignore tag holds a non-null value.
     */
    public static boolean isIgnored(View view) {
        return view == null || view.getTag(R.id.applog_tag_ignore) != null;
    }

    public static String getClassName(Class clazz) {
        String name = classNameCache.get(clazz);
        // A missing or empty entry is treated as a cache miss. Anonymous classes have an empty
        // simple name, so the decoded fallback is used for them.
        if (TextUtils.isEmpty(name)) {
            name = clazz.getSimpleName();
            if (TextUtils.isEmpty(name)) {
                name = StringDecoder.decode("", "");
            }
            classNameCache.put(clazz, name);
            // Detection runs only while all three flags are false. Once hasWebViewSdk is set here,
            // later cache misses skip it.
            if (!WebViewDetector.hasRecyclerView && !WebViewDetector.hasSystemWebViewHook && !WebViewDetector.hasWebViewSdk) {
                if (name.contains(StringDecoder.decode("", ""))) {
                    try {
                        Class<?> classz = WebViewDetector.findDeclaringClass(clazz);
                        // Both the declaring class and WebViewDetector.viewMethod must be non-null
                        // before the class is recorded; any exception is only logged.
                        if (!(classz == null || WebViewDetector.viewMethod == null)) {
                            WebViewDetector.webViewField = clazz;
                            WebViewDetector.hasWebViewSdk = true;
                        }
                    } catch (Exception e) {
                        DefaultLogger.getLogger().error(StringDecoder.decode("", ""), e, new Object[0]);
                    }
                }
            }
        }
        return name;
    }

    public static String truncate(String str) {
        if (str == null) {
            return "";
        }
        // Keeps at most the first 20 characters, so a 26-letter string keeps only its first 20
        // letters. Null becomes "".
        return (TextUtils.isEmpty(str) || str.length() <= 20) ? str : str.substring(0, 20);
    }

    public static boolean isPrimaryDisplay(Context context, int displayId) {
        boolean primary = true;
        try {
            String serviceName = StringDecoder.decode("", "");
            // Compares against the first display returned by the display service. Any failure,
            // such as an empty display array or a null service, leaves the result true.
            int firstDisplayId = ((DisplayManager) context.getSystemService(serviceName)).getDisplays()[0].getDisplayId();
            if (firstDisplayId != displayId) {
                primary = false;
            }
        } catch (Exception e) {
        }
        return primary;
    }

    /**
     * Lookup order: a String tag always wins, and with origin true nothing else is tried.
     * Otherwise the id must be above the threshold and not previously failed, and the cache is
     * checked before the Resources lookup.
     */
    public static String getResourceName(View v, boolean origin) {
        String res;

        Object name = v.getTag(84159242);
        if (name != null && name instanceof String) {
            return (String) name;
        }

        if (origin) {
            return null;
        }

        if (resourceNames == null) {
            resourceNames = new SparseArray<>();
        }

        if (invalidIds == null) {
            invalidIds = new HashSet<>();
        }

        int id = v.getId();
        // Ids at or below this threshold, including View.NO_ID (-1), return null without any
        // lookup.
        if (id > 0X7F000000 && !invalidIds.contains(id)) {
            res = resourceNames.get(id);
        } else {
            return null;
        }

        if (res != null) {
            return res;
        } else {
            try {
                name = v.getResources().getResourceEntryName(id);
                resourceNames.put(id, (String) name);
            } catch (Exception e) {
                // Remembering the failure means each bad id costs at most one exception.
                invalidIds.add(id);
                return null;
            }
        }
        return (String) name;
    }

    /**
     * Returns 0 for a null view, or for one with no Display, which is the case while it is not
     * attached to a window.
     */
    public static int getDisplayId2(View v) {
        if (v == null) {
            return 0;
        } else {
            Display display = v.getDisplay();
            return display != null ? display.getDisplayId() : 0;
        }
    }

    /**
     * Returns a list of strings: the text tag's String form if set, the texts of visible children
     * for a ViewGroup, or at most one value chosen by widget type. For a ViewGroup the list may be
     * empty, because the content description fallback below applies only when no list was built.
     */
    public static ArrayList<String> collectTexts(View v, String desc) {
        String text;
        ArrayList<String> texts = null;
        text = null;

        Object o = v.getTag(84159244);
        if (o != null) {
            text = String.valueOf(o);
        } else {
            if (v instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) v;
                int count = viewGroup.getChildCount();
                texts = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    final View child = viewGroup.getChildAt(i);
                    if (child.getVisibility() != View.VISIBLE) {
                        continue;
                    }
                    // Children get a null desc, so each one falls back to its own content
                    // description.
                    texts.addAll(collectTexts(child, null));
                }
            } else if (v instanceof EditText) {
                if (v.getTag(84159251) != null) {
                    EditText editText = (EditText) v;
                    int type = editText.getInputType() & 0xfff;
                    // password input types are never read
                    boolean isPassword = type == 129 || type == 225 || type == 18 || type == 145;
                    if (!isPassword) {
                        CharSequence fieldText;
                        try {
                            // Reads a hidden TextView field by reflection. Any failure is logged
                            // and yields "", which then triggers the description fallback.
                            Field field = TextView.class.getDeclaredField(StringDecoder.decode("", ""));
                            field.setAccessible(true);
                            fieldText = (CharSequence) field.get(editText);
                        } catch (Throwable e) {
                            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
                            fieldText = null;
                        }
                        if (fieldText == null) {
                            text = "";
                        } else {
                            text = fieldText.toString();
                        }
                    }
                }
            } else if (v instanceof RatingBar) {
                text = String.valueOf(((RatingBar) v).getRating());
            } else if (v instanceof Spinner) {
                Spinner spinner = (Spinner) v;
                // A String selection is used directly; otherwise the selected view's text is used
                // when that view is a TextView.
                Object selectedItem = spinner.getSelectedItem();
                if (selectedItem instanceof String) {
                    text = (String) selectedItem;
                } else {
                    View selectedView = spinner.getSelectedView();
                    if (selectedView instanceof TextView) {
                        TextView tv = (TextView) selectedView;
                        if (tv.getText() != null) {
                            text = tv.getText().toString();
                        }
                    }
                }
            } else if (v instanceof SeekBar) {
                text = String.valueOf(((SeekBar) v).getProgress());
            } else if (v instanceof RadioGroup) {
                RadioGroup radioGroup = (RadioGroup) v;
                View checked = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
                if (checked instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) checked;
                    if (radioButton.getText() != null) {
                        text = radioButton.getText().toString();
                    }
                }
            } else if (v instanceof TextView) {
                CharSequence t = ((TextView) v).getText();
                if (t != null) {
                    text = t.toString();
                }
            } else if (v instanceof ImageView) {
                // An image has no text of its own, so the caller-supplied description stands in
                // for it.
                if (!TextUtils.isEmpty(desc)) {
                    text = desc;
                }
            } else if (v instanceof WebView && !isWebViewPaused((WebView) v)) {
                text = ((WebView) v).getUrl();
            } else if (WebViewDetector.isTencentWebView(v)) {
                text = ((com.tencent.smtt.sdk.WebView) v).getUrl();
            }
        }
        // With no text, desc falls back to the content description (or the empty text), and
        // truncate keeps at most 20 characters. If the result is empty, the list is returned
        // empty.
        if (texts == null) {
            if (TextUtils.isEmpty(text)) {
                if (desc == null) {
                    if (v.getContentDescription() != null) {
                        desc = v.getContentDescription().toString();
                    } else {
                        desc = text;
                    }
                }
                desc = truncate(desc);
                text = desc;
            }
            texts = new ArrayList(1);
            if (!TextUtils.isEmpty(text)) {
                texts.add(text);
            }
        }
        return texts;
    }

    /**
     * Inspects hidden WebView internals by reflection, branching on whether a field's value equals
     * a decoded string. One branch reports whether a nested field is null; the other calls a
     * hidden int-argument method with 0 and returns its Boolean result. A non-Boolean result or
     * any exception gives false.
     */
    public static boolean isWebViewPaused(WebView webView) {
        try {
            Field field$CallbackProxy = WebView.class
                    .getDeclaredField(StringDecoder.decode("", ""));
            field$CallbackProxy.setAccessible(true);
            Object o1 = field$CallbackProxy.get(webView);
            if (StringDecoder.decode("", "").equals(o1)) {
                Field field$CallbackProxy2 = o1.getClass()
                        .getDeclaredField(StringDecoder.decode("", ""));
                field$CallbackProxy2.setAccessible(true);
                return field$CallbackProxy2.get(o1) == null;
            } else {
                Field field$CallbackProxy3 = o1.getClass().getDeclaredField(StringDecoder.decode("", ""));
                field$CallbackProxy3.setAccessible(true);
                Object o2 = field$CallbackProxy3.get(o1);
                Method m = o2.getClass()
                        .getDeclaredMethod(StringDecoder.decode("", ""), Integer.TYPE);
                m.setAccessible(true);
                Object result = m.invoke(o2, 0);
                if (result instanceof Boolean) {
                    return (Boolean) result;
                }
                return false;
            }
        } catch (Exception e) {
            DefaultLogger.getLogger().logTagsThrowable(Collections.singletonList(StringDecoder.decode("", "")), StringDecoder.decode("", ""), e, new Object[0]);
            return false;
        }
    }
}
