/*
 * Stores the city list and the profile as JSON strings in SpUtils under my_city_list and my_info,
 * and reads them back with Gson. Each getter parses a new object, so callers may change it and
 * must call the setter to keep the change.
 */
package com.selrelin.weather.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.https.WeatherDefine;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存的数据
 */
public class SpDefine {
  private static final Gson GSON = new Gson();

  public static List<WeatherDefine.CurWeatherBean> getMyCityList() {
    List<WeatherDefine.CurWeatherBean> list = GSON.fromJson(SpUtils.getInstance().getString("my_city_list"),
        new TypeToken<List<WeatherDefine.CurWeatherBean>>() {}.getType());
    // Nothing saved parses to null, which becomes an empty, mutable list that refresh may append
    // to.
    return list == null ? new ArrayList<>() : list;
  }

  public static void setMyCityList(List<WeatherDefine.CurWeatherBean> list) {
    SpUtils.getInstance().putString("my_city_list", GSON.toJson(list));
  }

  /** The saved profile, an empty one when none is saved. */
  public static MyInfoBean getMyInfo() {
    MyInfoBean bean = GSON.fromJson(SpUtils.getInstance().getString("my_info"), MyInfoBean.class);
    return bean == null ? new MyInfoBean() : bean;
  }

  public static void setMyInfo(MyInfoBean bean) {
    SpUtils.getInstance().putString("my_info", GSON.toJson(bean));
  }
}
