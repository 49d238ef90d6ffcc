/*
 * Base for popups that inflate a layout chosen by the subclass, dim the background with a fixed
 * color and fade in and out. Subclasses supply the layout resource and gravity, and both are read
 * only once, in the constructor.
 */
package o0o0o0.ooo00o0.oo0o00o.popup.base;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import app.ui.util.AnimationUtils;

import com.dorlarex.libui.R;

import razerdp.basepopup.BasePopupWindow;

public abstract class BasePopup extends BasePopupWindow {
    public Activity mActivity;

    public BasePopup(Activity context) {
        super(context);
        this.mActivity = context;

        // getLayoutId and getGravity run inside the superclass constructor, before any subclass
        // field initializers, so overrides must not rely on subclass fields.
        View view = View.inflate(context, getLayoutId(), null);

        setContentView(view);

        setBackgroundColor(ContextCompat.getColor(context, R.color.color_cb000000));

        setPopupGravity(getGravity());
    }

    public abstract int getGravity();

    public abstract int getLayoutId();

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.buildFadeInAnimation();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.buildFadeOutAnimation();
    }

    public void show() {
        showPopupWindow();
    }
}
