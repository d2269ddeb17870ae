/*
 * Binds a weatherNewFragment to the views of a layout. The constructor looks up each required view
 * under source, casts it to the field's declared type and stores it in the fragment. It also
 * attaches debounced click listeners to six of those views, and all six forward to the fragment's
 * one onViewClicked method. The same six views are kept in this object's own fields so that unbind
 * can later detach their listeners. The constructor must run before unbind, and unbind may succeed
 * only once: it clears the fragment's bound fields, removes the listeners and forgets the
 * fragment.
 */
package com.selrelin.weather.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gtdev5.geetolsdk.mylibrary.widget.PressedImageView;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selrelin.weather.R;
import com.selrelin.weather.view.HorizontalRecyclerView;
import com.selrelin.weather.view.chat.day.WeatherView;
import com.selrelin.weather.view.chat.hour.HourWeatherView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Writes straight into the fragment's fields, so those fields must be visible from this package.
 */
public class weatherNewFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to tell whether it has already been called.
   */
  private weatherNewFragment target;

  /**
   * Each view2131296… field holds one of the six clickable views, so unbind can remove its
   * listener after the fragment's own field has been nulled.
   */
  private View view2131296888;

  private View view2131296545;

  private View view2131296831;

  private View view2131296571;

  private View view2131296474;

  private View view2131296440;

  /**
   * Any layout id that source cannot find, or any view whose class does not match the requested
   * type, makes the constructor throw. The description string passed with each lookup names the
   * fragment field (and click method, where there is one) so that the error message points at the
   * member involved. Views bound before the failing lookup stay assigned on the fragment.
   */
  public weatherNewFragment_ViewBinding(final weatherNewFragment target, View source) {
    this.target = target;

    // Reused scratch variable for the views that need both a field assignment and a click
    // listener.
    View view;
    // findRequiredViewAsType does the lookup and the type check in one call; it is used wherever
    // no listener is needed.
    target.mDayText = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mDayText'", TextView.class);
    target.mMonthText = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mMonthText'", TextView.class);
    target.mLunarText = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mLunarText'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", ImageView.class);
    target.rl_mainAll = Utils.findRequiredViewAsType(source, R.id.rl_mainAll, "field 'rl_mainAll'", RelativeLayout.class);
    target.tv_cur_wd = Utils.findRequiredViewAsType(source, R.id.tv_cur_wd, "field 'tv_cur_wd'", TextView.class);
    target.tv_cur_fx = Utils.findRequiredViewAsType(source, R.id.tv_cur_fx, "field 'tv_cur_fx'", TextView.class);
    target.tv_cur_fx_dj = Utils.findRequiredViewAsType(source, R.id.tv_cur_fx_dj, "field 'tv_cur_fx_dj'", TextView.class);
    target.tv_cur_sd = Utils.findRequiredViewAsType(source, R.id.tv_cur_sd, "field 'tv_cur_sd'", TextView.class);
    // Clickable views take two steps: findRequiredView fetches the untyped view, whose description
    // mentions both the field and onViewClicked, and then castView checks the type for the field.
    view = Utils.findRequiredView(source, R.id.tv_cur_quality, "field 'tv_cur_quality' and method 'onViewClicked'");
    target.tv_cur_quality = Utils.castView(view, R.id.tv_cur_quality, "field 'tv_cur_quality'", TextView.class);
    // Kept here as well as in the fragment, because unbind nulls the fragment's copy before it
    // removes the listener.
    view2131296888 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has
    // finished being dispatched, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures the final target parameter. As long as the view keeps
        // this listener, it keeps a reference to the fragment, which is why unbind clears it.
        target.onViewClicked(clicked);
      }
    });
    target.tv_cur_weather = Utils.findRequiredViewAsType(source, R.id.tv_cur_weather, "field 'tv_cur_weather'", TextView.class);
    target.tv_max = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tv_max'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
    target.iv_today_weather = Utils.findRequiredViewAsType(source, R.id.iv_today_weather, "field 'iv_today_weather'", ImageView.class);
    target.iv_tomorrow_weather = Utils.findRequiredViewAsType(source, R.id.iv_tomorrow_weather, "field 'iv_tomorrow_weather'", ImageView.class);
    target.tv_today_wd = Utils.findRequiredViewAsType(source, R.id.tv_today_wd, "field 'tv_today_wd'", TextView.class);
    target.tv_today_weather = Utils.findRequiredViewAsType(source, R.id.tv_today_weather, "field 'tv_today_weather'", TextView.class);
    target.tv_today_weather2 = Utils.findRequiredViewAsType(source, R.id.tv_today_weather2, "field 'tv_today_weather2'", TextView.class);
    target.tv_tomorrow_wd = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_wd, "field 'tv_tomorrow_wd'", TextView.class);
    target.tv_tomorrow_weather = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_weather, "field 'tv_tomorrow_weather'", TextView.class);
    target.tv_rc = Utils.findRequiredViewAsType(source, R.id.tv_rc, "field 'tv_rc'", TextView.class);
    target.tv_rl = Utils.findRequiredViewAsType(source, R.id.tv_rl, "field 'tv_rl'", TextView.class);
    target.recycler_24 = Utils.findRequiredViewAsType(source, R.id.recycler_24, "field 'recycler_24'", HorizontalRecyclerView.class);
    target.recycler_15day = Utils.findRequiredViewAsType(source, R.id.recycler_15day, "field 'recycler_15day'", RecyclerView.class);
    target.recyclerView_life = Utils.findRequiredViewAsType(source, R.id.recyclerView_life, "field 'recyclerView_life'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLunar2 = Utils.findRequiredViewAsType(source, R.id.tv_lunar2, "field 'tvLunar2'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvMonthDayweek = Utils.findRequiredViewAsType(source, R.id.tv_monthDayweek, "field 'tvMonthDayweek'", TextView.class);
    target.tvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'tvJi'", TextView.class);
    target.tvHttpInfo = Utils.findRequiredViewAsType(source, R.id.tv_httpInfo, "field 'tvHttpInfo'", TextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", ImageView.class);
    target.recyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'recyclerViewType'", HorizontalRecyclerView.class);
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recycler_view_news, "field 'recyclerViewNews'", RecyclerView.class);
    target.myNestedScrollview = Utils.findRequiredViewAsType(source, R.id.myNestedScrollview, "field 'myNestedScrollview'", NestedScrollView.class);
    target.tvLifeName = Utils.findRequiredViewAsType(source, R.id.tv_lifeName, "field 'tvLifeName'", TextView.class);
    target.tvLifeInfo = Utils.findRequiredViewAsType(source, R.id.tv_lifeInfo, "field 'tvLifeInfo'", TextView.class);
    target.weatherView = Utils.findRequiredViewAsType(source, R.id.weather_view, "field 'weatherView'", WeatherView.class);
    target.weatherHourView = Utils.findRequiredViewAsType(source, R.id.weather_hour_view, "field 'weatherHourView'", HourWeatherView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    target.llLife = Utils.findRequiredViewAsType(source, R.id.ll_life, "field 'llLife'", LinearLayout.class);
    target.mFlContainer1 = Utils.findRequiredViewAsType(source, R.id.m_flContainer1, "field 'mFlContainer1'", FrameLayout.class);
    // Plain View fields need no cast, so only the lookup is done and the result is assigned
    // directly.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.mFlContainer2 = Utils.findRequiredViewAsType(source, R.id.m_flContainer2, "field 'mFlContainer2'", FrameLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.mFlContainer3 = Utils.findRequiredViewAsType(source, R.id.m_flContainer3, "field 'mFlContainer3'", FrameLayout.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.mFlContainer4 = Utils.findRequiredViewAsType(source, R.id.m_flContainer4, "field 'mFlContainer4'", FrameLayout.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // Same find, cast, store, listen sequence as tv_cur_quality. Every click handler shares
    // onViewClicked, so the fragment must tell the source apart from the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.tv_15_list, "field 'tv_15_list' and method 'onViewClicked'");
    target.tv_15_list = Utils.castView(view, R.id.tv_15_list, "field 'tv_15_list'", TextView.class);
    view2131296831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nowWeather, "field 'llNowWeather' and method 'onViewClicked'");
    target.llNowWeather = Utils.castView(view, R.id.ll_nowWeather, "field 'llNowWeather'", LinearLayout.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRainNum = Utils.findRequiredViewAsType(source, R.id.tv_rain_num, "field 'tvRainNum'", TextView.class);
    // The cast checks that the found view is a PressedTextView; a plain TextView at this id would
    // make the constructor throw.
    target.tvRainDate1 = Utils.findRequiredViewAsType(source, R.id.tv_rain_date_1, "field 'tvRainDate1'", PressedTextView.class);
    target.tvRainDate2 = Utils.findRequiredViewAsType(source, R.id.tv_rain_date_2, "field 'tvRainDate2'", PressedTextView.class);
    target.tvRainDate3 = Utils.findRequiredViewAsType(source, R.id.tv_rain_date_3, "field 'tvRainDate3'", PressedTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_40_weather, "field 'll40Weather' and method 'onViewClicked'");
    target.ll40Weather = Utils.castView(view, R.id.ll_40_weather, "field 'll40Weather'", LinearLayout.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Here the field type is PressedImageView, so the view at iv_Voice must be of that class or a
    // subclass.
    view = Utils.findRequiredView(source, R.id.iv_Voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_Voice, "field 'ivVoice'", PressedImageView.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The GIF view is bound and made clickable like the others, through the same onViewClicked
    // entry point.
    view = Utils.findRequiredView(source, R.id.gifView, "field 'gifView' and method 'onViewClicked'");
    target.gifView = Utils.castView(view, R.id.gifView, "field 'gifView'", GifImageView.class);
    view2131296440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are bound without listeners, so unbind only nulls their fragment fields.
    target.tvFunnyMore = Utils.findRequiredViewAsType(source, R.id.tv_funny_more, "field 'tvFunnyMore'", TextView.class);
    target.ivAstrPic = Utils.findRequiredViewAsType(source, R.id.iv_astrPic, "field 'ivAstrPic'", ImageView.class);
    target.tvAstroname = Utils.findRequiredViewAsType(source, R.id.tv_astroname, "field 'tvAstroname'", TextView.class);
    target.tvStarDate = Utils.findRequiredViewAsType(source, R.id.tv_star_date, "field 'tvStarDate'", TextView.class);
    target.tvStarToday = Utils.findRequiredViewAsType(source, R.id.tv_star_today, "field 'tvStarToday'", TextView.class);
    target.llStar = Utils.findRequiredViewAsType(source, R.id.ll_star, "field 'llStar'", LinearLayout.class);
  }

  /**
   * Reverses the constructor: it drops the fragment's view references and detaches every listener
   * this object installed, so neither this binding nor the views keep the fragment reachable.
   */
  @Override
  public void unbind() {
    weatherNewFragment target = this.target;
    // A second call finds target already null and throws, which makes a double unbind visible
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset, so any later call hits the guard above even while the rest
    // of this method runs.
    this.target = null;

    // Every field the constructor assigned is nulled here. A new binding added to the constructor
    // needs a matching line here, or the fragment keeps a stale view.
    target.mDayText = null;
    target.mMonthText = null;
    target.mLunarText = null;
    target.ll_bg = null;
    target.rl_mainAll = null;
    target.tv_cur_wd = null;
    target.tv_cur_fx = null;
    target.tv_cur_fx_dj = null;
    target.tv_cur_sd = null;
    target.tv_cur_quality = null;
    target.tv_cur_weather = null;
    target.tv_max = null;
    target.tv_notice = null;
    target.iv_today_weather = null;
    target.iv_tomorrow_weather = null;
    target.tv_today_wd = null;
    target.tv_today_weather = null;
    target.tv_today_weather2 = null;
    target.tv_tomorrow_wd = null;
    target.tv_tomorrow_weather = null;
    target.tv_rc = null;
    target.tv_rl = null;
    target.recycler_24 = null;
    target.recycler_15day = null;
    target.recyclerView_life = null;
    target.refreshLayout = null;
    target.tvLunar2 = null;
    target.tvYi = null;
    target.tvMonthDayweek = null;
    target.tvJi = null;
    target.tvHttpInfo = null;
    target.rlBg = null;
    target.recyclerViewType = null;
    target.recyclerViewNews = null;
    target.myNestedScrollview = null;
    target.tvLifeName = null;
    target.tvLifeInfo = null;
    target.weatherView = null;
    target.weatherHourView = null;
    target.llDate = null;
    target.llLife = null;
    target.mFlContainer1 = null;
    target.view1 = null;
    target.mFlContainer2 = null;
    target.view2 = null;
    target.mFlContainer3 = null;
    target.view3 = null;
    target.mFlContainer4 = null;
    target.view4 = null;
    target.tv_15_list = null;
    target.llNowWeather = null;
    target.tvRainNum = null;
    target.tvRainDate1 = null;
    target.tvRainDate2 = null;
    target.tvRainDate3 = null;
    target.ll40Weather = null;
    target.ivVoice = null;
    target.gifView = null;
    target.tvFunnyMore = null;
    target.ivAstrPic = null;
    target.tvAstroname = null;
    target.tvStarDate = null;
    target.tvStarToday = null;
    target.llStar = null;

    // Removing the listener breaks the path from the view back to the fragment captured by the
    // anonymous class. The stored view is then nulled so that this object holds no views either.
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296440.setOnClickListener(null);
    // After this point the object holds no references. It cannot be rebound, because target stays
    // null and a further unbind throws.
    view2131296440 = null;
  }
}
