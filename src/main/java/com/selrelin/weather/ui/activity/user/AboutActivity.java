/*
 * Shows the about layout and fills tv_version with the build's VERSION_NAME after a version label.
 */
package com.selrelin.weather.ui.activity.user;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.selrelin.weather.BuildConfig;
import com.selrelin.weather.R;

/**
 * @describe 关于我们
 */
public class AboutActivity extends AppCompatActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
    ((TextView) findViewById(R.id.tv_version)).setText("版本 " + BuildConfig.VERSION_NAME);
  }
}
