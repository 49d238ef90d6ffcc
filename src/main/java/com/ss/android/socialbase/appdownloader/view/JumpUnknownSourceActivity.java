/*
 * Shows a dialog over an invisible activity before an install that needs unknown-source
 * permission, using parameters from the launching intent. onCreate and onNewIntent register the
 * activity with UnknownSourceInstallManager. onResume reads an optional parcelable intent, a
 * download id and a JSON string, and finishes at once when no JSON object is available. showDialog
 * builds the dialog once, taking its message from the JSON or a default resource. The positive
 * button tries UnknownSourceInstallHelper.installViaSystemPermission and falls back to starting
 * the source intent; the negative button and cancel start the source intent when present and send
 * a setting result. Every path then finishes.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.ResourceIdLookup;
import com.ss.android.socialbase.appdownloader.UnknownSourceInstallHelper;
import com.ss.android.socialbase.appdownloader.UnknownSourceInstallManager;
import com.ss.android.socialbase.appdownloader.DownloadAppUtils;
import com.ss.android.socialbase.appdownloader.depend.AppConfig;
import com.ss.android.socialbase.appdownloader.api.DownloadDialog;
import com.ss.android.socialbase.appdownloader.api.DialogBuilder;
import com.ss.android.socialbase.appdownloader.resume.DefaultDialogBuilder;

import strings.StringDecoder;

import org.json.JSONObject;

public class JumpUnknownSourceActivity extends Activity {
    private DownloadDialog dialog;
    private Intent intent;
    /**
     * May be null when the extra is absent. The negative and cancel paths check for null; the
     * positive path passes it on as it is.
     */
    @Nullable
    private Intent sourceIntent;
    /**
     * -1 when the extra is missing.
     */
    private int downloadId;
    /**
     * Required: onResume finishes through DownloadAppUtils.finishActivity while it is null. It is
     * never cleared, so a value parsed on an earlier resume stays if a later string fails to
     * parse.
     */
    private JSONObject jsonParams;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        hideWindow();
        // Registered here and again on every new intent.
        UnknownSourceInstallManager.getInstance().setActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        UnknownSourceInstallManager.getInstance().setActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.intent = getIntent();
        Intent intent = this.intent;
        if (intent != null) {
            // The fields are refreshed on every resume even though a built dialog is not rebuilt.
            // The listeners read the fields when clicked, so they use the latest values.
            this.sourceIntent = (Intent) intent.getParcelableExtra(StringDecoder.decode("", ""));
            this.downloadId = this.intent.getIntExtra(StringDecoder.decode("", ""), -1);
            try {
                // A missing or malformed string throws inside the try; the exception is only
                // printed.
                this.jsonParams = new JSONObject(this.intent.getStringExtra(StringDecoder.decode("", "")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.jsonParams == null) {
            DownloadAppUtils.finishActivity(this);
            return;
        }
        showDialog();
        DownloadDialog downloadDialog = this.dialog;
        if (downloadDialog != null && !downloadDialog.isShowing()) {
            this.dialog.show();
        } else if (this.dialog == null) {
            finish();
        }
    }

    private void showDialog() {
        if (this.dialog == null && this.intent != null) {
            try {
                AppConfig appConfig = AppDownloadManager.getInstance().getAppConfig();
                DialogBuilder builder = null;
                if (appConfig != null) {
                    builder = appConfig.createDialogBuilder(this);
                }
                if (builder == null) {
                    builder = new DefaultDialogBuilder(this);
                }
                int titleId = ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""));
                int positiveTextId = ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""));
                int negativeTextId = ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", ""));
                // A missing or empty message key falls back to a string resource.
                String message = this.jsonParams.optString(StringDecoder.decode("", ""));
                if (TextUtils.isEmpty(message)) {
                    message = getString(ResourceIdLookup.getIdentifierInContext(this, StringDecoder.decode("", "")));
                }
                builder.setTitle(titleId).setMessage(message).setPositiveButton(positiveTextId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // When the system-permission route returns false, the source intent is
                        // started directly; when it returns true, the install setting is reported.
                        // Logging runs in both cases.
                        if (!UnknownSourceInstallHelper.installViaSystemPermission(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.this.sourceIntent, JumpUnknownSourceActivity.this.downloadId, JumpUnknownSourceActivity.this.jsonParams)) {
                            UnknownSourceInstallHelper.startActivityIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.this.sourceIntent, true);
                        } else {
                            UnknownSourceInstallHelper.reportInstallSetting(JumpUnknownSourceActivity.this.downloadId, JumpUnknownSourceActivity.this.jsonParams);
                        }
                        UnknownSourceInstallHelper.logInstallSetting(JumpUnknownSourceActivity.this.downloadId, JumpUnknownSourceActivity.this.jsonParams);
                        JumpUnknownSourceActivity.this.finish();
                    }
                }).setNegativeButton(negativeTextId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (JumpUnknownSourceActivity.this.sourceIntent != null) {
                            UnknownSourceInstallHelper.startActivityIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.this.sourceIntent, true);
                        }
                        // Declining starts the original intent when present and then sends the
                        // setting result.
                        UnknownSourceInstallHelper.sendSettingResult(JumpUnknownSourceActivity.this.downloadId, JumpUnknownSourceActivity.this.jsonParams);
                        JumpUnknownSourceActivity.this.finish();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Same steps as the negative button, used when the dialog is cancelled
                        // instead of answered.
                        if (JumpUnknownSourceActivity.this.sourceIntent != null) {
                            UnknownSourceInstallHelper.startActivityIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.this.sourceIntent, true);
                        }
                        UnknownSourceInstallHelper.sendSettingResult(JumpUnknownSourceActivity.this.downloadId, JumpUnknownSourceActivity.this.jsonParams);
                        JumpUnknownSourceActivity.this.finish();
                    }
                }).setCancelable(false);
                // An exception while building leaves dialog null, and onResume then finishes the
                // activity.
                this.dialog = builder.create();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Makes the activity window fully transparent so only the dialog is visible
    private void hideWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.0f;
        window.setAttributes(attributes);
    }

}
