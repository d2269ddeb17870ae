/*
 * Home weather page. On each resume it reads the saved city list and weather_index, shows the
 * selected city from storage at once, and sends two requests for it: current weather and a 15-day
 * forecast. The current reply replaces the stored entry, or becomes the first one when the list is
 * empty, is saved through SpDefine and redrawn by show. The 15-day reply feeds both the
 * WeatherView chart and a list, and tv_15_list switches between them. The Gregorian and lunar date
 * and the 宜 and 忌 lines are set once when the view is created.
 */
package com.selrelin.weather.ui.fragment;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.nlf.calendar.Lunar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseFragment;
import com.selrelin.weather.https.SuccessCallback;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.activity.Weather40Activity;
import com.selrelin.weather.ui.activity.user.ShareMoneyActivity;
import com.selrelin.weather.ui.activity.user.ShareWeatherActivity;
import com.selrelin.weather.ui.adapter.DayWeatherAdapter;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.view.HorizontalRecyclerView;
import com.selrelin.weather.view.chat.day.WeatherView;
import com.selrelin.weather.view.chat.hour.HourWeatherView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Response;
import pl.droidsonroids.gif.GifImageView;

/**
 * 天气首页, bound by weatherNewFragment_ViewBinding (so no ButterKnife annotations here).
 */
public class weatherNewFragment extends BaseFragment {
  TextView mDayText, mMonthText, mLunarText, tv_cur_wd, tv_cur_fx, tv_cur_fx_dj, tv_cur_sd, tv_cur_quality;
  TextView tv_cur_weather, tv_max, tv_notice, tv_today_wd, tv_today_weather, tv_today_weather2;
  TextView tv_tomorrow_wd, tv_tomorrow_weather, tv_rc, tv_rl, tvLunar2, tvYi, tvMonthDayweek, tvJi, tvHttpInfo;
  TextView tvLifeName, tvLifeInfo, tv_15_list, tvRainNum, tvFunnyMore, tvAstroname, tvStarDate, tvStarToday;
  ImageView ll_bg, iv_today_weather, iv_tomorrow_weather, rlBg, ivAstrPic;
  RelativeLayout rl_mainAll;
  HorizontalRecyclerView recycler_24, recyclerViewType;
  RecyclerView recycler_15day, recyclerView_life, recyclerViewNews;
  SmartRefreshLayout refreshLayout;
  NestedScrollView myNestedScrollview;
  WeatherView weatherView;
  HourWeatherView weatherHourView;
  LinearLayout llDate, llLife, llNowWeather, ll40Weather, llStar;
  FrameLayout mFlContainer1, mFlContainer2, mFlContainer3, mFlContainer4;
  View view1, view2, view3, view4;
  PressedTextView tvRainDate1, tvRainDate2, tvRainDate3;
  PressedImageView ivVoice;
  GifImageView gifView;

  /**
   * Set by lazyLoad on first showing; refresh runs on every resume regardless of it.
   */
  private boolean isLoadData = false;
  /**
   * Created with the fragment, so it outlives a recreated view and keeps its rows.
   */
  private final DayWeatherAdapter dayAdapter = new DayWeatherAdapter();
  /**
   * The city on screen: null until one is stored or the first current-weather reply arrives;
   * onViewClicked checks it.
   */
  private WeatherDefine.CurWeatherBean city;
  /**
   * Built anew on each voice click and shut down when the fragment is destroyed.
   */
  private TextToSpeech textToSpeech;

  @Override
  protected int setLayoutResourceID() {
    return R.layout.fragment_weather_new;
  }

