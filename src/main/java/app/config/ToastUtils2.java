/*
 * Shows centred toasts through a custom layout, using the application context held in App.context.
 * The resource and short-duration methods both call showToastWithDuration.
 */
package app.config;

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
        // getString throws Resources.NotFoundException if strRes is not a string resource.
        showToastWithDuration(App.context.getResources().getString(strRes), Toast.LENGTH_SHORT);
    }

    public static void showToastWithDuration(String str, int duration) {
        // Null or empty text returns without showing anything.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Toast toast = Toast.makeText(App.context, str, duration);
        // The layout is inflated with a null root, so its root layout parameters are ignored. The
        // text set in makeText is replaced once setView installs this view.
        View toastView = LayoutInflater.from(App.context).inflate(R.layout.toast_custom_layout, null);
        TextView toastText = toastView.findViewById(R.id.tv_toast);
        toastText.setText(str);
        toast.setGravity(Gravity.CENTER, 0, 0);  // 设置居中
        toast.setView(toastView);
        toast.show();
    }

    public static void showShortToast(String str) {
        showToastWithDuration(str, Toast.LENGTH_SHORT);
    }
}
