/*
 * Draws the forecast chart. setData stores the list and requests a redraw, and onDraw scales the
 * whole temperature range to the view's height. It then draws each day's labels and the segments
 * joining it to the day before.
 */
package com.selrelin.weather.view.chat.day;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.selrelin.weather.https.WeatherDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * The days' forecast as a chart: a column a day with its date and weather, the highs and the lows
 * joined by lines.
 */
public class WeatherView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private List<WeatherDefine.DayWeatherBean> days = new ArrayList<>();

  public WeatherView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setColor(Color.WHITE);
    paint.setStrokeWidth(3);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(24);
  }

  public void setData(List<WeatherDefine.DayWeatherBean> days) {
    // The list is kept by reference and must not be null, since onDraw reads it directly.
    this.days = days;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (days.isEmpty()) {
      return;
    }
    int min = Integer.MAX_VALUE;
    int max = Integer.MIN_VALUE;
    for (WeatherDefine.DayWeatherBean day : days) {
      min = Math.min(min, day.low);
      max = Math.max(max, day.high);
    }
    // Each day gets an equal column and is drawn at its centre: width 700 over 7 days gives
    // columns of 100 and x at 50, 150 and so on.
    float column = (float) getWidth() / days.size();
    float top = 90;
    // 90 px at the top hold the date and weather rows and 40 at the bottom the low labels;
    // Math.max keeps the divisor at least 1 when all temperatures are equal. Height 390, lowest 10
    // and highest 30 give 260 / 20 = 13 px per degree.
    float scale = (getHeight() - top - 40) / Math.max(1, max - min);
    for (int i = 0; i < days.size(); i++) {
      WeatherDefine.DayWeatherBean day = days.get(i);
      float x = column * i + column / 2;
      // Warmer is higher: with max 30 and scale 13, a high of 25 sits at 90 + 5 * 13 = 155.
      float yHigh = top + (max - day.high) * scale;
      float yLow = top + (max - day.low) * scale;
      canvas.drawText(day.date, x, 30, paint);
      canvas.drawText(day.weather, x, 60, paint);
      // High labels sit above their point and low labels below it.
      canvas.drawText(day.high + "°", x, yHigh - 8, paint);
      canvas.drawText(day.low + "°", x, yLow + 30, paint);
      if (i > 0) {
        WeatherDefine.DayWeatherBean prev = days.get(i - 1);
        // Joins to the previous column's centre, one column to the left.
        canvas.drawLine(x - column, top + (max - prev.high) * scale, x, yHigh, paint);
        canvas.drawLine(x - column, top + (max - prev.low) * scale, x, yLow, paint);
      }
    }
  }
}
