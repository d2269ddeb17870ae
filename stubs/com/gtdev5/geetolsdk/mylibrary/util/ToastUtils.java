// Stand-in for the geetol SDK's toast helper (the SDK is not served).
package com.gtdev5.geetolsdk.mylibrary.util;

import android.widget.Toast;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public class ToastUtils {
  public static void showShortToast(String text) {
    Toast.makeText(GeetolSDK.getContext(), text, Toast.LENGTH_SHORT).show();
  }
}
