// Stand-in for the geetol SDK's PressedTextView (the SDK is not served): a plain TextView.
package com.gtdev5.geetolsdk.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PressedTextView extends TextView {
  public PressedTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
