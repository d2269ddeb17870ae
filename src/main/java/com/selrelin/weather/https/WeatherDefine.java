/*
 * Weather models and requests: CurWeatherBean holds the current weather and picks its art from the
 * weather text, DayWeatherBean holds one day's forecast, and two static calls post to
 * weather/current and weather/daily. The art is chosen by pick, which finds the first KINDS word
 * in the text and takes the matching slot of an art table.
 */
package com.selrelin.weather.https;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.selrelin.weather.R;

import java.io.Serializable;
import java.util.List;

/**
 * 天气接口与数据
 */
public class WeatherDefine {
  /** Kinds of weather by a word of its text, checked in this order, and their art. */
  private static final String[] KINDS = {"雪", "雨", "云", "阴", "晴"};
  /**
   * Each art table has one more entry than KINDS, and the last entry is used when no word matches;
   * slots 2 and 3 share the cloudy art.
   */
  private static final int[] BIG_BG = {R.drawable.bg_snow, R.drawable.bg_rain, R.drawable.bg_cloudy, R.drawable.bg_cloudy, R.drawable.bg_sunny, R.drawable.bg_default};
  private static final int[] SMALL_BG = {R.drawable.small_snow, R.drawable.small_rain, R.drawable.small_cloudy, R.drawable.small_cloudy, R.drawable.small_sunny, R.drawable.small_default};
  private static final int[] ICON = {R.drawable.icon_snow, R.drawable.icon_rain, R.drawable.icon_cloudy, R.drawable.icon_cloudy, R.drawable.icon_sunny, R.drawable.icon_default};

  /**
   * Returns art[i] for the first KINDS word found, so the order settles mixed text: text holding
   * both 雪 and 雨 gets art[0], the snow entry. Null or unmatched text gets art[5], the default.
   */
  private static int pick(String weather, int[] art) {
    for (int i = 0; i < KINDS.length; i++) {
      if (weather != null && weather.contains(KINDS[i])) {
        return art[i];
      }
    }
    return art[KINDS.length];
  }

  /**
   * Serializable so a screen can pass it as an Intent extra; SpDefine also stores it as JSON.
   */
  public static class CurWeatherBean implements Serializable {
    public String cityname;
    public String town;
    public String date;
    public String temp;
    public String weather;
    public String WD;
    public String WS;
    public String SD;
    public String aqi;

    public int getBigBg() {
      return pick(weather, BIG_BG);
    }

    public int getSmallBg() {
      return pick(weather, SMALL_BG);
    }

    public int getWeatherSmallIcon() {
      return pick(weather, ICON);
    }
  }

  public static class DayWeatherBean {
    public String date;
    public String weather;
    public int low;
    public int high;
  }

  /** The city's current weather; an empty city is the located one. */
  public static void getCurWeather(String city, BaseCallback<DataResultBean<CurWeatherBean>> callback) {
    HttpUtils.getInstance().post("weather/current", Utils.map("city", city), callback);
  }

  public static void getDayWeather(String city, int days, BaseCallback<DataResultBean<List<DayWeatherBean>>> callback) {
    // days is sent as text, so 40 goes out as "40".
    HttpUtils.getInstance().post("weather/daily", Utils.map("city", city, "days", String.valueOf(days)), callback);
  }
}
