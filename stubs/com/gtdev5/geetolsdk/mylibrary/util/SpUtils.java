// Stand-in for the geetol SDK's preferences helper (the SDK is not served): one SharedPreferences file.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public class SpUtils {
  private static final SpUtils INSTANCE = new SpUtils();

  public static SpUtils getInstance() {
    return INSTANCE;
  }

  private SharedPreferences sp() {
    return GeetolSDK.getContext().getSharedPreferences("geetol", Context.MODE_PRIVATE);
  }

  public void putBoolean(String key, boolean value) {
    sp().edit().putBoolean(key, value).apply();
  }

  public boolean getBoolean(String key) {
    return sp().getBoolean(key, false);
  }

  public void putInt(String key, int value) {
    sp().edit().putInt(key, value).apply();
  }

  public int getInt(String key, int defValue) {
    return sp().getInt(key, defValue);
  }

  public void putString(String key, String value) {
    sp().edit().putString(key, value).apply();
  }

  public String getString(String key) {
    return sp().getString(key, "");
  }
}
