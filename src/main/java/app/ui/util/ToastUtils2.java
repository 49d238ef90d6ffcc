/*
 * Shows centred toasts with a custom layout, routing every call through showToastWithDuration and
 * using the application context in App.context.
 */
package app.ui.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenberia.rmon.App;
import com.zenberia.rmon.R;

public class ToastUtils2 {
    public static void showToastRes(int strRes) {
        showToastWithDuration(App.context.getResources().getString(strRes), Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(String text, int duration) {
        // Null or empty text shows nothing, so callers need not check the text first.
        if (!TextUtils.isEmpty(text)) {
            Toast toast = Toast.makeText(App.context, text, duration);
            // The view is inflated with a null parent because the toast supplies the window. The
            // text is set on this custom view, since setView replaces the default one.
            View toastView = LayoutInflater.from(App.context).inflate(R.layout.toast_custom_layout, null);
            ((TextView) toastView.findViewById(R.id.tv_toast)).setText(text);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastView);
            toast.show();
        }
    }

    public static void showToast(String text) {
        showToastWithDuration(text, Toast.LENGTH_SHORT);
    }
}
