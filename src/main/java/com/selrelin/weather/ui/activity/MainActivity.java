/*
 * Entry screen. Until the agreement flag is stored it shows AgreementDialog, which closes the app
 * on cancel and builds the home on confirm. The home adds the weather fragment and MyFragment to
 * one container and switches between them by showing one and hiding the other. Each resume shows
 * the selected city's name, read from the saved list at weather_index.
 */
package com.selrelin.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.R;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.ui.fragment.MyFragment;
import com.selrelin.weather.ui.fragment.weatherNewFragment;
import com.selrelin.weather.util.SpDefine;
import com.selrelin.weather.util.dialog.AgreementDialog;

import java.util.List;

/**
 * 启动页与首页: the agreement until the user agrees, then the weather page and the "my" page, one at a time.
 */
public class MainActivity extends AppCompatActivity {
  /**
   * Both fragments are created once with the activity and kept, so switching tabs keeps their
   * state.
   */
  private final Fragment[] pages = {new weatherNewFragment(), new MyFragment()};
  private TextView tvCity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    tvCity = findViewById(R.id.tv_city);
    if (SpUtils.getInstance().getBoolean("is_confirm_user_agreement")) {
      showHome();
      return;
    }
    new AgreementDialog(this, new AgreementDialog.onDialogClickListener() {
      @Override
      public void onCancel() {
        finish();
      }

      @Override
      public void onConfirm() {
        showHome();
      }
    }).show();
  }

  @Override
  protected void onResume() {
    super.onResume();
    List<WeatherDefine.CurWeatherBean> cities = SpDefine.getMyCityList();
    int index = SpUtils.getInstance().getInt("weather_index", 0);
    // The stored index can point past a shorter list, so an out-of-range value leaves the old name
    // instead of throwing.
    if (index < cities.size()) {
      tvCity.setText(cities.get(index).cityname);
    }
  }

  private void showHome() {
    // The second page is added hidden, so the weather page shows first.
    getSupportFragmentManager().beginTransaction().add(R.id.fl_content, pages[0])
        .add(R.id.fl_content, pages[1]).hide(pages[1]).commit();
    findViewById(R.id.tab_weather).setOnClickListener(v -> show(0));
    findViewById(R.id.tab_my).setOnClickListener(v -> show(1));
    // The city picker can only be opened once the home is shown.
    tvCity.setOnClickListener(v -> startActivity(new Intent(this, CityListActivity.class)));
  }

  private void show(int page) {
    // 1 - page is the other page: show(0) hides page 1 and show(1) hides page 0.
    getSupportFragmentManager().beginTransaction().show(pages[page]).hide(pages[1 - page]).commit();
  }
}
