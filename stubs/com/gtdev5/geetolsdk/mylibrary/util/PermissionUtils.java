// Stand-in for the geetol SDK's runtime permission helper (the SDK is not served), on the support library.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
  public interface PermissionRequestSuccessCallBack {
    void onHasPermission();
  }

  public interface PermissionCheckCallBack {
    void onHasPermission();

    void onUserHasAlreadyTurnedDown(String... permission);

    void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
  }

  private static String[] missing(Activity activity, String[] permissions) {
    List<String> list = new ArrayList<>();
    for (String p : permissions) {
      if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
        list.add(p);
      }
    }
    return list.toArray(new String[0]);
  }

  public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode,
                                                    PermissionRequestSuccessCallBack callBack) {
    String[] missing = missing(activity, permissions);
    if (missing.length == 0) {
      callBack.onHasPermission();
    } else {
      requestMorePermissions(activity, missing, requestCode);
    }
  }

  public static void requestMorePermissions(Activity activity, String[] permissions, int requestCode) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }

  public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
    String[] missing = missing(activity, permissions);
    if (missing.length == 0) {
      callBack.onHasPermission();
      return;
    }
    for (String p : missing) {
      if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
        callBack.onUserHasAlreadyTurnedDownAndDontAsk(missing);
        return;
      }
    }
    callBack.onUserHasAlreadyTurnedDown(missing);
  }
}
