/*
 * Builds a shareable weather card from a serialized current-weather object passed as the "data"
 * extra. The card shows backgrounds, city, date, today's lunar month and day, temperature,
 * condition, wind and humidity. Tapping share first checks storage permissions with request code
 * 3. Once they are granted, the card layout is rendered to a bitmap, saved to the gallery and
 * offered through a system chooser with request code 1. Denials lead to a tip dialog that either
 * asks again or opens the app's settings page, and returning from settings rechecks. A canceled
 * chooser result reports a task completion and shows the points awarded.
 */
package com.selrelin.weather.ui.activity.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;
import com.gtdev5.geetolsdk.mylibrary.util.PermissionUtils;
import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogClickListener;
import com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView;
import com.nlf.calendar.Lunar;
import com.selrelin.weather.R;
import com.selrelin.weather.base.BaseActivity;
import com.selrelin.weather.bean.TaskGetBean;
import com.selrelin.weather.https.HttpDefine;
import com.selrelin.weather.https.WeatherDefine;
import com.selrelin.weather.util.FileUtils;
import com.selrelin.weather.util.MyAppUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe   分享天气
 */

public class ShareWeatherActivity extends BaseActivity {
  @BindView(R.id.iv_shareFriend)
  PressedTextView ivShareFriend;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_dateDay)
  TextView tvDateDay;
  @BindView(R.id.tv_lunar)
  TextView tvLunar;
  @BindView(R.id.tv_curWd)
  TextView tvCurWd;
  @BindView(R.id.tv_curWeather)
  TextView tvCurWeather;
  @BindView(R.id.tv_curFx)
  TextView tvCurFx;
  @BindView(R.id.tv_curFxDj)
  TextView tvCurFxDj;
  @BindView(R.id.tv_curSd)
  TextView tvCurSd;
  @BindView(R.id.ll_background)
  LinearLayout llBackground;

  WeatherDefine.CurWeatherBean weatherBean;
  /**
   * Chosen in initView by SDK level; the two candidate arrays list the same two storage
   * permissions in the same order.
   */
  private String[] Permissions;


  /**
   * Used on Android 9 and below.
   */
  public String[] getPermissions28() {
    return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
  }

  public String[] getPermissions() {
    return new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
  }

  @Override
  public void initTitle() {
    title.setTitle("分享辉林天气");
  }


  @Override
  protected void initView() {
    weatherBean = (WeatherDefine.CurWeatherBean) getIntent().getSerializableExtra("data");
    Permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? getPermissions28() : getPermissions();
    // A null bean, for example when the "data" extra is absent, or any failing setter throws here
    // and is swallowed. Views set before the failure keep their new values, and the rest keep
    // their layout defaults.
    try {
      llBackground.setBackgroundResource(weatherBean.getBigBg());
      ivShareFriend.setBackgroundResource(weatherBean.getSmallBg());
      tvAddress.setText(weatherBean.cityname);
      tvDateDay.setText(weatherBean.date);
      // The lunar date comes from the device's current date, not from the date field of the
      // weather data.
      Lunar lunar = Lunar.fromDate(new Date());
      tvLunar.setText("农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese());
      tvCurWd.setText(weatherBean.temp + "°");
      tvCurWeather.setText(weatherBean.weather);
      tvCurFx.setText(weatherBean.WD);
      tvCurFxDj.setText(weatherBean.WS);
      tvCurSd.setText("湿度 " + weatherBean.SD);
    }catch (Exception e){

    }

  }

  @Override
  public void initData() {

  }

  @Override
  public void setRootView() {
    setContentView(R.layout.activity_share_weather);
  }


  @OnClick(R.id.iv_shareFriend)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_shareFriend:

        // If both permissions are already held, the callback runs share() at once. Otherwise the
        // system prompt's outcome arrives in onRequestPermissionsResult with code 3.
        PermissionUtils.checkAndRequestMorePermissions(this, Permissions, 3, () -> {
          //验证后的操作
          share();
        });

        break;
    }
  }
  private void share() {
    // Only llBackground is rendered, so the title bar is not part of the shared image.
    File file = FileUtils.saveImageToGallery(this, MyAppUtil.createViewBitmap(llBackground));
    try {
      ShareImage(file);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  private void ShareImage(File file) throws FileNotFoundException {
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    intent.setAction(Intent.ACTION_SEND);
    Uri uri = null;
    //注意7.0及以上与一下获取uri不一样
    if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // The current time is appended to the MediaStore title, so repeated shares get distinct
      // titles, for example "weather" followed by the date text.
      uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "weather"+ Calendar.getInstance().getTime(), null));
    } else {
      uri = Uri.fromFile(file);
    }

    intent.putExtra(Intent.EXTRA_STREAM, uri); // 设置分享内容的uri
    intent.setType("image/*"); // 设置分享内容的类型
    startActivityForResult(Intent.createChooser(intent, "分享到："), 1);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 1 with RESULT_CANCELED reports the task; other chooser results send
    // nothing.
    if (requestCode == 1 && resultCode == RESULT_CANCELED) {
      Accomplished("MRTQFX");
    }
    // Code 3 arrives here when the user returns from the app details settings screen opened below.
    // Permissions are checked again, and sharing proceeds if they are now granted.
    if (requestCode == 3) {
      PermissionUtils.checkAndRequestMorePermissions(this, getPermissions(), 3, () -> {
        //验证后的操作
        share();
      });
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 3:
        // The library sorts the outcome into three cases. If everything is granted, the card is
        // shared. If permissions were denied but can still be requested, a dialog re-requests the
        // same permissions with code 3, which returns here. If they were denied with "don't ask
        // again", a dialog opens this package's settings page with code 3, which is handled in
        // onActivityResult.
        PermissionUtils.onRequestMorePermissionsResult(this, permissions, new PermissionUtils.PermissionCheckCallBack() {
          @Override
          public void onHasPermission() {
            share();
          }

          @Override
          public void onUserHasAlreadyTurnedDown(String... permission) {
            ShowTipDialog("温馨提示", "授予存储权限才能分享图片哦", "确定", new OnDialogClickListener() {
              @Override
              public void OnDialogOK() {
                PermissionUtils.requestMorePermissions(ShareWeatherActivity.this, permissions, 3);
              }

              @Override
              public void OnDialogExit() {
              }
            });

          }

          @Override
          public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
            ShowTipDialog("温馨提示", "授予存储权限才能分享图片哦，请到设置中允许权限", "确定", new OnDialogClickListener() {
              @Override
              public void OnDialogOK() {

                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 3);


              }

              @Override
              public void OnDialogExit() {
              }
            });

          }
        });
        break;
    }

  }


  /**
   * Sends the task code to the server. Only a response whose issucc flag is true shows the money
   * dialog with the integral value from its data. The other callbacks ignore the outcome.
   */
  private void Accomplished(String taskCode) {

    HttpDefine.Accomplished(taskCode, new BaseCallback<DataResultBean<TaskGetBean>>() {
      @Override
      public void onRequestBefore() {

      }

      @Override
      public void onSuccess(Response response, DataResultBean<TaskGetBean> dataResultBean) {
        if (dataResultBean.getIssucc()) {
          showMoneyDialog(dataResultBean.getData().getIntegral());
        }
      }

      @Override
      public void onError(Response response, int responseCode, Exception e) {

      }

      @Override
      public void onFailure(Request request, Exception e) {

      }
    });
  }


}
