/*
 * Exercises the My tab and the pages it opens. openMyPage marks the agreement as accepted and
 * saves one city, so MainActivity starts straight on the home screen, then switches tabs. signIn
 * writes a user id and phone number into SpUtils, and the pages read them for signed-in behaviour.
 * The tests check the intents, toasts, clipboard, stored values and recorded request bodies that
 * result.
 */
package com.selrelin.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.selrelin.weather.feedback.activity.FeedbackListActivity;
import com.selrelin.weather.https.WeatherDefine.CurWeatherBean;
import com.selrelin.weather.ui.activity.MainActivity;
import com.selrelin.weather.ui.activity.user.AboutActivity;
import com.selrelin.weather.util.SpDefine;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyTest extends AppTest {
  private static MainActivity openMyPage() {
    // Without this flag, MainActivity opens the agreement dialog first (see StartTest).
    SpUtils.getInstance().putBoolean("is_confirm_user_agreement", true);
    SpDefine.setMyCityList(Collections.singletonList(city("杭州")));
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    click(activity, R.id.tab_my);
    return activity;
  }

  private static void signIn() {
    SpUtils.getInstance().putString("user_id", "u1");
    SpUtils.getInstance().putString("phone_number", "13800000000");
  }

  private static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  @Test
  public void entriesOpenTheirPages() {
    // The update reply arrives asynchronously. Waiting for share_url makes sure the share and
    // contact entries see the values AppTest serves: share_url and contract_num 800123.
    waitFor(() -> DataSaveUtils.getInstance().getUpdate().getShare_url() != null);
    MainActivity activity = openMyPage();
    click(activity, R.id.prv_userXieYi);
    assertEquals("https://cdn.web.app-host.example/hl/jltq/user_agreeme.html", started().getStringExtra("URL"));
    click(activity, R.id.prv_userYinsi);
    assertEquals("隐私政策", started().getStringExtra("name"));
    click(activity, R.id.prv_msg);
    // The contact entry copies contract_num from the update reply to the clipboard and shows a
    // toast.
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("800123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("QQ已复制到剪切板", toast());
    // Share starts a chooser; the intent wrapped in EXTRA_INTENT carries share_url as its text.
    click(activity, R.id.ptv_share);
    Intent shared = started().getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("http://share.test/app", shared.getStringExtra(Intent.EXTRA_TEXT));
    click(activity, R.id.ptv_check);
    assertEquals("已是最新版本！", toast());
    // The 40-day entry passes the first saved city as the CurWeatherBean extra.
    click(activity, R.id.weather_40);
    assertEquals("杭州", ((CurWeatherBean) started().getSerializableExtra("CurWeatherBean")).cityname);
    click(activity, R.id.prv_feedback);
    assertEquals(FeedbackListActivity.class.getName(), startedClass());
    click(activity, R.id.prv_about);
    assertEquals(AboutActivity.class.getName(), startedClass());
    assertEquals("版本 2.2.6", text(Robolectric.setupActivity(AboutActivity.class), R.id.tv_version));
  }

  @Test
  public void profileAndLogOutFollowTheSignedInUser() {
    // While not signed in, log-out only shows a toast, and the page sends no user/info request.
    click(openMyPage(), R.id.tv_loginOut);
    assertEquals("请先登录", toast());
    assertFalse(requests.toString().contains("user/info"));

    signIn();
    replies.put("user/info", "{'issucc':true,'data':{'headimg':'','withdrawable':3.5}}");
    MainActivity activity = openMyPage();
    // Once signed in, the page fetches user/info and stores it through SpDefine. Waiting for
    // withdrawable to read 3.5 makes sure the reply was applied before log-out, which then empties
    // user_id.
    waitFor(() -> SpDefine.getMyInfo().getWithdrawable() == 3.5);
    click(activity, R.id.tv_loginOut);
    assertEquals("已退出登录", toast());
    assertEquals("", SpUtils.getInstance().getString("user_id"));
  }

  @Test
  public void accountCancellationChecksEachStep() {
    signIn();
    click(openMyPage(), R.id.prv_zhuxiao);
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_next).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    TextView code = dialog.findViewById(R.id.tv_code);
    EditText tel = dialog.findViewById(R.id.et_tel);
    code.performClick();
    assertEquals("请输入手机号", toast());
    tel.setText("13900000000");
    code.performClick();
    assertEquals("请输入本机已登录的手机号", toast());
    tel.setText("13800000000");
    dialog.findViewById(R.id.tv_next).performClick();
    assertEquals("请输入验证码", toast());
    ((EditText) dialog.findViewById(R.id.et_code)).setText("123456");
    dialog.findViewById(R.id.tv_next).performClick();
    assertEquals("验证码无效", toast());

    // Once varcode replies with key k1, the code button shows a countdown; one idled second later
    // it reads 58s.
    replies.put("varcode", "{'succ_status':true,'tip_msg':'已发送','key':'k1'}");
    code.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("58s", code.getText().toString());
    // Next is clicked again on each pass until the varcode reply has stored its key; clicks made
    // before that are refused as an invalid code.
    waitFor(() -> {
      dialog.findViewById(R.id.tv_next).performClick();
      return !dialog.isShowing();
    });
    Dialog last = ShadowDialog.getLatestDialog();
    // A failed user/cancel reply shows its tip_msg and keeps the final dialog open. A successful
    // one closes the dialog and shows its tip_msg. The request carries the user id, the phone, the
    // typed code and the key from varcode.
    replies.put("user/cancel", "{'succ_status':false,'tip_msg':'验证码错误'}");
    last.findViewById(R.id.tv_next).performClick();
    waitFor(() -> "验证码错误".equals(toast()));
    assertTrue(last.isShowing());
    replies.put("user/cancel", "{'succ_status':true,'tip_msg':'账号已注销'}");
    last.findViewById(R.id.tv_next).performClick();
    waitFor(() -> !last.isShowing());
    assertEquals("账号已注销", toast());
    assertTrue(requests.contains("user/cancel?user_id=u1&tel=13800000000&code=123456&key=k1"));
  }

  @Test
  public void feedbackIsListedAndSent() {
    signIn();
    // The list is loaded when the activity starts. Sending empty content is refused with a toast.
    // After feedback/add succeeds the list is fetched again, so the reply is swapped for a
    // two-item one before sending, and rows show the time, a line break, then the content.
    replies.put("feedback/list", "{'issucc':true,'data':[{'content':'旧的','time':'t1'}]}");
    replies.put("feedback/add", "{'issucc':true}");
    FeedbackListActivity activity = Robolectric.setupActivity(FeedbackListActivity.class);
    ListView list = activity.findViewById(R.id.lv_feedback);
    waitFor(() -> list.getAdapter().getCount() == 1);
    click(activity, R.id.tv_send);
    assertEquals("请输入反馈内容", toast());
    replies.put("feedback/list", "{'issucc':true,'data':[{'content':'新的','time':'t2'},{'content':'旧的','time':'t1'}]}");
    ((EditText) activity.findViewById(R.id.et_content)).setText("新的");
    click(activity, R.id.tv_send);
    waitFor(() -> list.getAdapter().getCount() == 2);
    assertEquals("t2\n新的", list.getAdapter().getItem(0));
    assertTrue(requests.contains("feedback/add?user_id=u1&content=%E6%96%B0%E7%9A%84"));
  }
}
