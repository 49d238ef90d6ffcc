/*
 * Hashes a string with MessageDigest and renders each digest byte as two entries from a 16-entry
 * table, high nibble first.
 */
package app.common;

import java.security.MessageDigest;

public class DigestUtil {

  public static final String[] HEX_CHARS = {
    h4.a_2.a("", ""), h4.a_2.a("", ""),
    h4.a_2.a("", ""), h4.a_2.a("", ""),
    h4.a_2.a("", ""), h4.a_2.a("", ""),
    h4.a_2.a("", ""), h4.a_2.a("", ""),
    h4.a_2.a("", ""), h4.a_2.a("", ""),
    h4.a_2.a("", ""), h4.a_2.a("", ""),
    h4.a_2.a("", ""), h4.a_2.a("", ""),
    h4.a_2.a("", ""), h4.a_2.a("", "")
  };

  public static String toHex(byte[] bytes) {
    StringBuilder result = new StringBuilder();
    int length = bytes.length;
    for (int i = 0; i < length; i++) {
      int b = bytes[i];
      // Java bytes are signed, so adding 256 maps -1 to 255, giving d1 = 15 and d2 = 15, both
      // valid table indices.
      if (b < 0) b += 256;
      int d1 = b / 16;
      int d2 = b % 16;
      result.append(HEX_CHARS[d1]);
      result.append(HEX_CHARS[d2]);
    }
    return result.toString();
  }

  public static String digestString(String str) {
    String result;
    try {
      MessageDigest messageDigest = MessageDigest.getInstance(h4.a_2.a("", ""));
      // getBytes uses the platform default charset; any failure, including an unknown algorithm
      // name, yields the empty string.
      byte[] bytes = messageDigest.digest(str.getBytes());
      result = toHex(bytes);
    } catch(Exception e) {
      e.printStackTrace();
      result = "";
    }
    return result;
  }
}
