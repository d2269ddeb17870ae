// Stand-in for the geetol SDK's PressedImageView (the SDK is not served): a plain ImageView.
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PressedImageView extends ImageView {
  public PressedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
