/*
 * Lists the saved cities from SpDefine. A child click stores the row's position as weather_index
 * and closes the screen. An item click removes the row, saves the shorter list and shifts
 * weather_index so it keeps pointing at the same city, or stays in range.
 */
package com.selrelin.weather.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.R;
import com.selrelin.weather.ui.adapter.MyCityAdapter;
import com.selrelin.weather.util.SpDefine;

/**
 * 我的城市: tapping a row selects the city for the weather page; the swipe menu deletes it.
 */
public class CityListActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);
    ((TextView) findViewById(R.id.tv_title)).setText("我的城市");
    RecyclerView recycler = findViewById(R.id.recycler);
    recycler.setLayoutManager(new LinearLayoutManager(this));
    final MyCityAdapter adapter = new MyCityAdapter();
    adapter.setNewData(SpDefine.getMyCityList());
    adapter.setOnItemChildClickListener((a, view, position) -> {
      // The position matches the saved list because the adapter's data is the list that gets
      // saved.
      SpUtils.getInstance().putInt("weather_index", position);
      finish();
    });
    adapter.setOnItemClickLitener((view, pos) -> {
      adapter.remove(pos);
      SpDefine.setMyCityList(adapter.getData());
      // The selected city keeps its place in the shorter list.
      int index = SpUtils.getInstance().getInt("weather_index", 0);
      // With index 2 in four rows, deleting row 0 makes it 1, and deleting row 3 leaves it at 2.
      // Deleting row 2 keeps 2, which selects the next row. With three rows, deleting row 2 leaves
      // two, so 2 is out of range and becomes 1.
      if (pos < index || index >= adapter.getData().size()) {
        SpUtils.getInstance().putInt("weather_index", Math.max(0, index - 1));
      }
    });
    recycler.setAdapter(adapter);
  }
}
