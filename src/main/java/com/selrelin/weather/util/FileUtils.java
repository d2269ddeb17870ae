/*
 * Saves a bitmap as a full-quality JPEG named by the current time in milliseconds, in a weather
 * folder under the shared Pictures directory, then asks the media scanner to index it and returns
 * the file.
 */
package com.selrelin.weather.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {
  public static File saveImageToGallery(Context context, Bitmap bitmap) {
    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "weather");
    // Creates the folder and its parents when absent; an existing folder is left as is.
    dir.mkdirs();
    File file = new File(dir, System.currentTimeMillis() + ".jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    } catch (IOException e) {
      // A write error is only printed; the file is still broadcast and returned.
      e.printStackTrace();
    }
    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    return file;
  }
}
