// Stand-in for the geetol SDK's RoundedImageView (the SDK is not served): a plain ImageView.
package com.gtdev5.geetolsdk.mylibrary.widget.roundeimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
  public RoundedImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
