// Stand-in for the geetol SDK's share helper (the SDK is not served): the system's text share chooser.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.Intent;

public class GTShareUtils {
  public static void shareText(Context context, String title, String text) {
    Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    context.startActivity(Intent.createChooser(intent, title));
  }
}
