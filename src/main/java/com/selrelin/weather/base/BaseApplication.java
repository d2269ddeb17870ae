/*
 * Application subclass that keeps a static reference to the running instance and initializes the
 * networking SDK with the service base address at startup. On API 24 and above it installs a VM
 * policy. It then uses reflection on the framework's activity-thread object to mark the hidden-API
 * warning as already shown.
 */
package com.selrelin.weather.base;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * @describe   baseApplication
 */
public class BaseApplication extends MultiDexApplication {

  private static BaseApplication appInstance;
  public static Context mContext;

  /**
   * Starts at -1 before any status is assigned; nothing in this class changes it.
   */
  public static int identity = -1;//用户身份状态

  public static final String PRIVACY_POLICY = "https://cdn.weather-docs.example/privacy_policy.html";//隐私政策地址
  public static final String USER_AGREEMENT = "https://cdn.weather-docs.example/user_agreeme.html";//用户协议地址

  public static BaseApplication getInstance() {
    if (appInstance == null) {
      appInstance = new BaseApplication();
    }
    return appInstance;
  }

  @Override
  public void onCreate() {
    super.onCreate();


    // Stored here so later getInstance calls return the running application instead of
    // constructing a new object.
    appInstance = this;

    GeetolSDK.init(this, "https://api.weather-service.example/app/");

    if (Build.VERSION.SDK_INT >= 24) {
      StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
      StrictMode.setVmPolicy(builder.build());
      builder.detectFileUriExposure();
    }

    disableAPIDialog();

  }


  /**
   * Reads the current ActivityThread through reflection and sets its private warning flag to true.
   * Any exception, such as the class or field being absent on a given platform version, is caught
   * and printed so that startup carries on.
   */
  private void disableAPIDialog() {
    try {
      Class<?> clazz = Class.forName("android.app.ActivityThread");
      Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
      currentActivityThread.setAccessible(true);
      Object activityThread = currentActivityThread.invoke(null);
      Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
      mHiddenApiWarningShown.setAccessible(true);
      mHiddenApiWarningShown.setBoolean(activityThread, true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


}
