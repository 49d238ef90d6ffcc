/*
 * Runs a feedback form with seven radio options, a text field with a live length counter, a
 * contact field and a submit button. initView stores the radios in fields and registers the
 * activity as their click listener, so that onClick can leave exactly one of them checked through
 * setChecked. Submitting shows a decoded toast and clears both text fields, at most once per two
 * seconds, with firstTime as the shared timestamp between taps.
 */
package com.dorlarex.libui.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarex.libui.R;
import com.gyf.immersionbar.ImmersionBar;

import decoder.StringDecoder;

public class LibHelpAndFeedbackActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Held as fields so onClick can pass all seven to setChecked; they are null until initView has
     * run.
     */
    private RadioButton radio1, radio2, radio3, radio4, radio5, radio6, radio7;

    /**
     * Time in milliseconds of the last accepted submit; starting at 0 means the first tap always
     * passes the 2000 ms check.
     */
    private long firstTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_and_feedback_lib);
        ImmersionBar.with(this).init();
        initView();
    }

    private void initView() {
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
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
            long secondTime = System.currentTimeMillis();
            // Taps within 2000 ms of the last accepted one are ignored, e.g. with firstTime at
            // 10000 a tap at 11500 gives 1500 and does nothing, while one at 12001 passes and
            // moves firstTime forward.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_LONG).show();
                feedbackContentEdit.setText("");
                contact.setText("");
                firstTime = secondTime;

            }
        });
        feedbackContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length of the whole current text plus a decoded suffix on every
                // change, including the clear done by submit, which resets it to 0.
                editTextLength.setText(s.length() + StringDecoder.decode("", ""));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        radio4.setOnClickListener(this);
        radio5.setOnClickListener(this);
        radio6.setOnClickListener(this);
        radio7.setOnClickListener(this);
    }

    /**
     * Applies one flag to each button in parameter order; the parameters shadow the fields, so the
     * caller decides which buttons are set.
     */
    private void setChecked(RadioButton radio1, RadioButton radio2, RadioButton radio3, RadioButton radio4, RadioButton radio5, RadioButton radio6, RadioButton radio7,
                            boolean checked1, boolean checked2, boolean checked3, boolean checked4, boolean checked5, boolean checked6, boolean checked7) {
        radio1.setChecked(checked1);
        radio2.setChecked(checked2);
        radio3.setChecked(checked3);
        radio4.setChecked(checked4);
        radio5.setChecked(checked5);
        radio6.setChecked(checked6);
        radio7.setChecked(checked7);
    }

    /**
     * Checks the clicked radio and unchecks the other six, so the separately wired buttons behave
     * as one group; a click from any other view matches no branch and changes nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.radio1) {
            setChecked(radio1, radio2, radio3, radio4, radio5, radio6, radio7, true, false, false, false, false, false, false);
        } else if (v.getId() == R.id.radio2) {
            setChecked(radio1, radio2, radio3, radio4, radio5, radio6, radio7, false, true, false, false, false, false, false);
        } else if (v.getId() == R.id.radio3) {
            setChecked(radio1, radio2, radio3, radio4, radio5, radio6, radio7, false, false, true, false, false, false, false);
        } else if (v.getId() == R.id.radio4) {
            setChecked(radio1, radio2, radio3, radio4, radio5, radio6, radio7, false, false, false, true, false, false, false);
        } else if (v.getId() == R.id.radio5) {
            setChecked(radio1, radio2, radio3, radio4, radio5, radio6, radio7, false, false, false, false, true, false, false);
        } else if (v.getId() == R.id.radio6) {
            setChecked(radio1, radio2, radio3, radio4, radio5, radio6, radio7, false, false, false, false, false, true, false);
        } else if (v.getId() == R.id.radio7) {
            setChecked(radio1, radio2, radio3, radio4, radio5, radio6, radio7, false, false, false, false, false, false, true);
        }
    }
}
