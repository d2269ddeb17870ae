/*
 * Renders text as a QR code bitmap of the given size with ZXing's QRCodeWriter and UTF-8 text,
 * black modules on white. It returns null when encoding fails or the arguments are refused.
 */
package com.selrelin.weather.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/**
 * 二维码
 */
public class ZXingUtils {
  public static Bitmap createQRImage(String text, int width, int height) {
    try {
      BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
          Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
      // A row-major ARGB buffer: pixel (x, y) sits at y * width + x, so x 3, y 2 at width 100 is
      // index 203.
      int[] pixels = new int[width * height];
      for (int y = 0; y < height; y++) {
        for (int x = 0; x < width; x++) {
          pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
        }
      }
      return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    } catch (WriterException | IllegalArgumentException e) {
      return null;
    }
  }
}
