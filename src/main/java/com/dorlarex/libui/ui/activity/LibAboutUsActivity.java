/*
 * Shows an about screen with the version name read from PackageManager for this package, prefixed
 * by a decoded label, and a back button that closes the activity. The activity is its own click
 * listener and routes clicks by view id in onClick.
 */
package com.dorlarex.libui.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorlarex.libui.R;
import com.gyf.immersionbar.ImmersionBar;

import decoder.StringDecoder;

public class LibAboutUsActivity extends AppCompatActivity implements View.OnClickListener {

    @SuppressLint("")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_lib);
        findViewById(R.id.back_img).setOnClickListener(this);
        ImmersionBar.with(this).init();
        TextView versionName = findViewById(R.id.versioncode);
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName.setText(StringDecoder.decode("", "") + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_img) {
            finish();
        }
    }
}
