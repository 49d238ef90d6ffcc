/*
 * Opens a settings screen where the user can grant the permission that PermissionChecker checks,
 * then reports the result back to it. requestPermission tries four intents in a fixed order with
 * request code 1000 and moves to the next whenever startActivityForResult throws. onActivityResult
 * re-checks PermissionChecker.hasPermission() and passes the boolean to onPermissionResult. Each
 * instance intent builder resolves a Context first and returns null when none is available.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.notification.PermissionChecker;
import com.ss.android.socialbase.downloader.constants.ManufacturerKeys;
import com.ss.android.socialbase.downloader.downloader.DownloadFacade;

import strings.StringDecoder;

public class InstallPermissionFragment extends Fragment {
    /**
     * Puts the package name under three extra keys and the app uid under two.
     */
    private Intent createPackageIntent() {
        Context resolveContext = resolveContext();
        if (resolveContext == null) {
            return null;
        }
        Intent intent = new Intent(StringDecoder.decode("", ""));
        String packageName = resolveContext.getPackageName();
        intent.putExtra(StringDecoder.decode("", ""), packageName);
        intent.putExtra(StringDecoder.decode("", ""), packageName);
        intent.putExtra(StringDecoder.decode("", ""), packageName);
        int uid = resolveContext.getApplicationInfo().uid;
        intent.putExtra(StringDecoder.decode("", ""), uid);
        intent.putExtra(StringDecoder.decode("", ""), uid);
        return intent;
    }

    private Context resolveContext() {
        Context appContext = DownloadFacade.getAppContext();
        // Prefers DownloadFacade's app context. Only when that is null and the host activity
        // exists and is not finishing does it use the activity's application context; otherwise it
        // returns null.
        return (appContext != null || getActivity() == null || getActivity().isFinishing()) ? appContext : getActivity().getApplicationContext();
    }

    /**
     * Chooses the intent from the lower-cased Build.MANUFACTURER. The vendor keyword targets one
     * fixed component, and a second keyword chooses between two components by whether the SDK is
     * at least N_MR1. The remaining cases use an action with a package URI, except that a third
     * keyword on an SDK below N_MR1 targets a fixed component.
     */
    public Intent getManufacturerIntent() {
        Context resolveContext = resolveContext();
        if (resolveContext == null) {
            return null;
        }
        String packageName = resolveContext.getPackageName();
        String str = Build.MANUFACTURER;
        // An empty manufacturer skips all matching and returns an action with a URI built from the
        // package name.
        if (!TextUtils.isEmpty(str)) {
            String lowerCase = str.toLowerCase();
            if (lowerCase.contains(ManufacturerKeys.VENDOR_KEYWORD)) {
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode("", ""), packageName);
                intent.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                return intent;
            } else if (lowerCase.contains(StringDecoder.decode("", ""))) {
                Intent intent2 = new Intent();
                intent2.putExtra(StringDecoder.decode("", ""), packageName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    intent2.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                } else {
                    intent2.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                }
                return intent2;
            } else if (!lowerCase.contains(StringDecoder.decode("", "")) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                Intent intent4 = new Intent(StringDecoder.decode("", ""));
                intent4.setData(Uri.parse(StringDecoder.decode("", "") + packageName));
                return intent4;
            } else {
                Intent intent3 = new Intent(StringDecoder.decode("", ""));
                intent3.putExtra(StringDecoder.decode("", ""), packageName);
                intent3.setComponent(new ComponentName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
                return intent3;
            }
        } else {
            Uri parse = Uri.parse(StringDecoder.decode("", "") + resolveContext.getPackageName());
            return new Intent(StringDecoder.decode("", ""), parse);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Ignores the result code and data and checks the permission directly, so a grant is seen
        // however the settings screen was left.
        if (PermissionChecker.hasPermission()) {
            PermissionChecker.onPermissionResult(true);
        } else {
            PermissionChecker.onPermissionResult(false);
        }
    }

    /**
     * The third attempt in requestPermission: an action with a URI formed by appending the package
     * name.
     */
    public Intent getAppDetailsIntent() {
        Context resolveContext = resolveContext();
        if (resolveContext == null) {
            return null;
        }
        Uri parse = Uri.parse(StringDecoder.decode("", "") + resolveContext.getPackageName());
        return new Intent(StringDecoder.decode("", ""), parse);
    }

    // Tries each settings screen in turn until one can be started
    public void requestPermission() {
        try {
            startActivityForResult(createPackageIntent(), 1000);
        } catch (Throwable unused) {
            try {
                startActivityForResult(getManufacturerIntent(), 1000);
            } catch (Throwable unused2) {
                try {
                    startActivityForResult(getAppDetailsIntent(), 1000);
                } catch (Throwable unused3) {
                    // This last attempt has no catch, so if it also throws, the Throwable
                    // propagates out of requestPermission.
                    startActivityForResult(getFallbackIntent(), 1000);
                }
            }
        }
    }

    /**
     * Needs no context, so unlike the other builders it never returns null; it sets only an
     * action.
     */
    public static Intent getFallbackIntent() {
        return new Intent(StringDecoder.decode("", ""));
    }
}
