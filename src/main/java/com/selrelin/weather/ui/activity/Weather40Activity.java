/*
 * Shows a 40-day forecast for the city passed in the Intent as the Serializable extra
 * CurWeatherBean. The title is the city's name, and one weather/daily request for 40 days fills a
 * DayWeatherAdapter list. A refused or failed request leaves the list empty.
 */
package com.selrelin.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.selrelin.weather.R;
import com.selrelin.weather.https.SuccessCallback;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.adapter.DayWeatherAdapter;

import java.util.List;

import okhttp3.Response;

/**
 * 40日天气 of the city passed as "CurWeatherBean".
 */
public class Weather40Activity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    // The extra is required; without it bean is null and the next line throws.
    WeatherDefine.CurWeatherBean bean = (WeatherDefine.CurWeatherBean) getIntent().getSerializableExtra("CurWeatherBean");
    ((TextView) findViewById(R.id.tv_title)).setText(bean.cityname + " 40日天气");
    RecyclerView recycler = findViewById(R.id.recycler);
    recycler.setLayoutManager(new LinearLayoutManager(this));
    final DayWeatherAdapter adapter = new DayWeatherAdapter();
    // The adapter is attached before the request, so the reply only has to swap its data.
    recycler.setAdapter(adapter);
    WeatherDefine.getDayWeather(bean.cityname, 40, new SuccessCallback<DataResultBean<List<WeatherDefine.DayWeatherBean>>>() {
      @Override
      public void onSuccess(Response response, DataResultBean<List<WeatherDefine.DayWeatherBean>> result) {
        if (result.getIssucc()) {
          adapter.setNewData(result.getData());
        }
      }
    });
  }
}
