/*
 * Signs a TreeMap by joining its non-empty key-value pairs, appending a time string, digesting
 * through DigestUtil and upper-casing.
 */
package app.common;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SignUtil {
  // 不参与签名的Key
  public static final String SIGN_KEY = h4.a_2.a("", "");

  // 签名生成
  public static String buildSign(TreeMap<String, Object> data, String time) {
    StringBuilder stringBuilder = new StringBuilder();
    // TreeMap iterates keys in ascending order, so entries put as b then a are signed as a then b.
    Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();

    while (iterator.hasNext()) {
      Map.Entry<String, Object> entry = iterator.next();
      if (!SIGN_KEY.equals(entry.getKey()) && entry.getValue() != null && !"".equals(entry.getValue())) {
        String val = "";
        if (entry.getValue() instanceof String) {
          val = String.valueOf(entry.getValue());
        } else {
          Gson gson = new Gson();
          val = gson.toJson(entry.getValue());
        }
        stringBuilder.append(h4.a_2.a("", ""))
            .append(entry.getKey()).append(h4.a_2.a("", "")).append(val);
      }
    }
    // substring(1) drops the leading separator's first character; if every entry was skipped the
    // builder is empty and this throws StringIndexOutOfBoundsException.
    return DigestUtil.digestString(stringBuilder.substring(1) + h4.a_2.a("", "") + time).toUpperCase();
  }
}
