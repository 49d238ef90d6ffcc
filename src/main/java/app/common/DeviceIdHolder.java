/*
 * Keeps one device identifier in a static field, filled from PrefsStore when stored there and
 * otherwise requested from UMConfigure, whose callback hands the result to saveOaid to update both
 * the field and preferences.
 */
package app.common;

import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.zenberia.rmon.App;

public class DeviceIdHolder {
  public static String oaid = "";

  public static String getOaid() {
    // Until a value is stored or loadOaid's callback has run, this returns the empty string.
    if (TextUtils.isEmpty(oaid)){
      String storedOaid = PrefsStore.getString(h4.a_2.a("", ""), "");
      if(!TextUtils.isEmpty(storedOaid)) oaid = storedOaid;
    }
    LogUtils.error(h4.a_2.a("", "") + oaid);
    return oaid;
  }

  public static void loadOaid() {
    String storedOaid = PrefsStore.getString(h4.a_2.a("", ""), "");
    if(!TextUtils.isEmpty(storedOaid)) {
      oaid = storedOaid;
      return;
    }
    // 获取oaid
    UMConfigure.getOaid(App.context, s -> DeviceIdHolder.saveOaid(s));
  }

  public static void saveOaid(String oaid) {
    DeviceIdHolder.oaid = oaid;
    PrefsStore.put(h4.a_2.a("", ""), DeviceIdHolder.oaid);
  }

}
