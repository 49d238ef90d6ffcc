/*
 * Feedback screen with seven single-choice options, a text box with a live character count, and a
 * contact field. The seven buttons are kept mutually exclusive by hand: onClick matches the
 * clicked view id and setChecked writes one true and six false. Submitting shows a toast and
 * clears both text fields, at most once every two seconds; the typed text and the chosen option
 * are not read in this code.
 */
package o0o0o0.ooo00o0.oo0o00o.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zenberia.rmon.R;
import com.zenberia.rmon.databinding.ActivityHelpAndFeedbackBinding;

import strings.StringDecoder;

import o0o0o0.ooo00o0.oo0o00o.ui.activity.base.BaseVBActivity;

public class HelpAndFeedbackActivity extends BaseVBActivity<ActivityHelpAndFeedbackBinding> implements View.OnClickListener {

    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private RadioButton radio4;
    private RadioButton radio5;
    private RadioButton radio6;
    private RadioButton radio7;

    /**
     * Time of the last accepted submit; starting at 0 lets the first tap always pass.
     */
    private long firstTime = 0;


    private void initView() {
        setTitleBarMarginTop(binding.titleBarView);
        findViewById(R.id.back).setOnClickListener(v -> {
            finish();
        });

        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);
        radio4 = findViewById(R.id.radio4);
        radio5 = findViewById(R.id.radio5);
        radio6 = findViewById(R.id.radio6);
        radio7 = findViewById(R.id.radio7);
        EditText feedbackContentEdit = findViewById(R.id.feedback_content_edit);
        TextView editTextLength = findViewById(R.id.edit_text_length);
        TextView submit = findViewById(R.id.submit);
        EditText contact = findViewById(R.id.contact);
        submit.setOnClickListener(v -> {
            long nowTime = System.currentTimeMillis();
            // Taps within two seconds of the last accepted one are ignored. Example: taps at t,
            // t+1500 and t+2500 ms show the toast at t and t+2500 only.
            if (nowTime - firstTime > 2000) {
                ToastUtils.showLong(StringDecoder.decode("", ""));
                // Clearing the box also fires onTextChanged, so the counter drops back to zero.
                feedbackContentEdit.setText("");
                contact.setText("");
                firstTime = nowTime;
            }
        });

        feedbackContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length followed by a fixed suffix string, refreshed on every
                // edit.
                editTextLength.setText(s.length() + StringDecoder.decode("", ""));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All seven buttons share this activity's onClick, which enforces single selection.
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        radio4.setOnClickListener(this);
        radio5.setOnClickListener(this);
        radio6.setOnClickListener(this);
        radio7.setOnClickListener(this);
    }

    private void setChecked(RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioButton radio5, RadioButton radio6, RadioButton radio7,
                            boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, boolean b7) {
        // The parameters shadow the fields of the same names; each flag sets the button in the
        // matching position.
        radio1.setChecked(b1);
        radio2.setChecked(b2);
        radio3.setChecked(b3);
        radio4.setChecked(b4);
        radio5.setChecked(b5);
        radio6.setChecked(b6);
        radio7.setChecked(b7);
    }

    @Override
    public void onClick(View v) {
        // Each branch passes exactly one true flag, so a click checks that button and clears the
        // other six. Ids not listed here change nothing.
        if (v.getId() == R.id.radio1) {
            setChecked(
                    radio1, radio2, radio3, radio4, radio5, radio6, radio7,
                    true, false, false, false, false, false, false
            );
        } else if (v.getId() == R.id.radio2) {
            setChecked(
                    radio1, radio2, radio3, radio4, radio5, radio6, radio7,
                    false, true, false, false, false, false, false
            );
        } else if (v.getId() == R.id.radio3) {
            setChecked(
                    radio1, radio2, radio3, radio4, radio5, radio6, radio7,
                    false, false, true, false, false, false, false
            );
        } else if (v.getId() == R.id.radio4) {
            setChecked(
                    radio1, radio2, radio3, radio4, radio5, radio6, radio7,
                    false, false, false, true, false, false, false
            );
        } else if (v.getId() == R.id.radio5) {
            setChecked(
                    radio1, radio2, radio3, radio4, radio5, radio6, radio7,
                    false, false, false, false, true, false, false
            );
        } else if (v.getId() == R.id.radio6) {
            setChecked(
                    radio1, radio2, radio3, radio4, radio5, radio6, radio7,
                    false, false, false, false, false, true, false
            );
        } else if (v.getId() == R.id.radio7) {
            setChecked(
                    radio1, radio2, radio3, radio4, radio5, radio6, radio7,
                    false, false, false, false, false, false, true
            );
        }
    }

    @Override
    public ActivityHelpAndFeedbackBinding inflateBinding(LayoutInflater inflater) {
        return ActivityHelpAndFeedbackBinding.inflate(inflater, null, false);
    }

    @Override
    public void init() {
        initView();

    }

    @Override
    public boolean isShowAd() {
        // This is the one activity here that returns false; the other three return true.
        return false;
    }
}
