/*
 * Shows a settings screen that reports the app cache size, clears it on request and, on account
 * cancellation, stores a logged-out flag in preferences before clearing the cache. onCreate
 * inflates the layout and applies ImmersionBar before initView looks up the views and wires the
 * back, clean and cancel clicks. Both the clean and the cancel clicks end in doClean, which clears
 * the cache through CacheUtils and then refreshes the size and button labels.
 */
package com.dorlarex.libui.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarex.libui.R;
import com.dorlarex.libui.utils.CacheUtils;
import com.dorlarex.libui.utils.PrefsUtils;
import com.gyf.immersionbar.ImmersionBar;

import decoder.StringDecoder;

public class CancelAccountActivity extends AppCompatActivity {

    /**
     * Public static, so code outside this class can use it as the preference key under which
     * cancellation stores Boolean.TRUE.
     */
    public static String LOGGED_OUT = StringDecoder.decode("", "");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_account_lib);
        ImmersionBar.with(this).init();
        initView();
    }

    @SuppressLint("")
    private void initView() {
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        TextView copyText = findViewById(R.id.copyText);
        // The app name from resources is placed twice between three decoded text pieces to build
        // the copy text.
        copyText.setText(StringDecoder.decode("", "") + getResources().getString(R.string.app_name) + StringDecoder.decode("", "") + getResources().getString(R.string.app_name) + StringDecoder.decode("", ""));
        TextView cacheSize = findViewById(R.id.cache_size);
        TextView clean = findViewById(R.id.clean);
        TextView cancelAccount = findViewById(R.id.cancel_account);
        try {
            String cacheSizeText = CacheUtils.getCacheSizeText(this);
            // Sizes above 1024 are split into quotient and remainder joined by a decoded
            // separator, e.g. 2560 gives 2 and 512; text that Integer.parseInt cannot read throws,
            // and the catch skips the label update.
            if (Integer.parseInt(cacheSizeText) > 1024) {
                int megabytes = Integer.parseInt(cacheSizeText) / 1024;
                int remainderKilobytes = Integer.parseInt(cacheSizeText) % 1024;
                cacheSizeText = megabytes + StringDecoder.decode("", "") + remainderKilobytes;
            }
            cacheSize.setText(cacheSizeText + StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        clean.setOnClickListener(v -> doClean(clean, cacheSize));
        cancelAccount.setOnClickListener(v -> {
            // 这里只负责缓存文件和登录态的删除
            PrefsUtils.put(this, LOGGED_OUT, Boolean.TRUE);
            // The flag is stored before the cache is cleared, and the toast shows after doClean
            // returns whether or not clearing succeeded.
            doClean(clean, cacheSize);
            Toast.makeText(this, StringDecoder.decode("", ""), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Clears the cache only when the current size text or the clean button label differs from its
     * decoded comparison text, then re-reads the size and updates both labels only when the new
     * size equals the decoded text. Each step has its own try, so a failure while clearing still
     * lets the refresh run.
     */
    @SuppressLint("")
    private void doClean(TextView clean, TextView cacheSize) {
        try {
            if (!CacheUtils.getCacheSizeText(CancelAccountActivity.this).equals(StringDecoder.decode("", "")) || !clean.getText().equals(StringDecoder.decode("", ""))) {
                CacheUtils.clearCache(CancelAccountActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String cacheSizeText = CacheUtils.getCacheSizeText(CancelAccountActivity.this);
            if (cacheSizeText.equals(StringDecoder.decode("", ""))) {
                cacheSize.setText(cacheSizeText + StringDecoder.decode("", ""));
                clean.setText(StringDecoder.decode("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
