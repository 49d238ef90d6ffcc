package com.zenberia.rmon.popup;

import android.app.Activity;
import android.view.Gravity;

import com.zenberia.rmon.R;

import g5.AgreeEvent;
import o0o0o0.ooo00o0.oo0o00o.rxbus.RxBus;
import razerdp.basepopup.BasePopupWindow;

/**
 * The user agreement and privacy policy popup of the first launch: agree runs the given action and posts
 * {@link AgreeEvent}, disagree leaves
 */
public class AgreementPopup extends BasePopupWindow {

    public AgreementPopup(Activity activity, Runnable onAgree) {
        super(activity);
        setContentView(R.layout.popup_agreement);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        findViewById(R.id.agree).setOnClickListener(v -> {
            dismiss();
            onAgree.run();
            RxBus.getInstance().post(new AgreeEvent());
        });
        findViewById(R.id.disagree).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }

    public void show() {
        showPopupWindow();
    }
}
