/*
 * Sets the status bar colour of an activity's window, available from API 21.
 */
package com.selrelin.weather.util;

import android.app.Activity;

/**
 * 状态栏
 */
public class StatusBarUtil {
  public static void setColor(Activity activity, int color) {
    activity.getWindow().setStatusBarColor(color);
  }
}