  @Override
  protected void initView() {
    recycler_15day.setLayoutManager(new LinearLayoutManager(mContext));
    recycler_15day.setAdapter(dayAdapter);
    Date now = new Date();
    // Lunar is taken from the same moment as the Gregorian header, so both agree even across
    // midnight.
    Lunar lunar = Lunar.fromDate(now);
    mMonthText.setText(new SimpleDateFormat("M月", Locale.CHINA).format(now));
    mDayText.setText(new SimpleDateFormat("d日", Locale.CHINA).format(now));
    mLunarText.setText("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
    // The day's 宜 and 忌 items, each list joined by spaces after its label.
    tvYi.setText("宜 " + TextUtils.join(" ", lunar.getDayYi()));
    tvJi.setText("忌 " + TextUtils.join(" ", lunar.getDayJi()));
  }

  @Override
  protected void lazyLoad() {
    isLoadData = true;
  }

  @Override
  protected boolean isLoadData() {
    return isLoadData;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes on every resume, so returning from the city list shows the newly selected city.
    refresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (textToSpeech != null) {
      textToSpeech.shutdown();
    }
  }

  /** Shows the selected city, then fetches its weather; with no city saved, the located one becomes the first. */
  private void refresh() {
    final List<WeatherDefine.CurWeatherBean> cities = SpDefine.getMyCityList();
    // Clamps the stored index to the list: with 3 cities and index 5 it uses 2; with no cities it
    // uses 0.
    final int index = Math.min(SpUtils.getInstance().getInt("weather_index", 0), Math.max(0, cities.size() - 1));
    city = cities.isEmpty() ? null : cities.get(index);
    if (city != null) {
      // Draws stored data first, so the page is filled while the requests are pending.
      show();
    }
    // With no city saved the name sent is empty.
    WeatherDefine.getCurWeather(city == null ? "" : city.cityname, new SuccessCallback<DataResultBean<WeatherDefine.CurWeatherBean>>() {
      @Override
      public void onSuccess(Response response, DataResultBean<WeatherDefine.CurWeatherBean> result) {
        // A reply that comes after the views are unbound finds tv_cur_wd null and is dropped.
        if (!result.getIssucc() || tv_cur_wd == null) {
          return;
        }
        city = result.getData();
        // Writes into the list and index captured when the request was sent, then saves that whole
        // list.
        if (cities.isEmpty()) {
          cities.add(city);
        } else {
          cities.set(index, city);
        }
        SpDefine.setMyCityList(cities);
        show();
      }
    });
    // Uses the city as it is now, the stored one, since the first request's reply may not have
    // arrived yet.
    WeatherDefine.getDayWeather(city == null ? "" : city.cityname, 15, new SuccessCallback<DataResultBean<List<WeatherDefine.DayWeatherBean>>>() {
      @Override
      public void onSuccess(Response response, DataResultBean<List<WeatherDefine.DayWeatherBean>> result) {
        // weatherView being null means the views are unbound, and the reply is dropped.
        if (result.getIssucc() && weatherView != null) {
          weatherView.setData(result.getData());
          // The same list goes to the chart and to the list, so both show the same days.
          dayAdapter.setNewData(result.getData());
        }
      }
    });
  }

  private void show() {
    // Needs a non-null city; refresh and the reply call it only after city is set.
    tv_cur_wd.setText(city.temp + "°");
    tv_cur_weather.setText(city.weather);
    tv_cur_fx.setText(city.WD);
    tv_cur_fx_dj.setText(city.WS);
    tv_cur_sd.setText("湿度 " + city.SD);
    tv_cur_quality.setText("空气" + city.aqi);
    // Icon and background both come from WeatherDefine.pick over the weather text.
    iv_today_weather.setImageResource(city.getWeatherSmallIcon());
    ll_bg.setImageResource(city.getBigBg());
  }

  public void onViewClicked(View view) {
    // Only the list toggle and the gif work without a city; every other click needs city data.
    if (city == null && view.getId() != R.id.tv_15_list && view.getId() != R.id.gifView) {
      return; // no city until the first fetch comes back
    }
    switch (view.getId()) {
      case R.id.tv_15_list:
        // If the list is hidden it shows the list and hides the chart, and the reverse; the label
        // names the view the next tap switches to.
        boolean showList = recycler_15day.getVisibility() != View.VISIBLE;
        recycler_15day.setVisibility(showList ? View.VISIBLE : View.GONE);
        weatherView.setVisibility(showList ? View.GONE : View.VISIBLE);
        tv_15_list.setText(showList ? "趋势" : "列表");
        break;
      case R.id.ll_40_weather:
        // Passes the whole city as a Serializable extra under the key Weather40Activity reads.
        startActivity(new Intent(getActivity(), Weather40Activity.class).putExtra("CurWeatherBean", city));
        break;
      case R.id.ll_nowWeather:
      case R.id.tv_cur_quality:
        startActivity(new Intent(getActivity(), ShareWeatherActivity.class).putExtra("data", city));
        break;
      case R.id.iv_Voice:
        // Built before the engine starts, so speech uses the values shown at click time.
        final String text = city.cityname + "，" + city.weather + "，" + city.temp + "度，" + city.WD + city.WS;
        if (textToSpeech != null) {
          // Shuts any earlier engine first, so only one is alive and each tap starts speech again.
          textToSpeech.shutdown();
        }
        // Speaks only after init reports SUCCESS; QUEUE_FLUSH drops anything still queued.
        textToSpeech = new TextToSpeech(mContext, status -> {
          if (status == TextToSpeech.SUCCESS) {
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "weather");
          }
        });
        break;
      case R.id.gifView:
        startActivity(new Intent(getActivity(), ShareMoneyActivity.class));
        break;
    }
  }
}
