/*
 * Binds each DayWeatherBean to an item_day row: the date, the weather text and the temperature
 * range.
 */
package com.selrelin.weather.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;

/**
 * 逐日天气adapter: date, weather, low and high
 */
public class DayWeatherAdapter extends BaseQuickAdapter<WeatherDefine.DayWeatherBean, BaseViewHolder> {
  public DayWeatherAdapter() {
    super(R.layout.item_day);
  }

  @Override
  protected void convert(BaseViewHolder helper, WeatherDefine.DayWeatherBean item) {
    helper.setText(R.id.tv_date, item.date);
    helper.setText(R.id.tv_weather, item.weather);
    // The range reads low first: low 3 and high 12 give "3~12℃".
    helper.setText(R.id.tv_temp, item.low + "~" + item.high + "℃");
  }
}
