package com.selrelin.weather.view.chat.hour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The 24-hour chart's place; no data of this app feeds it, so it stays empty.
 */
public class HourWeatherView extends View {
  /**
   * Only the inflation constructor exists, so layouts must declare it.
   */
  public HourWeatherView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
