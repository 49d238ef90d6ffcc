/*
 * Covers small UI helpers: the toast helpers, the home screen's fixed tile and banner lists, fade
 * and rotate animations, the TextColorStyler that turns typed attributes into colour states, a
 * gradient span and a shadow, the ArgbGradient stepper, and DeviceUtils' app list and device
 * score. The styler tests build a TypedArray from chosen attributes and pass a StyleAttrs whose
 * getters return indices into it, so each styler role maps to a known attribute or to one left
 * unset.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.applist.AppEntry;
import app.common.DeviceUtils;
import app.garvalin.ArgbGradient;
import app.span.CombinedSpan;
import app.style.StyleAttrs;
import app.textcolor.TextColorStyler;

import com.zenberia.rmon.R;

import java.util.List;

import o0o0o0.ooo00o0.oo0o00o.bean.BannerBean;
import o0o0o0.ooo00o0.oo0o00o.bean.FuncBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    /**
     * The Robolectric application is the context for the views and resources built here.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void toastShowsItsTextInTheCustomLayout() {
        ToastUtils2.showToast("Saved");
        // The toast uses a custom view, and its text sits in the tv_toast TextView.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast);
        assertEquals("Saved", text.getText().toString());
        app.config.ToastUtils2.showShortToast("");
        // After the second helper's call with empty text, the count of shown toasts is still one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void homeProviderGivesTheTilesAndBanners() {
        List<FuncBean> funcs = HomeDataProvider.getFuncList();
        // Six tiles, garbage first and the electricity icon last; five banners, whose red and blue
        // styles carry separate images.
        assertEquals(6, funcs.size());
        assertEquals(FuncBean.Type.garbage, funcs.get(0).type);
        assertEquals(R.mipmap.ic_electricity, funcs.get(5).image);
        List<BannerBean> banners = HomeDataProvider.getBannerList();
        assertEquals(5, banners.size());
        assertEquals(FuncBean.Type.signalCheck, banners.get(1).type);
        assertEquals(R.mipmap.ic_signal_red, banners.get(1).redStyle.imageRes);
        assertEquals(R.mipmap.ic_tem_blue, banners.get(4).blueStyle.imageRes);
        // Both banner providers give the same red image for the third banner.
        assertEquals(app.config.FuncDataProvider.getBanners().get(2).redStyle.imageRes, banners.get(2).redStyle.imageRes);
    }

    @Test
    public void fadeAnimationsRunBothWays() {
        AnimationSet in = (AnimationSet) AnimationUtils.buildFadeInAnimation();
        // The fade-in set lasts 180 ms and starts with an alpha step; the exit set also leads with
        // one.
        assertEquals(180, in.getDuration());
        assertTrue(in.getAnimations().get(0) instanceof AlphaAnimation);
        assertTrue(((AnimationSet) app.config.AnimationHelper.buildExitAnimation()).getAnimations().get(0) instanceof AlphaAnimation);
        // The second argument of the rotate animation becomes its repeat count.
        assertEquals(2, AnimationUtils.createRotateAnimation(1000, 2).getRepeatCount());
    }

    @Test
    public void textColorStylerBuildsStatesAndAGradientShadow() {
        // Six attributes, read at indices 0 to 5; only the first three get values, so 3, 4 and 5
        // are unset.
        int[] attrs = {android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink,
                android.R.attr.textColorHighlight, android.R.attr.shadowColor, android.R.attr.colorPrimary};
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "#ff111111")
                .addAttribute(android.R.attr.textColorHint, "#ff222222")
                .addAttribute(android.R.attr.textColorLink, "#ff333333").build();
        TypedArray ta = context.getResources().obtainAttributes(set, attrs);
        // Each getter gives the index the styler reads for that role: pressed reads the hint
        // colour, disabled and gradient start the link colour, and roles on 3 or 5 find nothing.
        StyleAttrs indices = new StyleAttrs() {
            public int getTextColorAttr() { return 0; }
            public int getPressedColorAttr() { return 1; }
            public int getCheckedColorAttr() { return 0; } // none
            public int getDisabledColorAttr() { return 2; }
            public int getFocusedColorAttr() { return 3; }
            public int getSelectedColorAttr() { return 5; }
            public int getGradientStartAttr() { return 2; }
            public int getGradientMiddleAttr() { return 5; }
            public int getGradientEndAttr() { return 1; }
            public int getGradientColorAttr() { return 5; }
            public int getShadowOffsetAttr() { return 5; }
            public int getShadowRadiusAttr() { return 5; }
        };
        TextView view = new TextView(context);
        view.setText("Wi-Fi");
        // Offset and radius set here take the place of what the attributes would give.
        TextColorStyler styler = new TextColorStyler(view, ta, indices).setShadowOffset(2).setShadowRadius(3);
        styler.apply();

        int pressed = android.R.attr.state_pressed, enabled = android.R.attr.state_enabled;
        // Pressed and enabled give the hint colour; an empty state, not enabled, gives the
        // disabled link colour; enabled alone falls to the text colour.
        assertEquals(0xff222222, view.getTextColors().getColorForState(new int[]{pressed, enabled}, 0));
        assertEquals(0xff333333, view.getTextColors().getColorForState(new int[]{}, 0));
        assertEquals(0xff111111, view.getTextColors().getColorForState(new int[]{enabled}, 0));
        // One CombinedSpan covers all five characters; with the middle colour unset, the
        // gradient's second colour is the end colour, the hint at index 1, and the radius is the 3
        // set above.
        CombinedSpan[] spans = ((Spanned) view.getText()).getSpans(0, 5, CombinedSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0xff222222, spans[0].gradient.colors[1]);
        assertEquals(3, spans[0].shadow.radius);

        // Clearing the shadow removes the span and leaves plain text.
        styler.clearShadow();
        assertTrue(!(view.getText() instanceof Spanned));
    }

    @Test
    public void textColorStylerReadsTheShadowOffsetAsASize() {
        // Index 0 is a size of 3px; offset and radius both read it as a dimension, giving 3.
        int[] attrs = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.textColorHint};
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textSize, "3px")
                .addAttribute(android.R.attr.textColor, "#ff111111").build();
        TypedArray ta = context.getResources().obtainAttributes(set, attrs);
        StyleAttrs indices = new StyleAttrs() { // 0: the size, 1: the text colour, 2: none
            public int getTextColorAttr() { return 1; }
            public int getPressedColorAttr() { return 2; }
            public int getCheckedColorAttr() { return 2; }
            public int getDisabledColorAttr() { return 2; }
            public int getFocusedColorAttr() { return 2; }
            public int getSelectedColorAttr() { return 2; }
            public int getGradientStartAttr() { return 2; }
            public int getGradientMiddleAttr() { return 2; }
            public int getGradientEndAttr() { return 2; }
            public int getGradientColorAttr() { return 2; }
            public int getShadowOffsetAttr() { return 0; }
            public int getShadowRadiusAttr() { return 0; }
        };
        TextColorStyler styler = new TextColorStyler(new TextView(context), ta, indices);
        assertEquals(3, styler.getShadowOffset());
        assertEquals(3, styler.getShadowRadius());
    }

    @Test
    public void gradientStepsFromStartToEnd() {
        // Four steps from opaque black to the end colour; each step moves each channel a quarter
        // of the way, so step 2 is half way: alpha 255 - 100 = 155, red 100, green 50, blue 10.
        ArgbGradient gradient = new ArgbGradient(Color.argb(255, 0, 0, 0), Color.argb(55, 200, 100, 20), 4);
        assertEquals(Color.argb(255, 0, 0, 0), gradient.interpolate(0));
        assertEquals(Color.argb(155, 100, 50, 10), gradient.interpolate(2));
        assertEquals(Color.argb(55, 200, 100, 20), gradient.interpolate(4));
    }

    @Test
    public void deviceUtilsListsLaunchableAppsAndScoresTheDevice() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "org.example.notes";
        info.activityInfo.applicationInfo.nonLocalizedLabel = "Notes";
        // the launcher query's action and category are hidden strings, empty here
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("").addCategory(""), info);
        // Each resolved launcher entry becomes an AppEntry with its label, package and icon, and a
        // priority from 1 to 14.
        List<AppEntry> apps = DeviceUtils.getAppList(context);
        assertEquals(1, apps.size());
        assertEquals("Notes", apps.get(0).getLabel());
        assertEquals("org.example.notes", apps.get(0).getPackageName());
        assertTrue(apps.get(0).getPriority() >= 1 && apps.get(0).getPriority() < 15);
        assertNotNull(apps.get(0).getIcon());

        // no thermal readings on this host: the score is drawn from 26 to 30
        double score = DeviceUtils.getDeviceScore();
        assertTrue(score >= 26.0 && score < 31.0);
    }
}
