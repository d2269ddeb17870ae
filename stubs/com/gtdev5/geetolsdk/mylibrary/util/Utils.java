// Stand-in for the geetol SDK's small helpers (the SDK is not served).
package com.gtdev5.geetolsdk.mylibrary.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class Utils {
  public static boolean isEmpty(String s) {
    return s == null || s.trim().isEmpty();
  }

  public static boolean isNotEmpty(String s) {
    return !isEmpty(s);
  }

  public static String getUserId() {
    return SpUtils.getInstance().getString("user_id");
  }

  public static Map<String, String> map(String... keyValues) {
    Map<String, String> map = new LinkedHashMap<>();
    for (int i = 0; i < keyValues.length; i += 2) {
      map.put(keyValues[i], keyValues[i + 1]);
    }
    return map;
  }
}
