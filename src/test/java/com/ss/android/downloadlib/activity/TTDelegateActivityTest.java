package com.ss.android.downloadlib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.downloadlib.addownload.DownloadSdk;
import com.ss.android.downloadlib.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TTDelegateActivityTest {

    @Test
    public void permissionRequestStartsTheDelegate() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadSdk.init(app);
        List<String> answers = new ArrayList<>();
        PermissionHelper.requestPermissions(new String[] {Manifest.permission.CAMERA}, new PermissionCallback() {
            public void onGranted() {
                answers.add("granted");
            }

            public void onDenied(String permission) {
                answers.add("denied");
            }
        });
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(TTDelegateActivity.class.getName(), request.getComponent().getClassName());
        // The request's type, key and permissions are all put under one hidden (empty) extra name: the last one
        // (the permissions) is what the delegate reads as its type, so it finishes without asking.
        TTDelegateActivity delegate = Robolectric.buildActivity(TTDelegateActivity.class, request).setup().get();
        assertTrue(delegate.isFinishing());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void marketJumpNeedsItsDownloadId() {
        Intent jump = new Intent(RuntimeEnvironment.getApplication(), JumpKllkActivity.class)
                .putExtra("", "market://details?id=com.example.game");
        // The link and the download id share the hidden extra name, so the id reads as 0 and the jump is refused.
        JumpKllkActivity activity = Robolectric.buildActivity(JumpKllkActivity.class, jump).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
