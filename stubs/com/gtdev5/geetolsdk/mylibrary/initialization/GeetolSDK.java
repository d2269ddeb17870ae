// Stand-in for the geetol SDK's set-up (the SDK is not served): keeps the context and the server URL.
package com.gtdev5.geetolsdk.mylibrary.initialization;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;

public class GeetolSDK {
  static Context context;
  static String baseUrl;

  /** The system property "geetol.url", when set, points the SDK at a server on this machine instead of url. */
  public static void init(Context context, String url) {
    GeetolSDK.context = context.getApplicationContext();
    baseUrl = System.getProperty("geetol.url", url);
    DataSaveUtils.getInstance().load();
  }

  public static Context getContext() {
    return context;
  }

  public static String getBaseUrl() {
    return baseUrl;
  }
}
