package app.ui.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenberia.rmon.App;
import com.zenberia.rmon.R;

public class ToastUtils2 {
    public static void showToastRes(int i) {
        showToastWithDuration(App.context.getResources().getString(i), 0);
    }

    public static void showToastWithDuration(String str, int i) {
        if (!TextUtils.isEmpty(str)) {
            Toast makeText = Toast.makeText(App.context, str, i);
            View inflate = LayoutInflater.from(App.context).inflate(R.layout.toast_custom_layout, null);
            ((TextView) inflate.findViewById(R.id.tv_toast)).setText(str);
            // 17 = Gravity.CENTER
            makeText.setGravity(17, 0, 0);
            makeText.setView(inflate);
            makeText.show();
        }
    }

    public static void showToast(String str) {
        showToastWithDuration(str, 0);
    }
}
