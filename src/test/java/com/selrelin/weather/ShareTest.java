/*
 * Tests both share pages. With storage permission granted, the weather page saves its card under
 * Pictures/weather and starts a chooser for a result. On any result, the page reports its task
 * code to task/accomplish and shows the integral gained in an alert. When permission is refused,
 * the page shows a tip; the tip's button asks again if a rationale may be shown, or else opens the
 * app's settings page. The money page shares without asking for permission.
 */
package com.selrelin.weather;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.Settings;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.selrelin.weather.bean.MyInfoBean;
import com.selrelin.weather.ui.activity.user.ShareMoneyActivity;
import com.selrelin.weather.ui.activity.user.ShareWeatherActivity;
import com.selrelin.weather.util.SpDefine;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class ShareTest extends AppTest {
  /**
   * The two permissions are asked for and answered together, so results arrive in this order.
   */
  private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

  private static ShareWeatherActivity shareWeather() {
    // The page reads the city bean from the data extra and fills tv_address from it.
    Intent intent = new Intent().putExtra("data", city("杭州"));
    return Robolectric.buildActivity(ShareWeatherActivity.class, intent).setup().get();
  }

  private static String dialogMessage() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  @Test
  public void shareWeatherSharesTheCardAndShowsTheReward() {
    replies.put("task/accomplish", "{'issucc':true,'data':{'integral':10}}");
    ShareWeatherActivity activity = shareWeather();
    assertEquals("杭州", text(activity, R.id.tv_address));
    // Granted before the click, so the click shares at once instead of asking for permission.
    shadowOf(activity).grantPermissions(STORAGE);
    click(activity, R.id.iv_shareFriend);
    Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "weather");
    // The click must write exactly one image file there before the chooser starts.
    assertEquals(1, pictures.list().length);
    // Even result code 0 (canceled) leads to the task report and the reward alert.
    shadowOf(activity).receiveResult(chooser, 0, null);
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    // user_id is empty because no one is signed in; the code is this page's task code.
    assertTrue(requests.contains("task/accomplish?user_id=&code=MRTQFX"));
    assertEquals("恭喜获得10积分", dialogMessage());
  }

  @Test
  public void refusedStorageShowsTipsThenTheSettingsPage() {
    ShareWeatherActivity activity = shareWeather();
    click(activity, R.id.iv_shareFriend);
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    // The app asks with request code 3, and the results below are sent back with the same code; -1
    // in grantResults means denied.
    assertEquals(3, asked.requestCode);
    for (String permission : STORAGE) {
      // With a rationale allowed, a denial shows the plain tip, and its positive button asks for
      // the permissions again.
      shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
    }
    activity.onRequestPermissionsResult(3, STORAGE, new int[] {-1, -1});
    assertEquals("授予存储权限才能分享图片哦", dialogMessage());
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(() -> asked != shadowOf(activity).getLastRequestedPermission());

    // Turning off the rationale for WRITE alone, with READ still allowed, is enough to switch to
    // the settings message and the settings page.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
    activity.onRequestPermissionsResult(3, STORAGE, new int[] {-1, -1});
    assertEquals("授予存储权限才能分享图片哦，请到设置中允许权限", dialogMessage());
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
  }

  @Test
  public void shareMoneyShowsTheProfileAndReportsItsTask() {
    replies.put("task/accomplish", "{'issucc':true,'data':{'integral':20}}");
    // The withdrawable amount shown, 5.5, comes from the MyInfoBean stored through SpDefine.
    SpDefine.setMyInfo(new Gson().fromJson("{'withdrawable':5.5}", MyInfoBean.class));
    ShareMoneyActivity activity = Robolectric.setupActivity(ShareMoneyActivity.class);
    assertEquals("5.5", text(activity, R.id.tv_money));
    ImageView code = activity.findViewById(R.id.iv_twoCode);
    // The iv_twoCode image is a bitmap 500 pixels wide.
    assertEquals(500, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
    click(activity, R.id.iv_shareFriend);
    // No permission was granted, yet this page starts its chooser straight away.
    Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    shadowOf(activity).receiveResult(chooser, 0, null);
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    assertTrue(requests.contains("task/accomplish?user_id=&code=MRXYSY"));
    assertEquals("恭喜获得20积分", dialogMessage());
    click(activity, R.id.ll_my_back);
    assertTrue(activity.isFinishing());
  }
}
