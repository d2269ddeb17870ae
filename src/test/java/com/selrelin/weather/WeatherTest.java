/*
 * Tests the weather page, the weather art, the 40-day list and the city list. Each test seeds the
 * saved cities through SpDefine and the selected index through SpUtils' weather_index. It then
 * starts the page, waits for AppTest's weather replies, and checks the views, started intents,
 * recorded requests and the speech engine.
 */
package com.selrelin.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.https.WeatherDefine.CurWeatherBean;
import com.selrelin.weather.ui.activity.CityListActivity;
import com.selrelin.weather.ui.activity.MainActivity;
import com.selrelin.weather.ui.activity.Weather40Activity;
import com.selrelin.weather.ui.activity.user.ShareWeatherActivity;
import com.selrelin.weather.util.SpDefine;

import java.util.Collections;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

public class WeatherTest extends AppTest {
  @Test
  public void weatherPageShowsTheSelectedCity() {
    SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
    SpDefine.setMyCityList(Arrays.asList(city("北京"), city("杭州")));
    // weather_index 1 picks the second saved city, so the request names 杭州 and not 北京.
    SpUtils.getInstance().putInt("weather_index", 1);
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // The air quality text is aqi with a prefix; waiting for it shows the current reply has been
    // applied.
    waitFor(() -> "空气良".equals(text(activity, R.id.tv_cur_quality)));
    assertTrue(requests.contains("weather/current?user_id=&city=%E6%9D%AD%E5%B7%9E"));
    assertEquals("12°", text(activity, R.id.tv_cur_wd));
    // Wind direction, wind force and humidity come from WD, WS and SD; the humidity line adds its
    // own prefix.
    assertEquals("北风3级湿度 80%", text(activity, R.id.tv_cur_fx) + text(activity, R.id.tv_cur_fx_dj) + text(activity, R.id.tv_cur_sd));
    assertTrue(text(activity, R.id.tv_yi).startsWith("宜 "));
    RecyclerView days = activity.findViewById(R.id.recycler_15day);
    // The two days in the daily reply give two rows.
    assertEquals(2, days.getAdapter().getItemCount());

    // tv_15_list switches between the day list and weather_view: each click flips which of the two
    // is visible.
    click(activity, R.id.tv_15_list);
    assertEquals(View.VISIBLE, days.getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.weather_view).getVisibility());
    click(activity, R.id.tv_15_list);
    assertEquals(View.GONE, days.getVisibility());

    // Tapping the current weather opens the share page with the selected city in the data extra.
    click(activity, R.id.ll_nowWeather);
    Intent intent = started();
    assertEquals(ShareWeatherActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("杭州", ((CurWeatherBean) intent.getSerializableExtra("data")).cityname);
    click(activity, R.id.iv_Voice);
    TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
    // The test fires the engine's init callback by hand. After SUCCESS, the spoken text starts
    // with city, weather and temperature.
    shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    assertTrue(shadowOf(speech).getLastSpokenText().startsWith("杭州，小雨，12度"));
  }

  @Test
  public void artFollowsTheKindOfWeather() {
    CurWeatherBean bean = city("杭州");
    // Weather words choose drawables: thunder shower gives the rain background and icon, sleet
    // gives the small snow background, and haze gives the default background.
    bean.weather = "雷阵雨";
    assertEquals(R.drawable.bg_rain, bean.getBigBg());
    assertEquals(R.drawable.icon_rain, bean.getWeatherSmallIcon());
    bean.weather = "雨夹雪";
    assertEquals(R.drawable.small_snow, bean.getSmallBg());
    bean.weather = "霾";
    assertEquals(R.drawable.bg_default, bean.getBigBg());
  }

  @Test
  public void fortyDaysAreListed() {
    String day = "{'date':'d','weather':'晴','low':1,'high':9}";
    // Forty copies of the same day. The page asks for days=40 and must list all 40.
    replies.put("weather/daily", "{'issucc':true,'data':[" + String.join(",", Collections.nCopies(40, day)) + "]}");
    Intent intent = new Intent().putExtra("CurWeatherBean", city("杭州"));
    Weather40Activity activity = Robolectric.buildActivity(Weather40Activity.class, intent).setup().get();
    RecyclerView list = activity.findViewById(R.id.recycler);
    waitFor(() -> list.getAdapter().getItemCount() == 40);
    assertTrue(requests.contains("weather/daily?user_id=&city=%E6%9D%AD%E5%B7%9E&days=40"));
    // The title is the city name followed by a fixed suffix.
    assertEquals("杭州 40日天气", text(activity, R.id.tv_title));
  }

  @Test
  public void cityListSelectsAndDeletesCities() {
    SpDefine.setMyCityList(Arrays.asList(city("北京"), city("杭州"), city("上海")));
    CityListActivity activity = Robolectric.setupActivity(CityListActivity.class);
    RecyclerView list = activity.findViewById(R.id.recycler);
    // The location icon in row 1 is INVISIBLE, not GONE, so the row keeps its layout.
    assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.iv_location).getVisibility());
    // Tapping a row saves its position as weather_index and finishes the activity.
    list.getChildAt(2).findViewById(R.id.ll_all).performClick();
    assertEquals(2, SpUtils.getInstance().getInt("weather_index", 0));
    assertTrue(activity.isFinishing());

    // Deleting row 0 removes 北京 from the saved list. The saved index 2 is lowered to 1, so it
    // still points at 上海: 2 - 1 = 1.
    list.getChildAt(0).findViewById(R.id.tv_menu1).performClick();
    List<CurWeatherBean> left = SpDefine.getMyCityList();
    assertEquals("杭州上海", left.get(0).cityname + left.get(1).cityname + (left.size() == 2 ? "" : "…"));
    assertEquals(1, SpUtils.getInstance().getInt("weather_index", 0));
  }
}
