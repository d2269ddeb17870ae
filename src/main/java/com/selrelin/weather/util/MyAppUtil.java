/*
 * Small UI helpers: render a view into a bitmap, copy text to the clipboard with a toast, show a
 * centred toast from the application context, and parse a status reply with Gson into ResultBean.
 */
package com.selrelin.weather.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.selrelin.weather.base.BaseApplication;

/**
 * 工具类
 */
public class MyAppUtil {
  public static Bitmap createViewBitmap(View view) {
    // The view must already be laid out; a zero width or height makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  public static void setPrimaryClip(Context context, String text, String toast) {
    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    // The text is used as both the clip's label and its content.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
  }

  public static void showCenterToast(String text) {
    // Uses the application context, so it can be called without an activity.
    Toast toast = Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.show();
  }

  /** Reads a status reply of the server: {"succ_status":..,"tip_msg":..,"key":..}. */
  public static ResultBean dataAnalysis(String json) {
    ResultBean bean = new Gson().fromJson(json, ResultBean.class);
    // Gson gives null for null or empty input, so such a reply yields a ResultBean with
    // succ_status false and null strings instead of null.
    return bean == null ? new ResultBean() : bean;
  }

  public static class ResultBean {
    private boolean succ_status;
    private String tip_msg;
    private String key;

    public boolean getSucc_status() {
      return succ_status;
    }

    public String getTip_msg() {
      return tip_msg;
    }

    public String getKey() {
      return key;
    }
  }
}
