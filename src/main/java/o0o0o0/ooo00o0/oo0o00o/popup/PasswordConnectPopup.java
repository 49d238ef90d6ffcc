/*
 * Bottom sheet for typing a password for the chosen TaggedItem before a connect attempt. init
 * wires a show/hide toggle, a share toggle, a text watcher that strips spaces and enables the
 * connect button once the text is 8 or more characters, and the connect button itself. Pressing
 * connect dismisses this sheet and opens ConnectPopup in password mode with the typed text and the
 * same item.
 */
package o0o0o0.ooo00o0.oo0o00o.popup;

import app.applist.TaggedItem;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenberia.rmon.R;

import StringKeys.StringDecoder;

import java.util.Locale;

import app.ui.util.AnimationUtils;

import o0o0o0.ooo00o0.oo0o00o.popup.base.BasePopup;

/**
 * 输入密码
 */
public class PasswordConnectPopup extends BasePopup {

    private final TaggedItem scanResult;
    private ImageView selectStatusImg;
    private ImageView statusShareImg;
    /**
     * Flipped on each tap of selectStatusImg; true means the text is masked.
     */
    public boolean status = false;
    /**
     * Flipped by taps on statusShareImg; in this file it only switches that icon.
     */
    public boolean statusShare = false;
    private TextView connect;

    public PasswordConnectPopup(Activity activity, TaggedItem scanResult) {
        super(activity);
        this.scanResult = scanResult;
        init();
    }

    private void init() {
        EditText editText = findViewById(R.id.password_edit);
        // Opens the keyboard for the password field when the sheet shows and lets the sheet adapt
        // its position to the keyboard.
        setAutoShowKeyboard(editText, true);
        setOutSideDismiss(true);
        setBackPressEnable(true);
        setKeyboardAdaptive(true);
        setKeyboardAdaptionMode(FLAG_KEYBOARD_ALIGN_TO_ROOT);
        TextView deviceName = findViewById(R.id.connect_device_name);
        selectStatusImg = findViewById(R.id.select_status_img);
        statusShareImg = findViewById(R.id.status_share);
        connect = findViewById(R.id.connect);

        // Builds the title from a decoded format string, with the item's key as its argument.
        deviceName.setText(String.format(Locale.CHINA, StringDecoder.decode("", ""),scanResult.key));

        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());

        selectStatusImg.setOnClickListener((v) -> {
            // 点击切换密码显示/隐藏
            status = !status;
            if (status) {
                selectStatusImg.setImageResource(R.mipmap.connect_dialog_close_img);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                selectStatusImg.setImageResource(R.mipmap.connect_dialog_open_img);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Keeps the cursor at the end of the text after the transformation changes.
            editText.setSelection(editText.length());
        });

        statusShareImg.setOnClickListener((v) -> {
            // 点击切换分享状态
            statusShare = !statusShare;
            if (statusShare) {
                statusShareImg.setImageResource(R.mipmap.connect_dialog_close_share);
            } else {
                statusShareImg.setImageResource(R.mipmap.connect_dialog_open_share);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 动态监听输入密码是否有空格
                if (s.toString().contains(" ")) {
                    String spaceStr = s.toString().replace(" ", "");//得到去掉空格内容
                    editText.setText(spaceStr);
                    editText.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only at 8 or more characters: 7 leaves the button disabled and grey, 8
                // enables it and turns it blue.
                connect.setEnabled(s.length() > 7);
                if (s.length() < 8) {
                    connect.setTextColor(getContext().getResources().getColor(com.dorlarex.libui.R.color.color_999999));
                } else {
                    connect.setTextColor(getContext().getResources().getColor(R.color.color_057AEF));
                }
            }
        });

        connect.setOnClickListener((v) -> {
            // 点击连接
            dismiss();
            new ConnectPopup(mActivity, false, editText.getText().toString(), scanResult).show();
        });

    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.slideInFromBottom();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.slideOutToBottom();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_password_connect;
    }
}
