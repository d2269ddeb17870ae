// Stand-in for SmartRefreshLayout (not served): a plain container, since nothing here sets a refresh listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
